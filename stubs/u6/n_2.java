/*
 * Stand-in for the app's chat settings fragment (shortened name; the screen isn't rebuilt): its
 * context, its account (y0), and a duration setting's summary, its seconds as h:mm:ss.
 */
package u6;

import android.content.Context;
import android.text.format.DateUtils;

import androidx.preference.Preference;

import com.b44t.messenger.DcContext;

public class n_2 {
  public final DcContext y0;
  private final Context context;

  public n_2(Context context) {
    this.context = context;
    y0 = f6.e_2.g(context);
  }

  public Context t() {
    return context;
  }

  public String x0(Preference preference, Object value) {
    return DateUtils.formatElapsedTime(I6.y_2.i(value));
  }

  /** Shows the value in the preference's summary. */
  public void A0(Preference preference, Object value, Object extra) {
    preference.summary = x0(preference, value);
  }
}
