package app.common;

import java.util.HashSet;
import java.util.Set;

/** A listener in a listener set, with the event flags it got since its last flush. */
public class ListenerEntry {
    public final Object listener;
    /**
     * A set, so a flag raised twice before a flush is kept once.
     */
    public final Set<Integer> flags = new HashSet<>();
    public boolean pendingFlush;
    /** Once released, no event reaches the listener. */
    public boolean released;

    public ListenerEntry(Object listener) {
        this.listener = listener;
    }
}
