/*
 * Holds a request's parameter map as given, with wildcard key and value types.
 */
package unnamed;

import java.util.Map;

public final class CaptureRequestSpec {
    public final Map<?, ?> parameters;

    public CaptureRequestSpec(Map<?, ?> parameters) {
        this.parameters = parameters;
    }
}
