/* Stand-in for emoji2's process callback (shortened name): told of each emoji, then asked for the result. */
package g0;

public interface n_2 {
  boolean c(CharSequence text, int start, int end, u_2 rasterizer);

  Object getResult();
}
