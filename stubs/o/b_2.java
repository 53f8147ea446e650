/*
 * Stand-in for appcompat's ActionMode (shortened name): its menu, title and callback. Made for a
 * context, it has its callback create and prepare the menu; b() ends it once.
 */
package o;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

public class b_2 {
  private final MenuInflater inflater;
  private final Menu menu;
  private final a_2 callback;
  private boolean finished;
  public CharSequence title;

  public b_2(Context context, a_2 callback) {
    this.callback = callback;
    inflater = new MenuInflater(context);
    menu = new PopupMenu(context, new View(context)).getMenu();
    callback.o(this, menu);
    callback.k(this, menu);
  }

  public Menu e() {
    return menu;
  }

  public MenuInflater f() {
    return inflater;
  }

  public void o(String title) {
    this.title = title;
  }

  /** Ends the mode: the callback hears it the first time. */
  public void b() {
    if (!finished) {
      finished = true;
      callback.q(this);
    }
  }
}
