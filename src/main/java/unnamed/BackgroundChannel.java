/*
 * Sends method calls over one named channel, encoded with the shared StandardCallCodec, and routes
 * any reply to a CallResult.
 */
package unnamed;

public final class BackgroundChannel {
    private final ChannelMessenger messenger;
    private final String name;

    public BackgroundChannel(ChannelMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void invokeMethod(String method, Object arguments, CallResult result) {
        StandardCallCodec codec = StandardCallCodec.INSTANCE;
        // With a null result no reply callback is passed, so the call is sent and any answer is
        // ignored.
        messenger.send(name, codec.encodeCall(method, arguments), result == null ? null : reply -> {
            // A null reply means that Dart has no handler for the method.
            if (reply == null) {
                result.notImplemented();
            } else {
                codec.decodeEnvelope(reply, result);
            }
        });
    }
}
