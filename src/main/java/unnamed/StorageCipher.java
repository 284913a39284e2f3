/*
 * Encrypts with AES-GCM under one key, writing a fresh random 12-byte IV ahead of ciphertext and
 * tag; decrypt reads that same layout back.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;

public final class StorageCipher {
    public final Key key;

    public StorageCipher(Key key) {
        this.key = key;
    }

    public byte[] encrypt(byte[] input) throws GeneralSecurityException {
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
        // The array starts with the IV and has room for ciphertext plus the 16-byte tag: 5 input
        // bytes give 12 + 21 = 33.
        byte[] output = Arrays.copyOf(iv, 12 + cipher.getOutputSize(input.length));
        cipher.doFinal(input, 0, input.length, output, 12);
        return output;
    }

    public byte[] decrypt(byte[] input) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The IV comes from the first 12 bytes; changed bytes or a wrong key make doFinal fail its
        // tag check.
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, input, 0, 12));
        return cipher.doFinal(input, 12, input.length - 12);
    }
}
