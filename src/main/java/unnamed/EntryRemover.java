/*
 * Keeps a reference to one EntryCache, set at construction.
 */
package unnamed;

public final class EntryRemover {
    public final EntryCache cache;

    public EntryRemover(EntryCache cache) {
        this.cache = cache;
    }
}
