/*
 * Stand-in for appcompat's ActionMode.Callback (shortened name): creates, prepares and ends an
 * action mode, and handles its items.
 */
package o;

import android.view.Menu;
import android.view.MenuItem;

public interface a_2 {
  boolean o(b_2 mode, Menu menu);

  boolean e(b_2 mode, MenuItem menuItem);

  boolean k(b_2 mode, Menu menu);

  void q(b_2 mode);
}
