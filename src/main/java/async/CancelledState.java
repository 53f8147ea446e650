package async;

import futures.CancellationMarker;

/** The state a ResultSettableFuture holds once it was cancelled. */
public final class CancelledState implements CancellationMarker {
  public final boolean interrupted;

  public CancelledState(boolean interrupted) {
    this.interrupted = interrupted;
  }
}
