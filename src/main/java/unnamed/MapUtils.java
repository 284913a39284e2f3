/*
 * Builds string-keyed maps that keep insertion order. In mapOf, a repeated key keeps its first
 * position but takes the last value. merge returns a new map and leaves both inputs unchanged.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapUtils {
    public static Map<String, Object> mapOf(KeyValue... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (KeyValue pair : pairs) {
            map.put(pair.key, pair.value);
        }
        return map;
    }

    /** The second map's entries win over the first's on equal keys. */
    public static Map<String, Object> merge(Map<String, ?> first, Map<String, ?> second) {
        Map<String, Object> merged = new LinkedHashMap<>(first);
        merged.putAll(second);
        return merged;
    }
}
