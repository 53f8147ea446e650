/*
 * Stand-in for a photo view library's attacher (shortened name): the image's matrix, its zoom
 * limit, and the image view that shows it.
 */
package Q2;

import android.graphics.Matrix;
import android.widget.ImageView;

public class n_2 {
  /** The largest zoom. */
  public float w;
  public final Matrix E = new Matrix();
  private final ImageView view;

  public n_2(ImageView view, float maximumScale) {
    this.view = view;
    w = maximumScale;
    view.setScaleType(ImageView.ScaleType.MATRIX);
  }

  /** The current zoom, read from the matrix. */
  public float d() {
    float[] values = new float[9];
    E.getValues(values);
    return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
  }

  /** Shows the image through the matrix. */
  public void a() {
    view.setImageMatrix(E);
  }
}
