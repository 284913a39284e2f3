/*
 * Contract for receiving a successful result value.
 */
package unnamed;

public interface ReplyHandler {
    void success(Object value);
}
