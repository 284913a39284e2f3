/*
 * Provides one RSA-OAEP algorithm whose KeyCipher wraps and unwraps AES keys. The RSA pair is kept
 * per key store name in SharedPreferences. The enum's own keyCipher holds no pair, so callers
 * reach create through it to get an instance that can wrap and unwrap.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

public enum KeyCipherAlgorithm {
    RSA_ECB_OAEPwithSHA_256andMGF1Padding;

    /**
     * Holds no key pair; it serves to call create, which returns an instance that has one.
     */
    public final KeyCipher keyCipher = new KeyCipher(null);

    // create gives the cipher of the options' key store. Robolectric has no Android keystore, so
    // its RSA key is made by the JDK and kept in that key store's preferences.
    public static final class KeyCipher {
        private final KeyPair pair;

        KeyCipher(KeyPair pair) {
            this.pair = pair;
        }

        public KeyCipher create(Context context, StorageOptions options) throws GeneralSecurityException {
            SharedPreferences store = context.getSharedPreferences(options.keyStoreName(), Context.MODE_PRIVATE);
            // The private key is stored as Base64-encoded PKCS#8 under the RSAPrivateKey entry.
            String stored = store.getString("RSAPrivateKey", null);
            // The first use generates a 2048-bit pair and saves only its private half; later calls
            // load that saved key.
            if (stored == null) {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                stored = Base64.encodeToString(generator.generateKeyPair().getPrivate().getEncoded(), Base64.DEFAULT);
                // apply saves in the background, but the key below is parsed from the local
                // string, so nothing waits for the save.
                store.edit().putString("RSAPrivateKey", stored).apply();
            }
            KeyFactory factory = KeyFactory.getInstance("RSA");
            RSAPrivateCrtKey key = (RSAPrivateCrtKey) factory.generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(stored, Base64.DEFAULT)));
            // The public key is rebuilt from the CRT private key's modulus and public exponent,
            // since only the private half is stored.
            return new KeyCipher(new KeyPair(
                factory.generatePublic(new RSAPublicKeySpec(key.getModulus(), key.getPublicExponent())), key));
        }

        public byte[] wrap(Key key) throws GeneralSecurityException {
            return cipher(Cipher.WRAP_MODE, pair.getPublic()).wrap(key);
        }

        public Key unwrap(byte[] wrapped) throws GeneralSecurityException {
            // The unwrapped bytes become an AES secret key, so this works only for AES keys
            // wrapped with the matching public key.
            return cipher(Cipher.UNWRAP_MODE, pair.getPrivate()).unwrap(wrapped, "AES", Cipher.SECRET_KEY);
        }

        private static Cipher cipher(int mode, Key key) throws GeneralSecurityException {
            // A fresh Cipher is made for each call, so wrap and unwrap share no cipher state.
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
            cipher.init(mode, key);
            return cipher;
        }
    }
}
