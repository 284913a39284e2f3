/*
 * Blocks up to the given seconds for the task's value, passing on the timeout, failure and
 * interruption exceptions of its get.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TaskAwait {
    public static Object await(PendingTask task, long seconds)
            throws ExecutionException, InterruptedException, TimeoutException {
        return task.get(seconds, TimeUnit.SECONDS);
    }
}
