package unnamed;

/**
 * Observes the state of a host's lifecycle for a subscription; kind picks what it does.
 */
public final class StateObserver {
    public final int kind;
    public final Subscription subscription;
    public final LifecycleHost host;

    public StateObserver(int kind, Subscription subscription, LifecycleHost host) {
        this.kind = kind;
        this.subscription = subscription;
        this.host = host;
    }
}
