/*
 * Saves the audio mode and speakerphone state before requesting voice-call audio focus, and
 * exposes them as final fields for a caller to restore later. release gives up the focus and
 * removes the device listener but restores neither saved value itself.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;

public class AudioSessionController {
    public final AudioManager audioManager;
    public final int savedMode;
    public final boolean savedSpeakerphoneOn;
    private final AudioManager.OnAudioFocusChangeListener focusListener;
    private final AudioManager.OnCommunicationDeviceChangedListener deviceListener;

    // Saves the state the session starts from, then holds audio focus and hears the communication
    // device until released.
    public AudioSessionController(Context context, Handler handler, AudioManager.OnAudioFocusChangeListener focusListener,
            AudioManager.OnCommunicationDeviceChangedListener deviceListener) {
        audioManager = context.getSystemService(AudioManager.class);
        // Read before focus is requested, so these hold the values from before the session began.
        savedMode = audioManager.getMode();
        savedSpeakerphoneOn = audioManager.isSpeakerphoneOn();
        this.focusListener = focusListener;
        this.deviceListener = deviceListener;
        audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN);
        // handler::post serves as the Executor, so communication device changes arrive on the
        // handler's thread.
        audioManager.addOnCommunicationDeviceChangedListener(handler::post, deviceListener);
    }

    public void release() {
        audioManager.abandonAudioFocus(focusListener);
        audioManager.removeOnCommunicationDeviceChangedListener(deviceListener);
    }

    public void setMicrophoneMuted(boolean muted) {
        // Sets the system-wide microphone mute; the mute state is not saved at construction, so
        // nothing here puts it back.
        audioManager.setMicrophoneMute(muted);
    }
}
