/*
 * Tracks a surface's use state, guarded by lock, along with process-wide counters of used and
 * total surfaces. logCounts reports these counters under the DeferrableSurface tag, together with
 * this object.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A surface shared by several users; its future ends when it terminates.
 */
public class ManagedSurface {
    /**
     * Static, so both counters span every instance.
     */
    public static final AtomicInteger usedCount = new AtomicInteger();
    public static final AtomicInteger totalCount = new AtomicInteger();
    public final Object lock = new Object();
    public final PendingFuture terminationFuture = new PendingFuture();
    public boolean closed;
    public int useCount;

    public void logCounts(int used, int total, String message) {
        Log.d("DeferrableSurface", message + " [total_surfaces=" + total + ", used_surfaces=" + used + "] " + this);
    }
}
