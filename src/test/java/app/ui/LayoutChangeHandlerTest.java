package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.material.carousel.CarouselLayoutManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayoutChangeHandlerTest {

  private Activity activity;
  private FrameLayout root;

  @Before
  public void setUp() {
    activity = Robolectric.setupActivity(Activity.class);
    root = new FrameLayout(activity);
    activity.setContentView(root);
  }

  /** Places view at (left, top) with the given size and runs the layout pass and what it posts. */
  private static void place(View view, int left, int top, int width, int height) {
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
    params.leftMargin = left;
    params.topMargin = top;
    view.setLayoutParams(params);
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void popupIsRefreshedAndMovedOnResizeOnly() {
    View content = new View(activity);
    content.setMinimumWidth(100);
    content.setMinimumHeight(30);
    PopupAnchorView anchor = new PopupAnchorView(activity, content, 8);
    root.addView(anchor);
    place(anchor, 0, 200, 300, 50);
    // Not showing yet: not refreshed.
    assertEquals(-2, anchor.popupWindow.getWidth());
    anchor.popupWindow.showAsDropDown(anchor);
    // Read once; the asserts below see the window's params after the resize.
    WindowManager.LayoutParams params = (WindowManager.LayoutParams) content.getRootView().getLayoutParams();
    int belowAnchor = params.y;

    // A resize sizes the popup to its content, right-aligned to the anchor less the margin and
    // lifted by its height and the margin.
    place(anchor, 10, 200, 200, 50);
    assertEquals(100, anchor.popupWindow.getWidth());
    assertEquals(30, anchor.popupWindow.getHeight());
    // 10 + 200 - 100 - 8 = 102: the anchor's right edge, minus the content width and the margin.
    assertEquals(10 + 200 - 100 - 8, params.x);
    assertEquals(belowAnchor - 30 - 8, params.y);
  }

  @Test
  public void toolbarsFlipToCompactAndBack() {
    FrameLayout content = new FrameLayout(activity);
    View start = new View(activity);
    View menu = new View(activity);
    View end = new View(activity);
    // menu is never added to content, so its size comes only from this manual layout.
    menu.layout(0, 0, 60, 40);
    content.addView(start, new FrameLayout.LayoutParams(200, 40));
    content.addView(end, new FrameLayout.LayoutParams(100, 40));
    root.addView(content);
    ToolbarLayout toolbars = new ToolbarLayout(content, start, menu, end, end);

    // Wide and tall enough: one row, the end toolbar at the row's end.
    place(content, 0, 0, 500, 600);
    assertFalse(toolbars.compact);
    // 500 - 100 = 400, the row width less the end toolbar's width.
    assertEquals(400f, end.getTranslationX(), 0f);
    assertEquals(0f, end.getTranslationY(), 0f);

    // Narrower than the widest items: the end toolbar goes under the start toolbar.
    place(content, 0, 0, 150, 600);
    // Compact because 150 is narrower than the start toolbar's 200; the end toolbar drops by the
    // start toolbar's height, 40.
    assertTrue(toolbars.compact);
    assertEquals(0f, end.getTranslationX(), 0f);
    assertEquals(40f, end.getTranslationY(), 0f);

    place(content, 0, 0, 400, 600);
    assertFalse(toolbars.compact);
    // 400 - 100 = 300.
    assertEquals(300f, end.getTranslationX(), 0f);
    assertEquals(0f, end.getTranslationY(), 0f);
  }

  @Test
  public void carouselUpdatesOnAnyBoundsChange() {
    View view = new View(activity);
    root.addView(view);
    CarouselLayoutManager carousel = new CarouselLayoutManager();
    carousel.attach(view);

    place(view, 0, 0, 200, 100);
    // Available space follows the view's width, 200.
    assertEquals(200, carousel.availableSpace);

    // A pure move posts the update.
    view.layout(20, 0, 220, 100);
    assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
  }
}
