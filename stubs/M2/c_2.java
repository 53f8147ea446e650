/* Stand-in for an image library's factory pools (shortened name): a pool over a factory. */
package M2;

import app.util.m_2;

import java.util.function.Supplier;

public final class c_2 {
  public static m_2 a(int size, Supplier<?> factory) {
    return new m_2(size, factory);
  }
}
