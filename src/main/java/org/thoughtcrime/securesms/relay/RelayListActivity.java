/*
 * Builds its screen in code: onCreate makes a RelayAdapter for this activity, sets it on a new
 * ListView and makes that list the whole content view.
 */
package org.thoughtcrime.securesms.relay;

import android.os.Bundle;
import android.widget.ListView;

import app.activity.BaseActivity;
import app.ui.RelayAdapter;

/** Shows the relays in a list. */
public class RelayListActivity extends BaseActivity {
    public RelayAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new RelayAdapter(this);
        ListView list = new ListView(this);
        list.setAdapter(adapter);
        setContentView(list);
    }
}
