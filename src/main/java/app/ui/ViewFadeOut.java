/*
 * Hides a view at once and plays a 200 ms slide back from its current horizontal translation,
 * combined with a fade to transparent. It returns a PendingResult that a task posted on the view
 * handles after the same 200 ms.
 */
package app.ui;

import async.PendingResult;
import tasks.TargetRunnable;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

public class ViewFadeOut {
  public final View v;

  public ViewFadeOut(View v) {
    this.v = v;
  }

  public PendingResult fadeOut() {
    PendingResult future = new PendingResult();
    AnimationSet set = new AnimationSet(true);

    Animation animation = new TranslateAnimation(Animation.ABSOLUTE, v.getTranslationX(),
        Animation.ABSOLUTE, 0.0f,
        Animation.RELATIVE_TO_SELF, 0.0f,
        Animation.RELATIVE_TO_SELF, 0.0f);
    set.addAnimation(animation);

    animation = new AlphaAnimation(1.0f, 0.0f);
    set.addAnimation(animation);

    set.setDuration(200);
    // Fill after is off, so the view does not keep the faded, shifted transform once the animation
    // ends.
    set.setFillBefore(true);
    set.setFillAfter(false);

    v.postDelayed(new TargetRunnable(future, 15), 200);
    v.setVisibility(View.GONE);
    v.startAnimation(set);

    return future;
  }
}
