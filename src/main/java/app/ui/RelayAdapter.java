/*
 * Backs a list with one CheckedTextView per relay, checking the row whose text equals
 * selectedRelay. Callers change relays or selectedRelay directly and then call refresh to redraw.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import java.util.ArrayList;
import java.util.List;

/** Lists the relays, one row each; the selected relay's row is checked. */
public class RelayAdapter extends BaseAdapter {
    private final Context context;
    public List<String> relays = new ArrayList<>();
    public String selectedRelay;

    public RelayAdapter(Context context) {
        this.context = context;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return relays.size();
    }

    @Override
    public String getItem(int position) {
        return relays.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is cast to CheckedTextView, so only rows made here may come back as
        // convertView.
        CheckedTextView row = convertView == null ? new CheckedTextView(context) : (CheckedTextView) convertView;
        row.setText(getItem(position));
        // Checked is set on every bind, so a reused row drops the previous relay's mark; a null
        // selectedRelay checks no row.
        row.setChecked(getItem(position).equals(selectedRelay));
        return row;
    }
}
