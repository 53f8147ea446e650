/* Stand-in for a photo view's state (shortened name): its base matrix (c) and its zoom matrix (v). */
package o6;

import android.graphics.Matrix;

public final class j_2 {
  public final Matrix c = new Matrix();
  public final Matrix v = new Matrix();
}
