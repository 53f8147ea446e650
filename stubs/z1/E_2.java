/* Stand-in for the support library's media controller from API 29 (shortened name). */
package z1;

import android.content.Context;

public class E_2 extends D_2 {
  public E_2(Context context, W_2 token) {
    super(context, token);
  }
}
