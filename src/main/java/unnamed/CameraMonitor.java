package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraManager;

public final class CameraMonitor {
    public final CameraManager cameraManager;

    public CameraMonitor(Context context) {
        cameraManager = context.getSystemService(CameraManager.class);
    }
}
