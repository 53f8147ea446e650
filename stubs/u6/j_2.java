/*
 * Stand-in for the settings' confirm listener (shortened name): with its box checked, the value
 * goes to the summary and to the account's setting (the helper's key); unchecked, nothing changes.
 */
package u6;

import android.content.DialogInterface;
import android.widget.CheckBox;

import androidx.preference.Preference;

import app.util.MediaHelper;

public final class j_2 implements DialogInterface.OnClickListener {
  private final MediaHelper helper;
  private final CheckBox checkBox;
  private final int value;
  private final Preference preference;
  private final Object newValue;

  public j_2(MediaHelper helper, CheckBox checkBox, int value, Preference preference, Object newValue) {
    this.helper = helper;
    this.checkBox = checkBox;
    this.value = value;
    this.preference = preference;
    this.newValue = newValue;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (checkBox.isChecked()) {
      n_2 fragment = (n_2) helper.extra;
      fragment.A0(preference, newValue, null);
      fragment.y0.setConfigInt((String) helper.payload, value);
    }
  }
}
