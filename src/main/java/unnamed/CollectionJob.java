/*
 * Cancels the wrapped Future with mayInterruptIfRunning set, so a running task is interrupted.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

public final class CollectionJob {
    public final Future<?> task;

    public CollectionJob(Future<?> task) {
        this.task = task;
    }

    public void cancel(CancellationException cause) {
        task.cancel(true);
    }
}
