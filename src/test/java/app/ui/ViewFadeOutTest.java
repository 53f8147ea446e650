/*
 * Checks that fading out a view hides it at once and leaves a 200 ms animation on it, and that the
 * returned pending result is done only when the main looper's clock reaches the animation's
 * length. Pausing the choreographer before the view is built makes frames wait for idleFor to move
 * the clock, so the test controls exactly when the animation can end.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import async.PendingResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class ViewFadeOutTest {

  @Test
  public void fadeOutHidesAtOnceAndCompletesAfterTheAnimation() {
    Activity activity = Robolectric.setupActivity(Activity.class);
    // Animation frames wait for the clock instead of moving it.
    ShadowChoreographer.setPaused(true);
    View view = new View(activity);
    activity.setContentView(view);
    view.setTranslationX(40);

    PendingResult result = new ViewFadeOut(view).fadeOut();

    // The view is already GONE before any time passes, so hiding does not wait for the animation.
    assertEquals(View.GONE, view.getVisibility());
    assertNotNull(view.getAnimation());
    assertEquals(200, view.getAnimation().getDuration());
    // 199 ms is one short of the 200 ms duration, so the result must still be pending; the next 1
    // ms reaches 200 exactly and completes it.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
    assertFalse(result.isDone());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
    assertTrue(result.isDone());
  }
}
