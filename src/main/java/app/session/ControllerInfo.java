package app.session;

import app.remote.RemoteUserInfo;

/** A controller connected to the session: who it is, and whether it is a media notification's. */
public class ControllerInfo {
    public final RemoteUserInfo remoteUserInfo;
    public final boolean notification;

    public ControllerInfo(RemoteUserInfo remoteUserInfo, boolean notification) {
        // Both are final, so a controller can't become or stop being a notification's.
        this.remoteUserInfo = remoteUserInfo;
        this.notification = notification;
    }
}
