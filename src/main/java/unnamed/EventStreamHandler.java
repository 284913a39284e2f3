package unnamed;

/**
 * Keeps the sink of the stream that is listened to; events are dropped while it is null.
 */
public class EventStreamHandler {
    public StreamSink eventSink;

    public void onListen(StreamSink sink) {
        eventSink = sink;
    }

    /**
     * Clearing the sink stops further events until the next listen.
     */
    public void onCancel() {
        eventSink = null;
    }
}
