/*
 * PendingFuture that is completed with its constructor value from the start; EMPTY holds null.
 */
package unnamed;

public final class ImmediateFuture extends PendingFuture
{
    public static final ImmediateFuture EMPTY = new ImmediateFuture(null);

    ImmediateFuture(Object value)
    {
        complete(value);
    }
}
