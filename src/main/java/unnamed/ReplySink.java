/*
 * Contract that sends one reply object onward.
 */
package unnamed;

public interface ReplySink {
    void send(Object reply);
}
