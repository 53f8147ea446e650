package recycler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * A list adapter that makes each item's view once through a holder and binds it by position; the
 * holder travels with its view for reuse.
 */
public abstract class RecyclerAdapter extends BaseAdapter {

  public abstract RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType);

  public abstract void onBindViewHolder(RecyclerHolder holder, int position);

  public abstract int getItemCount();

  @Override
  public int getCount() {
    return getItemCount();
  }

  @Override
  public Object getItem(int position) {
    // The item is its own position; no data object is handed out.
    return position;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    RecyclerHolder holder;
    if (convertView == null) {
      // The view type is always 0: all items are of one kind.
      holder = onCreateViewHolder(parent, 0);
      // The holder is kept as the view's tag, so a recycled view gives it back.
      holder.itemView.setTag(holder);
    } else {
      // A recycled view must come from this adapter, or the tag isn't a holder and the cast
      // throws.
      holder = (RecyclerHolder) convertView.getTag();
    }
    // Binds on both paths, so a reused view always shows the new position.
    onBindViewHolder(holder, position);
    return holder.itemView;
  }
}
