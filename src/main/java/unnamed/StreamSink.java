/*
 * Receives either an event or an error with code, message and details.
 */
package unnamed;

public interface StreamSink {
    void success(Object event);

    void error(String code, String message, Object details);
}
