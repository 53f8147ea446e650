/*
 * Stand-in for a media library's audio event task (shortened name): posted to the dispatcher's
 * handler, it tells the listener there. Kind 5, an audio sink error, is the only one posted.
 */
package C0;

import g2.c_2;

public final class k implements Runnable {
  private final c_2 dispatcher;
  private final Exception exception;

  public k(c_2 dispatcher, Exception exception, int kind) {
    this.dispatcher = dispatcher;
    this.exception = exception;
  }

  @Override
  public void run() {
    dispatcher.a.onAudioSinkError(exception);
  }
}
