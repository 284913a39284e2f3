/*
 * Throws a NullPointerException that carries the given message.
 */
package unnamed;

public final class NullChecks {
    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
