package unnamed;

/**
 * Null-safe equality and hashing for value classes.
 */
public final class ValueUtils {
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static int hash(Object value) {
        // Null hashes to 0, matching areEqual, which treats two nulls as equal.
        return value == null ? 0 : value.hashCode();
    }
}
