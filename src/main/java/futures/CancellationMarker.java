package futures;

/** Marks the state of a future that was cancelled (async.CancelledState is the one in use). */
public interface CancellationMarker {
}
