/*
 * Stand-in for a media library's video event task (shortened name): posted to the dispatcher's
 * handler, it tells the listener there. Kind 1, the first rendered frame, is the only one posted.
 */
package K3;

import g2.r_2;

public final class w_2 implements Runnable {
  private final r_2 dispatcher;
  private final Object output;
  private final long renderTimeMs;

  public w_2(r_2 dispatcher, Object output, long renderTimeMs, int kind) {
    this.dispatcher = dispatcher;
    this.output = output;
    this.renderTimeMs = renderTimeMs;
  }

  @Override
  public void run() {
    dispatcher.b.onRenderedFirstFrame(output, renderTimeMs);
  }
}
