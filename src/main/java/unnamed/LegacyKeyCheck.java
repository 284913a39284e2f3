/*
 * Tests whether an AES key decrypts data stored in a preferences namespace. It takes an entry
 * whose key starts with the prefix and decrypts its Base64 value with StorageCipher.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;

import java.util.Map;

import javax.crypto.spec.SecretKeySpec;

public final class LegacyKeyCheck {
    // A stored value of the namespace: the data that its key must decrypt.
    public static String findWrappedData(Context context, String namespace, String keyPrefix) {
        // getAll gives no defined order, so when several entries match, any one of them may be
        // returned.
        for (Map.Entry<String, ?> entry : context.getSharedPreferences(namespace, Context.MODE_PRIVATE).getAll().entrySet()) {
            if (entry.getKey().startsWith(keyPrefix)) {
                return (String) entry.getValue();
            }
        }
        return null;
    }

    public static boolean decryptsOwnData(Context context, String namespace, String keyPrefix, byte[] key) {
        try {
            String data = findWrappedData(context, namespace, keyPrefix);
            new StorageCipher(new SecretKeySpec(key, "AES")).decrypt(Base64.decode(data, Base64.DEFAULT));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
