package unnamed;

/**
 * Completes its future with a value, an error or a cancellation.
 */
public class FutureCompleter {
    /**
     * All three methods act on this one future and return the result of its completion call.
     */
    public final PendingFuture future;

    public FutureCompleter(PendingFuture future) {
        this.future = future;
    }

    public boolean set(Object value) {
        return future.complete(value);
    }

    public boolean setException(Throwable error) {
        return future.completeExceptionally(error);
    }

    public boolean setCancelled() {
        return future.cancel(false);
    }
}
