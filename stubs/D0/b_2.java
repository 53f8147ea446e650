/* Stand-in for a media library's DRM request task (shortened name): what the request thread runs. */
package D0;

public final class b_2 {
  public final long a;
  public final boolean b;
  public final long c;
  public final Object d;

  public b_2(long taskId, boolean allowRetry, long startTimeMs, Object request) {
    a = taskId;
    b = allowRetry;
    c = startTimeMs;
    d = request;
  }
}
