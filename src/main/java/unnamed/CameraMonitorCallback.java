/*
 * Overrides nothing, so all availability events fall to the framework's default methods.
 */
package unnamed;

import android.hardware.camera2.CameraManager;

public class CameraMonitorCallback extends CameraManager.AvailabilityCallback {
}
