/*
 * Stand-in for a barcode library's Galois field GF(2^m) (shortened name), as Reed-Solomon codes
 * use it: exp and log tables built from a primitive polynomial, with inverse and product.
 */
package J4;

import z1.X_2;

public final class a_2 {
  /** a[i] is the generator raised to i. */
  public final int[] a;
  /** The log table: b[a[i]] == i; b[0] means nothing. */
  public final int[] b;
  /** The zero and one polynomials. */
  public final X_2 c;
  public final X_2 d;
  /** The number of elements. */
  public final int e;
  /** The exponent of the first root of the code's generator polynomial. */
  public final int g;

  public a_2(int primitive, int size, int generatorBase) {
    e = size;
    g = generatorBase;
    a = new int[size];
    b = new int[size];
    int x = 1;
    for (int i = 0; i < size; i++) {
      a[i] = x;
      x <<= 1;
      if (x >= size) {
        x = (x ^ primitive) & (size - 1);
      }
    }
    for (int i = 0; i < size - 1; i++) {
      b[a[i]] = i;
    }
    c = new X_2(this, new int[] {0});
    d = new X_2(this, new int[] {1});
  }

  /** The inverse of a nonzero element. */
  public int a(int x) {
    if (x == 0) {
      throw new ArithmeticException();
    }
    return a[e - 1 - b[x]];
  }

  /** The product of two elements. */
  public int b(int x, int y) {
    if (x == 0 || y == 0) {
      return 0;
    }
    return a[(b[x] + b[y]) % (e - 1)];
  }
}
