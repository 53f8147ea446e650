package tasks;

import android.util.Log;

import app.events.EventDispatcher;

/**
 * Reports an error event on the main thread. Kind 1 (the only one): logs the event type and
 * whether the dispatcher was ready before the error (the dispatcher itself isn't needed for it).
 */
public final class ReportRunnable implements Runnable {
  private final boolean wasReady;
  private final int eventType;
  private final int kind;

  /**
   * The dispatcher isn't kept; only the flag and the event type are needed.
   */
  public ReportRunnable(EventDispatcher dispatcher, boolean wasReady, int eventType, int kind) {
    this.wasReady = wasReady;
    this.eventType = eventType;
    this.kind = kind;
  }

  @Override
  public void run() {
    // Any other kind does nothing.
    if (kind == 1) {
      Log.i("Brightpost", "Error event " + eventType + " reported, was ready: " + wasReady);
    }
  }
}
