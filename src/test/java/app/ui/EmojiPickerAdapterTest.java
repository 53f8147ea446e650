/*
 * Robolectric tests for the two kinds of EmojiPickerAdapter rows: text division labels and
 * category icons. Each test creates holders inside a FrameLayout attached as the activity's
 * content, binds them by position and then clicks an item view. Division labels select themselves
 * and scroll the dialog to their offset; category icons hand the clicked index to a callback and
 * announce the selected icon for accessibility once layout has run.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import emoji.CategoryItem;
import emoji.PickerItems;
import recycler.RecyclerHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmojiPickerAdapterTest {

  private Activity activity;
  private FrameLayout list;

  @Before
  public void setUp() {
    activity = Robolectric.setupActivity(Activity.class);
    list = new FrameLayout(activity);
    // Attaching the list lets added views be laid out when the main looper is idled, which the
    // accessibility check relies on.
    activity.setContentView(list);
  }

  @Test
  public void divisionLabelsShowTextAndSelectOnClick() {
    PopupAnchorView dialog = new PopupAnchorView(activity, new View(activity), 0);
    // Two labels with scroll offsets 0 and 480; index 0 starts selected.
    EmojiPickerAdapter adapter = new EmojiPickerAdapter(dialog, new String[] {"Smileys", "Animals"}, new float[] {0f, 480f});
    assertEquals(2, adapter.getItemCount());

    DivisionViewHolder first = (DivisionViewHolder) adapter.onCreateViewHolder(list, 0);
    DivisionViewHolder second = (DivisionViewHolder) adapter.onCreateViewHolder(list, 0);
    adapter.onBindViewHolder(first, 0);
    adapter.onBindViewHolder(second, 1);
    assertEquals("Animals", second.divisionText.getText().toString());
    assertTrue(first.itemView.isSelected());
    // The selected row's divider is VISIBLE and the other's INVISIBLE, not GONE.
    assertEquals(View.VISIBLE, first.divider.getVisibility());
    assertFalse(second.itemView.isSelected());
    assertEquals(View.INVISIBLE, second.divider.getVisibility());

    // Clicking selects index 1 and scrolls the dialog to that label's offset, 480.
    second.itemView.performClick();
    assertEquals(1, adapter.selectedIndex);
    assertEquals(480, dialog.getScrollY());
    // Rebinding picks up the new selection, so the divider now shows.
    adapter.onBindViewHolder(second, 1);
    assertEquals(View.VISIBLE, second.divider.getVisibility());
  }

  @Test
  public void categoryIconsShowSelectionAndHandOnClicks() {
    List<CategoryItem> items = new ArrayList<>();
    items.add(new CategoryItem(android.R.drawable.star_on, new CategoryItem.Category("Smileys")));
    items.add(new CategoryItem(android.R.drawable.star_off, new CategoryItem.Category("Animals")));
    int[] picked = {-1};
    // The callback receives the index of the clicked category.
    EmojiPickerAdapter adapter = new EmojiPickerAdapter(activity, new PickerItems(items), index -> picked[0] = index);
    List<Integer> announced = new ArrayList<>();
    View.AccessibilityDelegate delegate = new View.AccessibilityDelegate() {
      @Override
      public void sendAccessibilityEvent(View host, int eventType) {
        announced.add(eventType);
      }
    };

    RecyclerHolder[] holders = new RecyclerHolder[2];
    for (int i = 0; i < 2; i++) {
      holders[i] = adapter.onCreateViewHolder(list, 0);
      list.addView(holders[i].itemView);
      // The delegate is set before binding, so an event sent during bind or the later layout is
      // captured.
      holders[i].itemView.findViewById(R.id.emoji_picker_category_icon_image).setAccessibilityDelegate(delegate);
      adapter.onBindViewHolder(holders[i], i);
    }
    ImageView icon = holders[1].itemView.findViewById(R.id.emoji_picker_category_icon_image);
    assertEquals("Animals", icon.getContentDescription());
    // The icon's drawable comes from the item's resource id.
    assertEquals(android.R.drawable.star_off, shadowOf(icon.getDrawable()).getCreatedFromResId());
    assertFalse(icon.isSelected());
    // For unselected icons the divider is GONE.
    assertEquals(View.GONE, holders[1].itemView.findViewById(R.id.emoji_picker_category_icon_divider).getVisibility());
    assertTrue(holders[0].itemView.findViewById(R.id.emoji_picker_category_icon_image).isSelected());
    assertEquals(View.VISIBLE, holders[0].itemView.findViewById(R.id.emoji_picker_category_icon_divider).getVisibility());

    // Only the selected icon announces itself, after layout.
    assertFalse(announced.contains(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER));
    shadowOf(Looper.getMainLooper()).idle();
    // Exactly one hover-enter event is sent, for the selected icon.
    assertEquals(1, announced.stream().filter(type -> type == AccessibilityEvent.TYPE_VIEW_HOVER_ENTER).count());

    holders[1].itemView.performClick();
    // Clicking the second icon passes index 1.
    assertEquals(1, picked[0]);
  }
}
