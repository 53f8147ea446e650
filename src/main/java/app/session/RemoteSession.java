package app.session;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

/** The connected session, reached through its messenger. */
public class RemoteSession {
    public final Messenger messenger;

    public RemoteSession(Messenger messenger) {
        this.messenger = messenger;
    }

    /** Sends the result of the caller's command seq; replies go to the caller's messenger. */
    public void sendResult(Messenger caller, int seq, Bundle result) throws RemoteException {
        // what carries the caller's sequence number, so the result can be tied to the command it
        // answers.
        Message message = Message.obtain(null, seq);
        message.replyTo = caller;
        message.setData(result);
        // Throws RemoteException once the session's process is gone; the caller handles it.
        messenger.send(message);
    }
}
