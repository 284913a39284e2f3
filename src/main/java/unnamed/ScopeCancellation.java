package unnamed;

import java.util.concurrent.CancellationException;

public final class ScopeCancellation {
    /** Closes the channel with a cancellation caused by error. */
    public static void cancel(ResultChannel channel, Throwable error) {
        // The type marks a cancellation, while the cause keeps the original error reachable.
        CancellationException cancellation = new CancellationException(error.getMessage());
        cancellation.initCause(error);
        channel.close(cancellation);
    }
}
