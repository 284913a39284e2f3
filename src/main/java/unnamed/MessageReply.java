/*
 * Declares a callback that receives a reply as a ByteBuffer.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface MessageReply {
    void reply(ByteBuffer reply);
}
