package app.session;

import android.content.Context;
import android.os.Handler;
import android.view.KeyEvent;

/** A media session: its player state, the stub that runs its controllers' commands, and media keys. */
public class SessionImpl {
    public final PlayerState playerState = new PlayerState();
    public final SessionStub stub = new SessionStub(this);
    public final Handler applicationHandler;
    private final String packageName;
    /**
     * Only ever goes from false to true; the stub checks it before each task.
     */
    private boolean released;

    public SessionImpl(Context context, Handler applicationHandler) {
        this.packageName = context.getPackageName();
        this.applicationHandler = applicationHandler;
    }

    /** Whether the controller is this app's own media notification. */
    public boolean isNotificationController(ControllerInfo controller) {
        // Both must hold: the notification flag alone does not count a controller from another
        // package.
        return controller.notification && packageName.equals(controller.remoteUserInfo.packageName);
    }

    /**
     * Plays or pauses as the media key says; false for other keys. A completed double tap and a key
     * from the legacy session are handled the same as a single key here.
     */
    public boolean dispatchKeyEvent(KeyEvent event, boolean doubleTapCompleted, boolean fromLegacy) {
        // doubleTapCompleted and fromLegacy do not change which key does what.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_HEADSETHOOK:
                // Play-pause and headset hook toggle, so two presses leave playing as it was.
                playerState.playing = !playerState.playing;
                return true;
            case KeyEvent.KEYCODE_MEDIA_PLAY:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                // Play always sets playing and pause always clears it, whatever the state was.
                playerState.playing = event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PLAY;
                return true;
            default:
                // Not handled, so the caller may pass the key on.
                return false;
        }
    }

    public boolean isReleased() {
        return released;
    }

    public void release() {
        released = true;
    }
}
