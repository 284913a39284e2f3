/*
 * Holds the MessageChannel given at construction.
 */
package unnamed;

public final class RequestDispatcher {
    public final MessageChannel channel;

    public RequestDispatcher(MessageChannel channel) {
        this.channel = channel;
    }
}
