/*
 * Asks the package manager whether the device reports the fingerprint system feature.
 */
package unnamed;

import android.content.pm.PackageManager;

public final class PackageFeatures {
    public static boolean hasFingerprint(PackageManager packageManager) {
        return packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT);
    }
}
