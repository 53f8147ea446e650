/* Stand-in for a media library's set of selected indices (shortened name). */
package J3;

import java.util.BitSet;

public final class f_2 {
  public final BitSet b;

  public f_2(int capacity) {
    b = new BitSet(capacity);
  }

  /** Selects the index. */
  public void a(int index) {
    b.set(index);
  }
}
