package unnamed;

/**
 * Serves the presence's current session until closed.
 */
public final class PresenceService {
    public final Object lock = new Object();
    /**
     * The presence whose session is served.
     */
    public final CameraPresence owner;
    public boolean closed;

    public PresenceService(CameraPresence owner) {
        this.owner = owner;
    }
}
