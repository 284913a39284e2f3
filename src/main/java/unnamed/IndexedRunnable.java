package unnamed;

/**
 * Kind 9: a cancelled scheduled future takes its task off the handler unless it already ran.
 * Kind 14: tells the release callback that the loader is released.
 */
public final class IndexedRunnable implements Runnable {
    private final int kind;
    private final Object target;

    public IndexedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 9) {
            ScheduledFutureHandle handle = (ScheduledFutureHandle) ((ServiceHolder) target).tertiary;
            // getAndSet(null) claims the completer once; only the caller that gets it non-null
            // removes the callback.
            if (handle.completerReference.getAndSet(null) != null) {
                handle.handler.removeCallbacks(handle);
            }
        } else {
            ((ReleaseCallback) target).onLoaderReleased();
        }
    }
}
