package unnamed;

/**
 * A provider whose delegate is set once, later; until then a handler waits for it.
 */
public final class DeferredProvider {
    /**
     * Marks an unset delegate, so a delegate set to null can be told apart.
     */
    public static final Object UNSET = new Object();
    public Object delegate = UNSET;
    public PendingHandler handler;

    public DeferredProvider(PendingHandler handler) {
        this.handler = handler;
    }
}
