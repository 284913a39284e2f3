/*
 * Pairs a channel call with a result that is delivered on the main thread; fail reports an
 * exception as an error carrying the call's method name.
 */
package unnamed;

public final class PendingCall {
    public final ChannelCall call;
    public final MainThreadResult result;

    public PendingCall(ChannelCall call, CallResult result) {
        this.call = call;
        this.result = new MainThreadResult(result);
    }

    public void fail(Throwable e) {
        result.error("Exception encountered", call.method, e.toString());
    }
}
