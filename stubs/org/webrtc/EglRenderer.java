/*
 * Stand-in for WebRTC's GL renderer (a renderer can't be had here): it keeps the listeners that
 * the steps of its render thread add, and releases the caller that waits on each step.
 */
package org.webrtc;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class EglRenderer {
  public final List<FrameListener> frameListeners = new ArrayList<>();
  public final List<RenderListener> renderListeners = new ArrayList<>();

  /** Hears rendered frames. */
  public interface FrameListener {
  }

  /** Hears that rendering went on. */
  public interface RenderListener {
  }

  /** The render thread's step that adds a frame listener and then releases the caller. */
  public static void f(EglRenderer renderer, CountDownLatch latch, FrameListener listener) {
    renderer.frameListeners.add(listener);
    latch.countDown();
  }

  /** The render thread's step that adds a render listener and then releases the caller. */
  public static void b(EglRenderer renderer, CountDownLatch latch, RenderListener listener) {
    renderer.renderListeners.add(listener);
    latch.countDown();
  }
}
