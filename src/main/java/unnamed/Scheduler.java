/*
 * Declares a single operation that turns a Delay into a ScheduledFuture.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public interface Scheduler {
    ScheduledFuture schedule(Delay delay);
}
