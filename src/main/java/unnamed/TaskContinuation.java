package unnamed;

public interface TaskContinuation
{
    Object then(Task2 task);
}
