package unnamed;

/**
 * Kinds 19 (a read's string) and 25 (readAll's map) alike: the value answers the holder's pending
 * call, an error fails it.
 */
public class IndexedCallback implements ResultListener {
    /**
     * The pending call is read from tertiary at each callback, so it must be set there first.
     */
    public final ServiceHolder holder;

    public IndexedCallback(int kind, ServiceHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object value) {
        ((PendingCall) holder.tertiary).result.success(value);
    }

    @Override
    public void onError(Exception e) {
        ((PendingCall) holder.tertiary).fail(e);
    }
}
