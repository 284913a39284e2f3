/*
 * Receives a raw message buffer together with the reply object used to answer it.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface ByteMessageHandler {
    void onMessage(ByteBuffer message, MessageReply reply);
}
