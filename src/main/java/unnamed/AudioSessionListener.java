/*
 * Writes each focus change and each new communication device into the AudioSessionState kept in
 * the session holder's primary slot, so readers only ever see the latest value.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;

/**
 * Kind 0 is the controller's focus listener, kind 1 its communication device listener.
 */
public final class AudioSessionListener
        implements AudioManager.OnAudioFocusChangeListener, AudioManager.OnCommunicationDeviceChangedListener {
    private final ServiceHolder session;

    /**
     * kind is not stored, so both callbacks behave the same on every instance.
     */
    public AudioSessionListener(ServiceHolder session, int kind) {
        this.session = session;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        ((AudioSessionState) session.primary).focusChange = focusChange;
    }

    @Override
    public void onCommunicationDeviceChanged(AudioDeviceInfo device) {
        ((AudioSessionState) session.primary).communicationDevice = device;
    }
}
