/*
 * Stand-in for a media library's DRM provisioning manager (shortened name): sessions that need
 * provisioning are queued, and a failure reaches every queued session.
 */
package C1;

public interface o_2 {
  void enqueue(D0.d_2 task);

  void notifyFailure(Exception exception, boolean second);
}
