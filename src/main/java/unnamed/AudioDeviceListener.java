/*
 * Forwards every audio device addition or removal to the receiver's routeChanged without looking
 * at which devices changed; the receiver decides whether its listener runs.
 */
package unnamed;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

public class AudioDeviceListener extends AudioDeviceCallback {
    private final AudioRouteReceiver receiver;

    public AudioDeviceListener(AudioRouteReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onAudioDevicesAdded(AudioDeviceInfo[] devices) {
        receiver.routeChanged();
    }

    @Override
    public void onAudioDevicesRemoved(AudioDeviceInfo[] devices) {
        receiver.routeChanged();
    }
}
