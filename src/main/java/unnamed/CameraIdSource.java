package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Collects the camera IDs while its job runs.
 */
public final class CameraIdSource {
    public final AtomicBoolean collecting = new AtomicBoolean();
    public CollectionJob job;
}
