/*
 * Stand-in for a media library's kind-tagged function object (shortened name), built by kind; kind
 * 21 makes a SHA-256 digest container, the others make nothing.
 */
package j3;

import java.util.function.Supplier;

public final class v_2 implements Supplier<Object> {
  public final int a;

  public v_2(int kind) {
    a = kind;
  }

  @Override
  public Object get() {
    return a == 21 ? new t2.f_2() : null;
  }
}
