package app.session;

import app.remote.RemoteUserInfo;

/** Runs controllers' commands for the session. */
public class SessionStub {
    public final SessionImpl session;

    public SessionStub(SessionImpl session) {
        this.session = session;
    }

    /**
     * Runs the task of the command from the remote user, posted to the session's application
     * thread when post is set; nothing runs once the session is released.
     */
    public void dispatchCommand(int command, StubTask task, RemoteUserInfo user, boolean post) {
        Runnable run = () -> {
            // Checked when the task runs, not when it is posted, so a release in between still
            // stops it.
            if (!session.isReleased()) {
                task.run();
            }
        };
        if (post) {
            session.applicationHandler.post(run);
        } else {
            // Runs at once on the calling thread.
            run.run();
        }
    }
}
