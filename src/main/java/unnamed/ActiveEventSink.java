/*
 * Encodes each success or error event with the channel's CallCodec and sends the envelope through
 * its ChannelMessenger under the channel's name, with no reply callback.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class ActiveEventSink implements EventSinkBase, BarcodeEventSink {
    private final ServiceHolder stream;
    private final ServiceHolder channel;

    public ActiveEventSink(ServiceHolder stream) {
        this.stream = stream;
        // The stream holder's tertiary slot carries the channel holder, whose slots give
        // messenger, channel name and codec.
        channel = (ServiceHolder) stream.tertiary;
    }

    @Override
    public void success(Object event) {
        send(((CallCodec) channel.tertiary).encodeSuccess(event));
    }

    @Override
    public void error(String code, String message, Object details) {
        send(((CallCodec) channel.tertiary).encodeError(code, message, details));
    }

    private void send(ByteBuffer envelope) {
        // A sink that the stream's AtomicReference no longer holds drops its events here without
        // sending them.
        if (((AtomicReference) stream.secondary).get() == this) {
            ((ChannelMessenger) channel.primary).send((String) channel.secondary, envelope, null);
        }
    }
}
