/*
 * Stand-in for material's BottomSheetDialog (shortened name): a Dialog whose sheet (A) is its
 * content, with the sheet's behavior (x) and its edge-to-edge callback (E); the sheet's insets
 * listener is TaggedDispatcher kind 0.
 */
package X5;

import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;

import S3.g_2;
import W.t0_2;
import app.bridge.TaggedDispatcher;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class c_2 extends Dialog {
  public final FrameLayout A;
  public final BottomSheetBehavior x = new BottomSheetBehavior();
  public g_2 E;

  public c_2(Context context) {
    super(context);
    A = new FrameLayout(context);
    setContentView(A);
    TaggedDispatcher listener = new TaggedDispatcher(this, 0);
    A.setOnApplyWindowInsetsListener((view, insets) -> listener.g(view, new t0_2(insets)).a.a);
  }
}
