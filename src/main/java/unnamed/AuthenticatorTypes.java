/*
 * Decides whether an authenticator combination is accepted on the running API level, and whether a
 * combination includes device credential.
 */
package unnamed;

import android.hardware.biometrics.BiometricManager.Authenticators;
import android.os.Build;

public final class AuthenticatorTypes {
    public static boolean isSupported(int authenticators) {
        switch (authenticators) {
            case Authenticators.BIOMETRIC_STRONG:
            case Authenticators.BIOMETRIC_WEAK:
            case Authenticators.BIOMETRIC_WEAK | Authenticators.DEVICE_CREDENTIAL:
                return true;
            case Authenticators.DEVICE_CREDENTIAL:
                // A device credential on its own needs API 30 or above.
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
            // Below API 30 a strong biometric with a credential is only offered outside API 28-29.
            case Authenticators.BIOMETRIC_STRONG | Authenticators.DEVICE_CREDENTIAL:
                return Build.VERSION.SDK_INT < Build.VERSION_CODES.P || Build.VERSION.SDK_INT > Build.VERSION_CODES.Q;
            default:
                // Every other combination is rejected except 0, so passing no authenticators
                // counts as supported.
                return authenticators == 0;
        }
    }

    public static boolean isDeviceCredentialAllowed(int authenticators) {
        // Tests the credential bit alone: BIOMETRIC_WEAK | DEVICE_CREDENTIAL gives true,
        // BIOMETRIC_STRONG gives false.
        return (authenticators & Authenticators.DEVICE_CREDENTIAL) != 0;
    }
}
