/*
 * Precondition checks that throw an IllegalStateException without a message when a value is null
 * or a condition is false.
 */
package unnamed;

public final class StateChecks {
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean state) {
        if (!state) {
            throw new IllegalStateException();
        }
    }
}
