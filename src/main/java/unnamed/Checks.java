/*
 * checkState throws an IllegalStateException with no message on false; uninitialized always
 * throws, naming the unset property.
 */
package unnamed;

public final class Checks {
    public static void checkState(boolean state) {
        if (!state) {
            throw new IllegalStateException();
        }
    }

    public static void uninitialized(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }
}
