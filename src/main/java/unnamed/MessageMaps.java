/*
 * Converts a received message's Bundle into a HashMap. Known header keys are renamed through
 * FIELDS, and the remaining keys are gathered under data.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class MessageMaps {
    /**
     * Maps each known bundle key to the name it takes in the output map.
     */
    private static final Map<String, String> FIELDS = Map.of("from", "from", "google.message_id", "messageId",
        "collapse_key", "collapseKey", "google.sent_time", "sentTime", "google.ttl", "ttl");

    // The keys that are not Firebase's own give the data.
    public static HashMap toMap(RemoteMessageData message) {
        HashMap map = new HashMap();
        HashMap data = new HashMap();
        Bundle bundle = message.bundle;
        for (String key : bundle.keySet()) {
            if (FIELDS.containsKey(key)) {
                map.put(FIELDS.get(key), bundle.get(key));
            } else if (!key.startsWith("google.") && !key.startsWith("gcm.")) {
                data.put(key, bundle.get(key));
            }
        }
        // data is always present, and it is empty when no key qualifies.
        map.put("data", data);
        return map;
    }
}
