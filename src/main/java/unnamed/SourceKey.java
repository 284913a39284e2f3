package unnamed;

/**
 * Identifies a cached source; two keys are equal only when they are the same key.
 */
public final class SourceKey {
}
