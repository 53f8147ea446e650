/* Stand-in for material's BottomSheetBehavior: only the callbacks told of its state (W_3). */
package com.google.android.material.bottomsheet;

import java.util.ArrayList;

public class BottomSheetBehavior {
  public final ArrayList<Object> W_3 = new ArrayList<>();
}
