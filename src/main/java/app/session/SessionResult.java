package app.session;

import mediasession.CommandResult;

/** A session command's result: mediasession.CommandResult under this package's name. */
public class SessionResult extends CommandResult {
    public SessionResult(int resultCode) {
        // The code is passed on unchanged; the controller uses 0 for success.
        super(resultCode);
    }
}
