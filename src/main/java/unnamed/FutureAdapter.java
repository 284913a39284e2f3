package unnamed;

public final class FutureAdapter
{
    // The resolver gets the completer of the returned future; a resolver that throws fails it.
    public static PendingFuture create(TaskResolver resolver)
    {
        PendingFuture future = new PendingFuture();
        ResultCompleter completer = new ResultCompleter(future);
        try
        {
            // Runs synchronously on the caller's thread, so the future may already be done when
            // returned.
            resolver.runTask(completer);
        } catch (Exception e)
        {
            completer.setException(e);
        }
        return future;
    }
}
