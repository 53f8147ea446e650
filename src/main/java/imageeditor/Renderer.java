package imageeditor;

/** Draws one element of the image editor. */
public interface Renderer {
}
