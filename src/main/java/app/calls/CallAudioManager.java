package app.calls;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import app.audio.AudioEndpoint;
import app.audio.AudioRouteRequest;

/** Routes a call's audio to the selected endpoint in the mode that the call asks for. */
public class CallAudioManager {
    private final AudioManager audioManager;

    /** Null until an endpoint is selected. */
    public AudioEndpoint selected;

    public CallAudioManager(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void selectEndpoint(AudioEndpoint endpoint) {
        // Selecting alone changes no audio; it takes effect at the next applyRoute.
        selected = endpoint;
    }

    /** Sets the request's mode; the speaker is on only when it is the selected endpoint. */
    public void applyRoute(AudioRouteRequest request) {
        audioManager.setMode(request.mode);
        // With no endpoint selected, or any type other than the built-in speaker, the speakerphone
        // is switched off.
        audioManager.setSpeakerphoneOn(selected != null && selected.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER);
    }
}
