/*
 * Contract that closes with a cause and returns a boolean outcome.
 */
package unnamed;

public interface ResultChannel {
    boolean close(Throwable cause);
}
