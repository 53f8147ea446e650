package imageeditor;

/** A renderer drawn in one color that the user picks. */
public interface ColorableRenderer extends Renderer {
    /**
     * For TextRenderer, this is the color given to its constructor.
     */
    int getColor();
}
