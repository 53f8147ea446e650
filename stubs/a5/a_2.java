/* Stand-in for a barcode library's alignment pattern (shortened name): its center and module size. */
package a5;

public final class a_2 extends c_2 {
  public final float c;

  public a_2(float x, float y, float moduleSize) {
    super(x, y);
    c = moduleSize;
  }

  /** Whether it lies within a module of the point and its size is about moduleSize. */
  boolean near(float x, float y, float moduleSize) {
    return Math.abs(x - a) <= c && Math.abs(y - b) <= c && Math.abs(moduleSize - c) <= Math.max(1, c);
  }
}
