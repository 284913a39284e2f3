/*
 * Subclass of EventStreamHandler that adds nothing of its own.
 */
package unnamed;

public class ByteStreamHandler extends EventStreamHandler {
}
