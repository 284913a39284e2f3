package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The cameras last seen available, and the updates not yet handled.
 */
public final class AvailabilityTracker {
    public final Object lock = new Object();
    public final List<Object> pending = new ArrayList<>();
    public boolean active = true;
    public Object current;
    public int count;
}
