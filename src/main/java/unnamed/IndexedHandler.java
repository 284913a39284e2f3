package unnamed;

import android.util.Log;

import java.nio.ByteBuffer;
import java.util.Map;

/**
 * Kind 3: the accessibility channel's handler; with no accessibility handler attached, a message is
 * logged and answered null. Kind 20: a finished write answers the pending call.
 */
public final class IndexedHandler extends IndexedCallback implements ByteMessageHandler {
    public IndexedHandler(int kind, ServiceHolder holder) {
        super(kind, holder);
    }

    @Override
    public void onMessage(ByteBuffer message, MessageReply reply) {
        // The decoded message is cast to Map; one that decodes to anything else throws
        // ClassCastException.
        Map decoded = (Map) ((ChannelTask) holder.primary).codec.decodeMessage(message);
        Log.v("AccessibilityChannel", "Received " + decoded.get("type") + " message.");
        // The reply is always null, whatever the message type.
        reply.reply(null);
    }
}
