package unnamed;

import android.util.Log;

import java.util.Arrays;

public class RecorderBridge {
    public final MethodInvoker channel;

    public RecorderBridge(MethodInvoker channel) {
        this.channel = channel;
    }

    /** Sends the error as its class name, its text and its stack trace. */
    public static void reportError(PendingReply result, Exception error) {
        // Sent straight to the reply, not wrapped in a one-element list as PendingReply.submit
        // does.
        result.reply.send(Arrays.asList(error.getClass().getSimpleName(), error.toString(),
                Log.getStackTraceString(error)));
    }
}
