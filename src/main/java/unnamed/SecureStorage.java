/*
 * Backs encrypted storage with SharedPreferences. The preferences named by the options hold the
 * data, and a second file named by keyStoreName holds one AES key, wrapped by an RSA key cipher.
 * withCipher builds the StorageCipher from that key, generating and saving a new key when none is
 * stored. withCipher and runMigration report their results to a ResultListener instead of
 * returning them or throwing. shouldRetry logs a failure and tells the caller whether another
 * attempt could help.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.biometrics.BiometricManager;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;

import javax.crypto.KeyGenerator;

public final class SecureStorage {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
    /**
     * Name of the entry in the key store file that holds the wrapped AES key.
     */
    private static final String KEY_NAME = "AESVGhpcyBpcyB0aGUga2V5IGZvciBhIHNlY3VyZSBzdG9yYWdlIEFFUyBLZXkK";
    public final Context context;
    public final StorageOptions options;
    public SharedPreferences preferences;
    private StorageCipher cipher;

    public SecureStorage(Context context, StorageOptions options) {
        this.context = context;
        this.options = options;
        // Opened once here; deleteAll clears this file only, not the key store file.
        preferences = context.getSharedPreferences(options.getPreferencesName(), Context.MODE_PRIVATE);
    }

    // A cipher failure or bad Base64 would only recur, so only other failures get the retry.
    public static boolean shouldRetry(SecureStorage storage, String operation, String key, Exception e) {
        // The log line names the operation and the key, followed by the exception's stack trace.
        Log.w("SecureStorage", operation + " of " + key + " failed", e);
        return !(e instanceof GeneralSecurityException || e instanceof IllegalArgumentException);
    }

    public void runMigration(PreferenceMigration migration, ResultListener listener) {
        try {
            migration.run();
        } catch (RuntimeException e) {
            listener.onError(e);
            return;
        }
        // Success carries no value, so the listener receives null.
        listener.onSuccess(null);
    }

    public boolean isDeviceSecure() {
        // True when the device has a PIN, pattern or password set.
        return context.getSystemService(KeyguardManager.class).isDeviceSecure();
    }

    public boolean isBiometricAvailable() {
        // Only strong biometrics count; any other status, such as no enrolment or no hardware,
        // gives false.
        return context.getSystemService(BiometricManager.class).canAuthenticate(
            BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS;
    }

    public void deleteAll() {
        // apply writes to disk asynchronously, but the in-memory preferences are already empty
        // when this returns.
        preferences.edit().clear().apply();
    }

    // The cipher is made once (again on reload), from the AES key kept wrapped in the key store.
    public void withCipher(ResultListener listener, boolean reload) {
        try {
            // reload forces the key to be read or made again, even when a cipher already exists.
            if (cipher == null || reload) {
                KeyCipherAlgorithm.KeyCipher keyCipher =
                    KeyCipherAlgorithm.RSA_ECB_OAEPwithSHA_256andMGF1Padding.keyCipher.create(context, options);
                SharedPreferences store = context.getSharedPreferences(options.keyStoreName(), Context.MODE_PRIVATE);
                // null means this file holds no key yet.
                String wrapped = store.getString(KEY_NAME, null);
                Key key;
                if (wrapped != null) {
                    // The stored text is the Base64 form of the wrapped key bytes; a malformed
                    // string throws and ends in onError.
                    key = keyCipher.unwrap(Base64.decode(wrapped, Base64.DEFAULT));
                } else {
                    KeyGenerator generator = KeyGenerator.getInstance("AES");
                    // The key is 128 bits long.
                    generator.init(128);
                    key = generator.generateKey();
                    // The new key is stored wrapped, so the next call unwraps this same key
                    // instead of making another.
                    store.edit().putString(KEY_NAME, Base64.encodeToString(keyCipher.wrap(key), Base64.DEFAULT)).apply();
                }
                cipher = new StorageCipher(key);
            }
        } catch (Exception e) {
            // Any failure, checked or not, goes here, and any earlier cipher stays in place
            // because the field is set only after every step succeeds.
            listener.onError(e);
            return;
        }
        // The listener gets the cached cipher, whether newly made or reused.
        listener.onSuccess(cipher);
    }
}
