/*
 * Keeps one completable task reference, fixed at construction.
 */
package unnamed;

public final class TaskHolder {
    public final CompletableTask task;

    public TaskHolder(CompletableTask task) {
        this.task = task;
    }
}
