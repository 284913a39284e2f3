package unnamed;

import android.os.Build;

public final class AuthenticatorTypes {
    // BIOMETRIC_STRONG 15, BIOMETRIC_WEAK 255, DEVICE_CREDENTIAL 32768.
    public static boolean isSupported(int authenticators) {
        switch (authenticators) {
            case 15:
            case 255:
            case 255 | 32768:
                return true;
            case 32768:
                return Build.VERSION.SDK_INT >= 30;
            // Below API 30 a strong biometric with a credential is only offered outside API 28-29.
            case 15 | 32768:
                return Build.VERSION.SDK_INT < 28 || Build.VERSION.SDK_INT > 29;
            default:
                return authenticators == 0;
        }
    }

    public static boolean isDeviceCredentialAllowed(int authenticators) {
        return (authenticators & 32768) != 0;
    }
}
