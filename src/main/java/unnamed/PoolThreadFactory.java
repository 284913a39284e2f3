/*
 * ThreadFactory that makes plain threads with numbered names.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public class PoolThreadFactory implements ThreadFactory {
    public int threadCount;

    @Override
    public Thread newThread(Runnable task) {
        Thread thread = new Thread(task);
        // Threads get the names flutter-worker-0, flutter-worker-1 and so on, counting up from the
        // field's current value.
        thread.setName("flutter-worker-" + threadCount++);
        return thread;
    }
}
