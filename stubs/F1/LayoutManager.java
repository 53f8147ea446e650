/* Stand-in for a list library's layout manager: the view group whose children it lays out. */
package F1;

import android.view.View;
import android.view.ViewGroup;

public final class LayoutManager {
  public final ViewGroup group;

  public LayoutManager(ViewGroup group) {
    this.group = group;
  }

  public View u(int index) {
    return group.getChildAt(index);
  }
}
