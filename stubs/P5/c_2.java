/* Stand-in for an aspect library's join point factory (shortened name); e is the shared one. */
package P5;

public final class c_2 {
  public static final c_2 e = new c_2();
}
