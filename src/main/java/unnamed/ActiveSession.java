/*
 * Something running that the caller ends by calling close.
 */
package unnamed;

public interface ActiveSession {
    void close();
}
