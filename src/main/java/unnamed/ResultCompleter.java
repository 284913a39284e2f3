/*
 * FutureCompleter for a PendingFuture; it adds nothing to its parent.
 */
package unnamed;

public class ResultCompleter extends FutureCompleter
{
    public ResultCompleter(PendingFuture future)
    {
        super(future);
    }
}
