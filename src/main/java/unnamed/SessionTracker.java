package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * The sessions being released, and the completer of the future that ends with the last one.
 */
public class SessionTracker {
    public final Object lock = new Object();
    /**
     * Handles use identity equality, so adding the same handle twice keeps one entry.
     */
    public final Set<SessionHandle> sessions = new HashSet<>();
    public FutureCompleter completer;
    public PendingFuture future;
}
