/*
 * Immutable wrapper around a map of request parameters.
 */
package unnamed;

import java.util.Map;

public final class RequestParameters {
    public final Map<?, ?> values;

    public RequestParameters(Map<?, ?> values) {
        this.values = values;
    }
}
