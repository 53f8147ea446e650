/* Stand-in for the app's messaging core helper (shortened name): the account of the application. */
package f6;

import android.content.Context;

import com.b44t.messenger.DcContext;

import org.thoughtcrime.securesms.ApplicationContext;

public final class e_2 {
  public static DcContext g(Context context) {
    return ((ApplicationContext) context.getApplicationContext()).dcContext;
  }
}
