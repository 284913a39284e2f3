/*
 * Holds a volatile int counter and a static field updater for atomic changes to it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class GraphIdFactory {
    /**
     * newUpdater requires "counter" to name a volatile int field of this class; renaming or
     * retyping that field makes class initialization fail.
     */
    public static final AtomicIntegerFieldUpdater<GraphIdFactory> COUNTER_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(GraphIdFactory.class, "counter");

    public volatile int counter;
}
