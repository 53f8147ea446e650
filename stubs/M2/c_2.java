/* Stand-in for an image library's factory pools (shortened name): a pool over a factory. */
package M2;

import app.util.ObjectPool;

import java.util.function.Supplier;

public final class c_2 {
  public static ObjectPool a(int size, Supplier<?> factory) {
    return new ObjectPool(size, factory);
  }
}
