package async;

import app.futures.CancelledMarker;

/** The state a ResultSettableFuture holds once it was cancelled. */
public final class CancelledState implements CancelledMarker {
  /**
   * cancel's mayInterruptIfRunning; false when the followed future was the one cancelled.
   */
  public final boolean interrupted;

  public CancelledState(boolean interrupted) {
    this.interrupted = interrupted;
  }
}
