/*
 * Declares a sink that sends one message of any type.
 */
package unnamed;

public interface MessageSink {
    void send(Object message);
}
