package compat;

import android.view.View;

public final class Views {
  private Views() {
  }

  /** The view with that id inside view; throws when there is none. */
  public static View requireViewById(View view, int id) {
    View found = view.findViewById(id);
    // Fails at once instead of handing back null.
    if (found == null) {
      throw new IllegalArgumentException("ID does not reference a View inside this View");
    }
    return found;
  }
}
