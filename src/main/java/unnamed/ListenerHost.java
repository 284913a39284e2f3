package unnamed;

/**
 * The player's listener for its renderers' events; keeps the last value dispatched to it.
 */
public class ListenerHost {
    public final PlayerCore owner;
    /**
     * Null until a value is first dispatched; each dispatch replaces it.
     */
    public DispatchedValue value;

    public ListenerHost(PlayerCore owner) {
        this.owner = owner;
    }
}
