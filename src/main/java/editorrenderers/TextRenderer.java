package editorrenderers;

import imageeditor.ColorableRenderer;

/** Draws a text element in its color. */
public class TextRenderer implements ColorableRenderer {
    /**
     * Fixed at construction; getColor returns this same value on every call.
     */
    private final int color;

    public TextRenderer(int color) {
        this.color = color;
    }

    @Override
    public int getColor() {
        return color;
    }
}
