package unnamed;

/**
 * A result completed once, with a value or an error; later completions are ignored.
 */
public final class PendingResult {
    public Object value;
    public Throwable error;
    public boolean done;

    /**
     * Whichever completion comes first wins. A later call of either method returns false and
     * changes nothing.
     */
    public synchronized boolean complete(Object value) {
        if (done) {
            return false;
        }
        this.value = value;
        done = true;
        return true;
    }

    public synchronized boolean completeExceptionally(Throwable error) {
        if (done) {
            return false;
        }
        this.error = error;
        done = true;
        return true;
    }
}
