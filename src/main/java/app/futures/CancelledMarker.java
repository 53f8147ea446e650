package app.futures;

import futures.CancellationMarker;

/** The state of a cancelled result: futures.CancellationMarker under this package's name. */
public interface CancelledMarker extends CancellationMarker {
}
