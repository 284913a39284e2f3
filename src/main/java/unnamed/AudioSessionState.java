/*
 * Mutable latest focus change and communication device; the device stays null until the first
 * change arrives.
 */
package unnamed;

import android.media.AudioDeviceInfo;

public class AudioSessionState {
    public int focusChange;
    public AudioDeviceInfo communicationDevice;

    public AudioSessionState(int focusChange) {
        this.focusChange = focusChange;
    }
}
