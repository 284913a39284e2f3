/*
 * Declares registering a listener to be run on a given executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface ListenableTask {
    void addListener(Runnable listener, Executor executor);
}
