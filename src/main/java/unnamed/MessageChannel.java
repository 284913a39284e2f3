/*
 * Pairs a message sink with its own deque, which starts empty.
 */
package unnamed;

public final class MessageChannel {
    public final MessageSink sink;
    public final ObjectDeque buffer = new ObjectDeque();

    public MessageChannel(MessageSink sink) {
        this.sink = sink;
    }
}
