/*
 * Derives an option key string from a capture request key's name.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

public final class OptionKeys {
    public static String of(CaptureRequest.Key<?> key) {
        return "camera2.captureRequest.option." + key.getName();
    }
}
