/*
 * Stand-in for a barcode library's alignment pattern finder (shortened name), computed for real: a
 * white-black-white run of about one module each, across a row, is a possible center when the
 * column through it shows the same; a center seen from two rows is the pattern.
 */
package a5;

import java.util.ArrayList;

import B4.o_2;

public final class b_2 {
  public final H4.b_2 a;
  /** The possible centers, in the order found. */
  public final ArrayList<a_2> b = new ArrayList<>();
  public final int c;
  public final int d;
  public final int e;
  public final int f;
  private final float moduleSize;
  private final o_2 callback;

  public b_2(H4.b_2 matrix, int startX, int startY, int width, int height, float moduleSize, o_2 callback) {
    a = matrix;
    c = startX;
    d = startY;
    e = width;
    f = height;
    this.moduleSize = moduleSize;
    this.callback = callback;
  }

  /** Whether every run is within half a module of the module size. */
  public boolean a(int[] runs) {
    for (int run : runs) {
      if (Math.abs(moduleSize - run) >= moduleSize / 2) {
        return false;
      }
    }
    return true;
  }

  /** The pattern when the center before endX in row was seen before; null otherwise. */
  public a_2 b(int row, int endX, int[] runs) {
    float x = endX - runs[2] - runs[1] / 2.0f;
    float y = centerInColumn((int) x, row);
    if (Float.isNaN(y)) {
      return null;
    }
    float size = (runs[0] + runs[1] + runs[2]) / 3.0f;
    for (a_2 center : b) {
      if (center.near(x, y, size)) {
        return new a_2((center.a + x) / 2, (center.b + y) / 2, (center.c + size) / 2);
      }
    }
    a_2 center = new a_2(x, y, size);
    b.add(center);
    if (callback != null) {
      callback.a(center);
    }
    return null;
  }

  /** The middle of the black run through row in column x, when white runs of about a module bound it. */
  private float centerInColumn(int x, int row) {
    int top = row;
    while (top > d && a.b(x, top - 1)) {
      top--;
    }
    int bottom = row;
    while (bottom < d + f - 1 && a.b(x, bottom + 1)) {
      bottom++;
    }
    int[] runs = {white(x, top - 1, -1), bottom - top + 1, white(x, bottom + 1, 1)};
    return a(runs) ? (top + bottom + 1) / 2.0f : Float.NaN;
  }

  private int white(int x, int y, int step) {
    int count = 0;
    for (; y >= d && y < d + f && !a.b(x, y); y += step) {
      count++;
    }
    return count;
  }
}
