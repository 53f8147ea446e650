/* Stand-in for a second media library's DRM session (shortened name): it is told of a failure. */
package W2;

public interface b_2 {
  void j(Exception exception, int reason);
}
