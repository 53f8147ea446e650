/* Stand-in for a barcode library's result point (shortened name): a point on the image. */
package a5;

public class c_2 {
  public final float a;
  public final float b;

  public c_2(float x, float y) {
    a = x;
    b = y;
  }
}
