/*
 * Creates each new thread with the fixed name given at construction, running the supplied
 * runnable.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class LoaderThreadFactory implements ThreadFactory {
    public final String name;
    public final int kind;

    public LoaderThreadFactory(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, name);
    }
}
