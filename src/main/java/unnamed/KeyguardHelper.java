/*
 * Static wrappers that get the KeyguardManager service and ask whether the device has a secure
 * lock set.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.Context;

public final class KeyguardHelper {
    public static KeyguardManager getKeyguardManager(Context context) {
        return context.getSystemService(KeyguardManager.class);
    }

    public static boolean isDeviceSecure(KeyguardManager keyguard) {
        return keyguard.isDeviceSecure();
    }
}
