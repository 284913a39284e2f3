/*
 * A map of entries by key, kept next to a dedicated lock object.
 */
package unnamed;

import java.util.HashMap;

public class EntryCache {
    public final Object lock = new Object();
    public final HashMap<EntryKey, Object> entries = new HashMap<>();
}
