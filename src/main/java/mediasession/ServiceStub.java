package mediasession;

import session.ControllerManager;

/** A session service's binder side: the controllers connected to the service. */
public class ServiceStub {
  /**
   * Made with the stub and never replaced.
   */
  public final ControllerManager controllerManager = new ControllerManager();
}
