/*
 * Wraps a string id; with no equals or hashCode overrides, two keys match in a map only when they
 * are the same object.
 */
package unnamed;

public final class EntryKey {
    public final String id;

    public EntryKey(String id) {
        this.id = id;
    }
}
