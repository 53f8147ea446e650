package app.audio;

/** The route that a call asks for: the android.media.AudioManager mode to play its audio in. */
public class AudioRouteRequest {
    /**
     * Passed unchanged to AudioManager.setMode when the route is applied.
     */
    public final int mode;

    public AudioRouteRequest(int mode) {
        this.mode = mode;
    }
}
