/*
 * Stand-in for a barcode library's polynomial over a Galois field (shortened name): coefficients
 * from the highest degree down, with no leading zeros but for the zero polynomial itself.
 */
package z1;

import J4.a_2;

public final class X_2 {
  public final a_2 b;
  public final int[] c;

  public X_2(a_2 field, int[] coefficients) {
    b = field;
    // Unlike the library, an empty array isn't rejected.
    int first = 0;
    while (first < coefficients.length - 1 && coefficients[first] == 0) {
      first++;
    }
    c = java.util.Arrays.copyOfRange(coefficients, first, coefficients.length);
  }

  /** The degree. */
  public int T() {
    return c.length - 1;
  }

  /** The coefficient of x^degree. */
  public int S(int degree) {
    return c[c.length - 1 - degree];
  }

  /** Whether this is the zero polynomial. */
  public boolean a0() {
    return c[0] == 0;
  }

  /** The sum, which is also the difference: coefficients are added by XOR. */
  public X_2 u(X_2 other) {
    // Fields aren't compared, unlike the library.
    int[] longer = c.length >= other.c.length ? c : other.c;
    int[] shorter = longer == c ? other.c : c;
    int[] sum = longer.clone();
    int offset = longer.length - shorter.length;
    for (int i = 0; i < shorter.length; i++) {
      sum[offset + i] ^= shorter[i];
    }
    return new X_2(b, sum);
  }

  /** This polynomial times a scalar. */
  public X_2 b0(int scalar) {
    int[] product = new int[c.length];
    for (int i = 0; i < c.length; i++) {
      product[i] = b.b(c[i], scalar);
    }
    return new X_2(b, product);
  }

  /** The value at x, by Horner's rule. */
  public int N(int x) {
    int value = c[0];
    for (int i = 1; i < c.length; i++) {
      value = b.b(x, value) ^ c[i];
    }
    return value;
  }
}
