/* Stand-in for a media library's kind-tagged function object (shortened name), built by kind. */
package j3;

public final class v_2 {
  public final int a;

  public v_2(int kind) {
    a = kind;
  }
}
