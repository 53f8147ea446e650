/* Stand-in for a barcode library's bit matrix (shortened name): a width by height of set bits. */
package H4;

import java.util.BitSet;

public final class b_2 {
  public final int a;
  public final int b;
  private final BitSet bits;

  public b_2(int width, int height) {
    a = width;
    b = height;
    bits = new BitSet(width * height);
  }

  /** Whether the bit at x, y is set. */
  public boolean b(int x, int y) {
    return bits.get(y * a + x);
  }

  /** Sets the bit at x, y. */
  public void c(int x, int y) {
    bits.set(y * a + x);
  }
}
