package editormodel;

import imageeditor.Renderer;

/** One element of an edited image, drawn by its renderer. */
public class EditorElement {
    /**
     * Set once; the element keeps this renderer for its whole life.
     */
    public final Renderer renderer;

    public EditorElement(Renderer renderer) {
        this.renderer = renderer;
    }
}
