package session;

import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import mediasession.ConnectedController;

/** The controllers connected to a session service, found by their binder. */
public class ControllerManager {
  public final List<ConnectedController> controllers = new ArrayList<>();

  /** The connected controller whose binder is the given one, or null. */
  public ConnectedController findController(IBinder binder) {
    for (ConnectedController controller : controllers) {
      // Matches by binder identity; a controller without a binder never matches.
      if (controller.binder != null && controller.binder.asBinder() == binder) {
        return controller;
      }
    }
    return null;
  }

  public void removeController(ConnectedController controller) {
    // Unlike releaseController, this leaves the released flag unchanged.
    controllers.remove(controller);
  }

  /** Removes the controller and marks it released, so nothing is sent to it any more. */
  public void releaseController(ConnectedController controller) {
    controllers.remove(controller);
    // Set after removal; anyone still holding the controller sees the flag.
    controller.released = true;
  }
}
