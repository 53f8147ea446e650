package app.model;

/** Forwards the legacy player's events to its owner's collector (CallbackRunnable kind 4). */
public class LegacyEventBridge {
    /** The bridge.ListenerOwner whose listener is the collector. */
    public final Object owner;

    /**
     * Kept as Object, so it has to be cast to bridge.ListenerOwner.
     */
    public LegacyEventBridge(Object owner) {
        this.owner = owner;
    }
}
