/*
 * Handles one decoded channel call and answers through the given CallResult.
 */
package unnamed;

public interface CallHandler {
    void onMethodCall(ChannelCall call, CallResult result);
}
