/*
 * Each instance owns a new pending task created with it and never replaced.
 */
package unnamed;

public class TaskSource {
    public final PendingTask task = new PendingTask();
}
