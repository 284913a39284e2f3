/*
 * Executor that passes each command straight to a wrapped ExecutorService, which decides the
 * threading and whether the command is rejected.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ShutdownExecutor implements Executor {
    public final Object lock = new Object();
    public final ExecutorService delegate;

    public ShutdownExecutor(ExecutorService delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }
}
