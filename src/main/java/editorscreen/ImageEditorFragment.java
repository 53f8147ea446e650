package editorscreen;

import android.app.Fragment;

import editormodel.EditorElement;

/** Edits an image: the selected element, the controls (hud) and the editing view. */
public class ImageEditorFragment extends Fragment {
    /**
     * Null when nothing is selected.
     */
    public EditorElement currentSelection;
    public final Hud hud = new Hud();
    public final EditorView editorView = new EditorView();

    /** Starts editing the text element; selectAll (its whole text selected) isn't kept here. */
    public void startTextEditing(EditorElement element, boolean selectAll) {
        // Only the model's editing element changes; the hud mode and currentSelection keep their
        // values.
        editorView.model.editingElement = element;
    }

    /** The controls: their mode and the color that they show as active. */
    public static class Hud {
        public HudMode mode = HudMode.NONE;
        /**
         * 0 until setActiveColor is called.
         */
        public int activeColor;

        public void setMode(HudMode mode, boolean animate) {
            this.mode = mode;
        }

        public void setActiveColor(int color) {
            activeColor = color;
        }
    }

    /** The view that the image is edited in, over its model. */
    public static class EditorView {
        public final Model model = new Model();

        /** Drops the selection, which ends any text editing. */
        public void clearSelection() {
            // Leaves the fragment's currentSelection as it was.
            model.editingElement = null;
        }
    }

    /** The edited image's state: the text element being edited, if any. */
    public static class Model {
        /**
         * Null when no text is being edited.
         */
        public EditorElement editingElement;
    }
}
