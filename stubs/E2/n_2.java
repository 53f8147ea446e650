/* Stand-in for a calling library's audio endpoint helper (shortened name): its context. */
package E2;

import android.content.Context;

public final class n_2 {
  public final Context b;

  public n_2(Context context) {
    b = context;
  }
}
