/*
 * Carries a camera request template, fixed to the preview template constant.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

public final class TemplateSettings {
    public final int template = CameraDevice.TEMPLATE_PREVIEW;
}
