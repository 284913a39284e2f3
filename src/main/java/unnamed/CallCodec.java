/*
 * Decodes incoming calls and encodes success or error replies as byte buffers.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface CallCodec {
    ChannelCall decodeCall(ByteBuffer call);

    ByteBuffer encodeSuccess(Object result);

    ByteBuffer encodeError(String code, String message, Object details);
}
