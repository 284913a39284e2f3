/*
 * Once given a cipher, reads every stored preference whose key starts with the configured prefix
 * plus an underscore. It decrypts each Base64 value and hands the callback a map from the
 * unprefixed key to a decoded string. Errors from obtaining the cipher, or from any single entry,
 * go to the callback's onError instead.
 */
package unnamed;

import android.util.Base64;

import java.util.HashMap;
import java.util.Map;

public final class IndexedTask implements ResultListener {
    private final SecureStorage storage;
    private final ResultListener callback;

    public IndexedTask(int kind, SecureStorage storage, ResultListener callback) {
        this.storage = storage;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object cipher) {
        // For example, prefix "app" matches "app_token", which is stored under "token".
        String prefix = storage.options.keyPrefix + "_";
        HashMap all = new HashMap();
        try {
            for (Map.Entry<String, ?> entry : storage.preferences.getAll().entrySet()) {
                String key = entry.getKey();
                if (key.startsWith(prefix)) {
                    byte[] bytes = ((StorageCipher) cipher).decrypt(Base64.decode((String) entry.getValue(), Base64.DEFAULT));
                    all.put(key.substring(prefix.length()), new String(bytes, SecureStorage.CHARSET));
                }
            }
        } catch (Exception e) {
            // A single failing entry discards the whole map; the callback gets only the error and
            // onSuccess is not called.
            callback.onError(e);
            return;
        }
        callback.onSuccess(all);
    }

    @Override
    public void onError(Exception e) {
        callback.onError(e);
    }
}
