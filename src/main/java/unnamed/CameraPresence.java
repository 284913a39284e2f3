/*
 * Bundles camera presence state: a once-only release flag, an availability tracker, an id source,
 * the active session, and a PresenceService built lazily around this object.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

/**
 * Tracks which cameras are present; released once.
 */
public class CameraPresence {
    public final AtomicBoolean released = new AtomicBoolean();
    public final AvailabilityTracker tracker = new AvailabilityTracker();
    public final CameraIdSource idSource = new CameraIdSource();
    public final AtomicReference<ActiveSession> current = new AtomicReference<>();
    /**
     * The supplier captures this, so the PresenceService is only made when getValue is first
     * called.
     */
    public final LazyService<PresenceService> service = new LazyService<>(() -> new PresenceService(this));

    // A value made on first use only.
    public static final class LazyService<T> {
        final Supplier<T> initializer;
        T value;

        public LazyService(Supplier<T> initializer) {
            this.initializer = initializer;
        }

        /**
         * Both methods lock the holder, so concurrent first calls build the value once; if the
         * initializer returns null, the next getValue calls it again.
         */
        public synchronized boolean isInitialized() {
            return value != null;
        }

        public synchronized T getValue() {
            if (value == null) {
                value = initializer.get();
            }
            return value;
        }
    }
}
