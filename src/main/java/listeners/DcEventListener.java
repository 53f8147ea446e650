package listeners;

/** A listener of the messaging core's events; the same listener as events.EventObserver. */
public interface DcEventListener extends events.EventObserver {
}
