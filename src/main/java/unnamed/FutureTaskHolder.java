package unnamed;

/**
 * The future a callable's result goes into.
 */
public final class FutureTaskHolder {
    /**
     * Created with the holder and final, so the future is never replaced.
     */
    public final ResultFuture future = new ResultFuture();
}
