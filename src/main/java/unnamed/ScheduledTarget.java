/*
 * Contract with two callbacks, each taking an argument, a delay and a callback.
 */
package unnamed;

public interface ScheduledTarget {
    void onScheduled(TaskArgument argument, long delay, TaskCallback callback);

    void onDeferred(TaskArgument argument, long delay, TaskCallback callback);
}
