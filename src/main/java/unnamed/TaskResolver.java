/*
 * Takes a result completer and returns an object from running the task.
 */
package unnamed;

public interface TaskResolver
{
    Object runTask(ResultCompleter completer);
}
