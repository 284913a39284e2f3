/*
 * Overrides nothing, so every availability event falls to the framework's empty default methods.
 */
package unnamed;

import android.hardware.camera2.CameraManager;

public class CameraAvailabilityCallback extends CameraManager.AvailabilityCallback {
}
