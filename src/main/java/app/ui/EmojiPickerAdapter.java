/*
 * Feeds a RecyclerView with one of two row kinds chosen by the constructor. Kind 1 shows emoji
 * category icons from the picker items, and kind 0 shows text divisions under a popup anchor view.
 * The loosely typed items, host and extras fields are cast back according to kind in each
 * override. selectedIndex marks the highlighted row, and each bound row gets a
 * PositionClickListener pointing back at this adapter, with 2 for divisions and 3 for categories.
 */
package app.ui;

import callbacks.EmojiCallback;
import clicks.PositionClickListener;
import compat.Views;
import emoji.CategoryIconHolder;
import emoji.CategoryItem;
import emoji.PickerItems;
import recycler.RecyclerAdapter;
import recycler.RecyclerHolder;
import tasks.TargetRunnable;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.Serializable;

public final class EmojiPickerAdapter extends RecyclerAdapter {

  public final Object host;
  /**
   * Holds the emoji callback for kind 1 or the division translation offsets for kind 0.
   */
  public final Serializable extras;
  /**
   * Starts at 0, so the first row shows as selected until it is changed.
   */
  public int selectedIndex;
  public final int kind;
  public final Object items;

  public EmojiPickerAdapter(Context context, PickerItems emojiPickerItems, EmojiCallback onEmojiPicked) {
    super();
    this.kind = 1;
    this.items = emojiPickerItems;
    this.extras = onEmojiPicked;
    this.host = LayoutInflater.from(context);
  }

  public EmojiPickerAdapter(PopupAnchorView anchorView,  String[] divisionTexts, float[] divisionTranslationYs) {
    super();
    this.kind = 0;
    this.host = anchorView;
    this.items = divisionTexts;
    this.extras = divisionTranslationYs;
  }

  @Override
  public final RecyclerHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    switch (this.kind) {
      case 0:
        int layoutId = R.layout.emoji_division_view_item;
        return new DivisionViewHolder(LayoutInflater.from(((PopupAnchorView) this.host).getContext()).inflate(layoutId, viewGroup, false));
      default:
        int iconLayoutId = R.layout.emoji_picker_category_icon;
        View iconView = ((LayoutInflater) this.host).inflate(iconLayoutId, viewGroup, false);
        return new CategoryIconHolder(iconView);
    }
  }

  @Override
  public final void onBindViewHolder(RecyclerHolder holder, int position) {
    switch (this.kind) {
      case 0: {
        DivisionViewHolder vh = (DivisionViewHolder) holder;
        TextView emojiDivisionText = vh.divisionText;
        View divider = vh.divider;
        View itemView = vh.itemView;

        String[] divisionTexts = (String[]) this.items;
        // Positions past the text array leave the recycled row's old text in place.
        if (position < divisionTexts.length) {
          emojiDivisionText.setText(divisionTexts[position]);
        }

        if (position == this.selectedIndex) {
          itemView.setSelected(true);
          divider.setVisibility(View.VISIBLE);
        } else {
          itemView.setSelected(false);
          // INVISIBLE keeps the divider's space, so division rows keep the same height whether
          // selected or not.
          divider.setVisibility(View.INVISIBLE);
        }

        itemView.setOnClickListener(new PositionClickListener(position, 2, this));
        return;
      }
    default:
      PickerItems emojiPickerItems = (PickerItems) this.items;
      View itemView = holder.itemView;
      boolean isSelected = position == this.selectedIndex;
      View icon = Views.requireViewById(itemView, R.id.emoji_picker_category_icon_image);
      ImageView iconImage = (ImageView) icon;
      // Both the icon and its description come from the item at this position, so the picker list
      // must hold CategoryItem entries.
      iconImage.setImageDrawable(icon.getContext().getDrawable(((CategoryItem) emojiPickerItems.items.get(position)).iconRes));
      icon.setSelected(isSelected);
      icon.setContentDescription(((CategoryItem) emojiPickerItems.items.get(position)).category.description);
      itemView.setOnClickListener(new PositionClickListener(position, 3, this));
      if (isSelected) {
        // Only the selected icon gets this task, which runs later on the UI thread.
        icon.post(new TargetRunnable(icon, 23));
      }
      View divider = Views.requireViewById(itemView, R.id.emoji_picker_category_icon_divider);
      // Unlike the division divider, this one takes no space when hidden.
      divider.setVisibility(!isSelected ? View.GONE : View.VISIBLE);
      divider.setSelected(isSelected);
    }
  }

  @Override
  public final int getItemCount() {
    switch (this.kind) {
      case 0:
        return ((String[]) this.items).length;
      default:
        // Kind 1 counts picker items, so the count matches the list indexed in onBindViewHolder.
        return ((PickerItems) this.items).items.size();
    }
  }
}
