/*
 * Encodes method calls and their replies as lists sent through the message codec, so every
 * envelope is one marshalled list; decodeEnvelope tells a success from an error only by that
 * list's length.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

public final class StandardCallCodec implements CallCodec {
    public static final StandardCallCodec INSTANCE = new StandardCallCodec();

    // A call goes as [method, arguments], a success as [result], an error as [code, message, details].
    private static ByteBuffer encode(Object... parts) {
        // Arrays.asList keeps the argument order, and the list is never null, so the message codec
        // always returns a buffer here.
        return StandardMessageCodec.INSTANCE.encodeMessage(Arrays.asList(parts));
    }

    public ByteBuffer encodeCall(String method, Object arguments) {
        return encode(method, arguments);
    }

    @Override
    public ChannelCall decodeCall(ByteBuffer call) {
        // Expects a list whose first element is the method name as a String and whose second is
        // the arguments.
        List parts = (List) StandardMessageCodec.INSTANCE.decodeMessage(call);
        return new ChannelCall((String) parts.get(0), parts.get(1));
    }

    @Override
    public ByteBuffer encodeSuccess(Object result) {
        return encode(result);
    }

    @Override
    public ByteBuffer encodeError(String code, String message, Object details) {
        return encode(code, message, details);
    }

    public void decodeEnvelope(ByteBuffer envelope, CallResult result) {
        List parts = (List) StandardMessageCodec.INSTANCE.decodeMessage(envelope);
        // One element means success; any other length is read as code, message and details, so
        // encodeError("E", "bad", null) gives three parts and reaches result.error("E", "bad",
        // null).
        if (parts.size() == 1) {
            result.success(parts.get(0));
        } else {
            result.error((String) parts.get(0), (String) parts.get(1), parts.get(2));
        }
    }
}
