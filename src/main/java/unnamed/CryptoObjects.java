package unnamed;

import android.hardware.biometrics.BiometricPrompt;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

public final class CryptoObjects {
    // A throwaway cipher for probing the platform; a plain JCE key stands in for a keystore one.
    public static Cipher createDummy() {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, KeyGenerator.getInstance("AES").generateKey());
            return cipher;
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    /**
     * A null cipher, as when createDummy fails, gives a null crypto object.
     */
    public static BiometricPrompt.CryptoObject wrap(Cipher cipher) {
        return cipher == null ? null : new BiometricPrompt.CryptoObject(cipher);
    }
}
