/*
 * Sends byte messages on named channels and registers one handler per channel.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface ChannelMessenger {
    void send(String channel, ByteBuffer message, MessageReply callback);

    void setMessageHandler(String channel, ByteMessageHandler handler);
}
