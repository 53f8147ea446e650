package app.session;

import android.os.Messenger;

/** A media controller's connection to its session. */
public class ControllerImplBase {
    /** Null until connected; results are sent through it. */
    public RemoteSession remoteSession;

    /** Where the session's replies to this controller go. */
    public final Messenger controllerStub;

    public ControllerImplBase(Messenger controllerStub) {
        // Replies come back through this one messenger for as long as the controller lives.
        this.controllerStub = controllerStub;
    }
}
