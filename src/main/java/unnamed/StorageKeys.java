/*
 * Joins the prefix and the call's "key" argument with an underscore, e.g. "p_a".
 */
package unnamed;

import java.util.Map;

public final class StorageKeys {
    public static String keyFor(SecureStorage storage, ChannelCall call) {
        return storage.options.keyPrefix + "_" + ((Map) call.arguments).get("key");
    }
}
