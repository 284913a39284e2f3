/*
 * Holds the CameraManager service and whichever availability callback is currently registered with
 * it.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraManager;

public final class CameraMonitor {
    public final CameraManager cameraManager;
    public CameraMonitorCallback callback;

    public CameraMonitor(Context context) {
        cameraManager = context.getSystemService(CameraManager.class);
    }

    // Stops watching camera availability, if it watches.
    public void stop() {
        if (callback != null) {
            cameraManager.unregisterAvailabilityCallback(callback);
            // Clearing the field makes a second stop a no-op and leaves room for a new callback.
            callback = null;
        }
    }
}
