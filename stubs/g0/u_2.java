/* Stand-in for emoji2's emoji rasterizer (shortened name): its flags, bit 4 marking one to leave as text. */
package g0;

public final class u_2 {
  public final int c;

  public u_2(int flags) {
    c = flags;
  }
}
