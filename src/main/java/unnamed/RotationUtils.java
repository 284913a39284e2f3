/*
 * Converts a Surface rotation constant to degrees and rejects any value outside the four
 * constants.
 */
package unnamed;

import android.view.Surface;

public final class RotationUtils {
    public static int toDegrees(int rotation) {
        if (rotation < Surface.ROTATION_0 || rotation > Surface.ROTATION_270) {
            throw new IllegalArgumentException("Unsupported surface rotation: " + rotation);
        }
        // The constants run from 0 to 3, so ROTATION_90 (1) gives 90 and ROTATION_270 (3) gives
        // 270.
        return rotation * 90;
    }
}
