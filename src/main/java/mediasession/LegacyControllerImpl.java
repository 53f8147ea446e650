package mediasession;

import android.content.Context;

import session.MediaControllerWrapper;

/** A session controller's side that talks to a legacy (compat) session through controllerCompat. */
public class LegacyControllerImpl {
  public final Context context;
  public final SessionController controller;
  public final ControllerCallback controllerCallback = new ControllerCallback();
  /**
   * Not set by the constructor; null until something assigns it.
   */
  public MediaControllerWrapper controllerCompat;

  public LegacyControllerImpl(Context context, SessionController controller) {
    this.context = context;
    this.controller = controller;
  }
}
