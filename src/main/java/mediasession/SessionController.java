package mediasession;

import android.os.Handler;

/** A session controller: its work runs on the application handler's looper through its delegate. */
public class SessionController {
  public final Handler applicationHandler;
  public final ControllerDelegate delegate = new ControllerDelegate();

  public SessionController(Handler applicationHandler) {
    this.applicationHandler = applicationHandler;
  }
}
