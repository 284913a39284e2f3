/*
 * Answers a message through its MessageReply. Successes and errors are encoded with the standard
 * call codec, and notImplemented sends a null reply, which marks the method as unhandled.
 */
package unnamed;

public final class ReplyResult implements CallResult {
    private final MessageReply reply;

    public ReplyResult(MessageReply reply) {
        this.reply = reply;
    }

    @Override
    public void success(Object result) {
        reply.reply(StandardCallCodec.INSTANCE.encodeSuccess(result));
    }

    @Override
    public void error(String code, String message, Object details) {
        reply.reply(StandardCallCodec.INSTANCE.encodeError(code, message, details));
    }

    @Override
    public void notImplemented() {
        reply.reply(null);
    }
}
