/*
 * Adds a cancellationFuture that completes with null only when the wrapped future reports
 * cancelled on completion; normal or failed completion leaves it pending.
 */
package unnamed;

public class Completer extends FutureCompleter {
    public final ListenableTask cancellationFuture;

    public Completer(PendingFuture future) {
        super(future);
        PendingFuture cancellation = new PendingFuture();
        cancellationFuture = cancellation;
        future.whenComplete((value, error) -> {
            if (future.isCancelled()) {
                cancellation.complete(null);
            }
        });
    }
}
