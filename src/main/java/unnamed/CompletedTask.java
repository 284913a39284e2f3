package unnamed;

/**
 * A finished task: its result, or the exception it failed with.
 */
public class CompletedTask
{
    final Object result;
    final Exception exception;

    public CompletedTask(Object result, Exception exception)
    {
        this.result = result;
        this.exception = exception;
    }

    /**
     * A successful task may still have a null result.
     */
    public boolean isSuccessful()
    {
        return exception == null;
    }

    public Exception getException()
    {
        return exception;
    }

    public Object getResult()
    {
        return result;
    }
}
