/*
 * Immutable holder of a thread priority and a StrictMode thread policy, both fixed at
 * construction; it makes no threads itself.
 */
package unnamed;

import android.os.StrictMode;

public final class PriorityThreadFactory {
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public PriorityThreadFactory(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }
}
