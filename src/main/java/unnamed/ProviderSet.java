package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * A set filled from providers: queued until values exists, then evaluated at once.
 */
public final class ProviderSet {
    public final Set<ValueProvider> pendingProviders = new HashSet<>();
    /**
     * Null while providers are still queued.
     */
    public Set<Object> values;
}
