/*
 * Takes a completed task and returns the value derived from it.
 */
package unnamed;

public interface TaskContinuation
{
    Object then(CompletedTask task);
}
