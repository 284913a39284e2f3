/*
 * Static helpers that each throw and never return normally. For example, fail with prefix "Bad ",
 * name "x" and suffix "!" throws a RuntimeException with the message "Bad x!".
 */
package unnamed;

public final class Failures {
    public static void noMoreElements() {
        throw new NoSuchItemException("No more elements.");
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String prefix, String name, String suffix, Throwable cause) {
        throw new RuntimeException(prefix + name + suffix, cause);
    }
}
