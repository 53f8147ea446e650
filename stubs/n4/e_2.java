/* Stand-in for material's swipe dismiss listener (shortened name): told the view dismissed. */
package n4;

import android.view.View;

public interface e_2 {
  void a(View view);
}
