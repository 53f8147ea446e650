/* Stand-in for a library's callback registry (shortened name): takes a t0.p0_2 callback. */
package O5;

import t0.p0_2;

public interface a_2 {
  void f(p0_2 callback);
}
