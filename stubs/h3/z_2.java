/*
 * Stand-in for a media library's transport stream extractor (shortened name): its payload readers
 * by PID, PID 0 holding the program association table's section reader from the start, and the
 * count of program map tables still to read.
 */
package h3;

import android.util.SparseArray;

import app.util.MediaHelper;

public final class z_2 {
  public final SparseArray<Object> e = new SparseArray<>();
  public int k_2;

  public z_2() {
    e.put(0, new y_2(new MediaHelper(this)));
  }
}
