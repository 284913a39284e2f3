/*
 * Links a source future to a FutureCompleter. A listener on the source, run on the given executor,
 * hands on its cancellation, its value or its failure. When cancel is true, a second listener on
 * the completer's future sends cancellation back to the source.
 */
package unnamed;

import java.util.concurrent.CompletionException;
import java.util.concurrent.Executor;

public final class Propagation
{
    // Passes the source's outcome on to the completer; with cancel set, cancelling the completer's
    // future also cancels the source.
    public static void propagate(boolean cancel, PendingFuture source, FutureCompleter completer, Executor executor)
    {
        source.addListener(() -> {
            if (source.isCancelled())
            {
                completer.setCancelled();
                return;
            }
            try
            {
                completer.set(source.join());
            } catch (CompletionException e)
            {
                // join wraps a failure in a CompletionException; passing on its cause delivers the
                // original error.
                completer.setException(e.getCause());
            }
        }, executor);
        if (cancel)
        {
            completer.future.addListener(() -> {
                if (completer.future.isCancelled())
                {
                    // The false argument asks that a running task not be interrupted.
                    source.cancel(false);
                }
            }, DirectExecutors.direct());
        }
    }
}
