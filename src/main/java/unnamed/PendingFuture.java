package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/**
 * A future whose listeners run on their executor once it completes, at once if it already has.
 */
public class PendingFuture extends CompletableFuture<Object> implements ListenableTask {
    @Override
    public void addListener(Runnable listener, Executor executor) {
        // Runs after normal or exceptional completion; the outcome is not passed to the listener.
        whenComplete((value, error) -> executor.execute(listener));
    }
}
