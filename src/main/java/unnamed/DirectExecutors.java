/*
 * Returns the shared DirectExecutor, which runs work on the caller's thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DirectExecutors
{
    public static Executor direct()
    {
        return DirectExecutor.INSTANCE;
    }
}
