package tasks;

import async.PendingResult;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.material.carousel.CarouselLayoutManager;

/** A deferred step on one target, chosen by kind. */
public final class TargetRunnable implements Runnable {

  public final Object target;
  public final int kind;

  public TargetRunnable(Object target, int kind) {
    this.target = target;
    this.kind = kind;
  }

  @Override
  public void run() {
    // The kind fixes the target's type; a target of another type makes the cast throw.
    switch (kind) {
      case 5:
        // The carousel's view changed its bounds.
        ((CarouselLayoutManager) target).refreshKeylines();
        return;
      case 15:
        // The fade-out animation has ended.
        ((PendingResult) target).complete(null);
        return;
      // Every kind other than 5 and 15 lands here, so the target must be a View.
      default:
        // Kind 23: a selected view, once laid out, is read out as if hovered.
        ((View) target).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER);
    }
  }
}
