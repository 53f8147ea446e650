package app.bridge;

/** Forwards player events to its owner's collector (CallbackRunnable kind 0). */
public class EventBridge {
    /**
     * Its listener is the collector that forwarded events reach.
     */
    public final ListenerOwner owner;

    public EventBridge(ListenerOwner owner) {
        this.owner = owner;
    }
}
