package app.audio;

/** A device that call audio can go to; type is an android.media.AudioDeviceInfo type. */
public class AudioEndpoint {
    /**
     * Compared with AudioDeviceInfo.TYPE_BUILTIN_SPEAKER to decide whether the speakerphone goes
     * on.
     */
    public final int type;

    public AudioEndpoint(int type) {
        this.type = type;
    }
}
