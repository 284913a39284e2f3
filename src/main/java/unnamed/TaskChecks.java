/*
 * Throws NullPointerException for a null value and returns quietly otherwise.
 */
package unnamed;

import java.util.Objects;

public final class TaskChecks {
    public static void requireNonNull(Object value) {
        Objects.requireNonNull(value);
    }
}
