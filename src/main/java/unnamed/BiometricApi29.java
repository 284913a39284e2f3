/*
 * Wraps BiometricManager access: fetching the service, calling the no-argument canAuthenticate,
 * and looking up the CryptoObject overload by reflection.
 */
package unnamed;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;

import java.lang.reflect.Method;

public final class BiometricApi29 {
    public static BiometricManager create(Context context) {
        return context.getSystemService(BiometricManager.class);
    }

    public static int canAuthenticate(BiometricManager manager) {
        return manager.canAuthenticate();
    }

    public static Method getCanAuthenticateWithCryptoMethod() {
        try {
            // Yields null when this platform's BiometricManager lacks that overload, so callers
            // must check the result before invoking it.
            return BiometricManager.class.getMethod("canAuthenticate", BiometricPrompt.CryptoObject.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
