package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Tracks which cameras are present; released once.
 */
public class CameraPresence {
    public final AtomicBoolean released = new AtomicBoolean();
    public final AvailabilityTracker tracker = new AvailabilityTracker();
    public final CameraIdSource idSource = new CameraIdSource();
    public final AtomicReference<ActiveSession> current = new AtomicReference<>();
    public final LazyService service = new LazyService(this);

    // The service is made on first use only.
    public static final class LazyService {
        final CameraPresence owner;
        PresenceService value;

        LazyService(CameraPresence owner) {
            this.owner = owner;
        }

        public synchronized boolean isInitialized() {
            return value != null;
        }

        public synchronized PresenceService getValue() {
            if (value == null) {
                value = new PresenceService(owner);
            }
            return value;
        }
    }
}
