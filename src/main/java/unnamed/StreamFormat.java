/*
 * Format with no fields; NOT_SET is one shared instance compared by identity.
 */
package unnamed;

public final class StreamFormat {
    public static final StreamFormat NOT_SET = new StreamFormat();
}
