package app.bridge;

/** Owns the listener that a bridge forwards events to. */
public class ListenerOwner {
    /**
     * Typed as Object, so whoever reads it has to know its type and cast it.
     */
    public final Object listener;

    public ListenerOwner(Object listener) {
        this.listener = listener;
    }
}
