package app.common;

import util.MediaLog;

/** The app's log lines: util.MediaLog under this package's name. */
public final class Logs extends MediaLog {
    /**
     * Private, so no instance is ever made; only MediaLog's members are of use.
     */
    private Logs() {
    }
}
