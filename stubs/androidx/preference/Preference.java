/* Stand-in for androidx.preference's Preference: its context (a), title (z) and summary. */
package androidx.preference;

import android.content.Context;

public class Preference {
  public final Context a;
  public CharSequence z;
  public CharSequence summary;

  public Preference(Context context, CharSequence title) {
    a = context;
    z = title;
  }
}
