package app.session;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import app.futures.ListenableResult;
import app.futures.SettableResult;

/** A controller's connection to its session: the commands that it allows, and sending them. */
public class SessionControllerImpl extends ControllerImplBase {
    /** The session could not be reached. */
    public static final int ERROR_SESSION_DISCONNECTED = -100;

    /** As the session last said; EMPTY until connected. */
    public SessionCommands availableCommands = SessionCommands.EMPTY;
    /**
     * Starts at 0 and rises by one for each command sent.
     */
    private int nextSeq;

    public SessionControllerImpl(Messenger controllerStub) {
        super(controllerStub);
    }

    public boolean isConnected() {
        return remoteSession != null;
    }

    public SessionCommands getAvailableCommands() {
        return availableCommands;
    }

    /**
     * Sends the command as a message (what = its sequence number, replyTo = this controller, data
     * = action, extras and args); the result is a success once the session has it.
     */
    public ListenableResult sendCustomCommand(SessionCommand command, Bundle args) {
        // The post-increment gives each message its own what; after Integer.MAX_VALUE it wraps to
        // negative.
        Message message = Message.obtain(null, nextSeq++);
        message.replyTo = controllerStub;
        Bundle data = new Bundle();
        data.putString("action", command.customAction);
        data.putBundle("extras", command.customExtras);
        data.putBundle("args", args);
        message.setData(data);
        SettableResult result = new SettableResult();
        try {
            // Requires a connection: remoteSession is null until connected.
            remoteSession.messenger.send(message);
            // Success only means the message was handed over; no reply from the session is
            // awaited.
            result.set(new SessionResult(0));
        } catch (RemoteException e) {
            // A dead session is reported as a result, not thrown.
            result.set(new SessionResult(ERROR_SESSION_DISCONNECTED));
        }
        return result;
    }
}
