/*
 * Immutable cache key pairing a source key with a WebP flag; keys are equal only when both parts
 * match, so one source can have two entries.
 */
package unnamed;

public final class CacheKey {
    public final SourceKey key;
    public final boolean useWebPForEncoding;

    public CacheKey(SourceKey key, boolean useWebPForEncoding) {
        this.key = key;
        this.useWebPForEncoding = useWebPForEncoding;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof CacheKey)) {
            return false;
        }
        CacheKey other = (CacheKey) obj;
        return other.key.equals(key)
                && other.useWebPForEncoding == useWebPForEncoding;
    }

    @Override
    public final int hashCode() {
        // The key hash is XORed with 1000003 and multiplied by it, and then the flag's hash is
        // XORed in.
        return (((key.hashCode() ^ 1000003) * 1000003) ^ Boolean.valueOf(
                useWebPForEncoding).hashCode());
    }
}
