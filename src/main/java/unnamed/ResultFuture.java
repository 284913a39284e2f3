/*
 * PendingFuture whose fail method completes it exceptionally with the given error.
 */
package unnamed;

public class ResultFuture extends PendingFuture {
    public boolean fail(Throwable error) {
        return completeExceptionally(error);
    }
}
