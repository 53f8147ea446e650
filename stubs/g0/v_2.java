/* Stand-in for emoji2's emoji span (shortened name): the rasterizer that draws its emoji. */
package g0;

public final class v_2 {
  public final u_2 a;

  public v_2(u_2 rasterizer) {
    a = rasterizer;
  }
}
