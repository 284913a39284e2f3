package unnamed;

/**
 * The listener call an event stands for, picked by kind.
 */
public final class EventAction {
    /**
     * One instance is shared by every listener of a single send.
     */
    public final int kind;

    public EventAction(int kind) {
        this.kind = kind;
    }
}
