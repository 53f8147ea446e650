/*
 * Stand-in for a media library's DRM session (shortened name): its DRM, the provision request in
 * flight, the handler that runs requests, and the error that ended it.
 */
package D0;

import android.os.Handler;

public class d_2 {
  public final Drm b;
  public final Handler r;
  public s_2 x;
  public Exception error;
  public int errorReason;

  public d_2(Drm drm, Handler requestHandler) {
    b = drm;
    r = requestHandler;
  }

  /** Provisioning failed: the session keeps the reason and the error. */
  public void k(int reason, Exception exception) {
    errorReason = reason;
    error = exception;
  }
}
