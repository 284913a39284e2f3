/*
 * Immutable record of a request: camera id, template, number, repeating flag and a parameter map.
 * The map is kept by reference, so later changes to it show through.
 */
package unnamed;

import java.util.Map;

public final class BuiltRequest {
    public final String cameraId;
    public final int template;
    public final int number;
    public final boolean repeating;
    public final Map<Object, Object> parameters;

    public BuiltRequest(String cameraId, int template, int number, boolean repeating, Map<Object, Object> parameters) {
        this.cameraId = cameraId;
        this.template = template;
        this.number = number;
        this.repeating = repeating;
        this.parameters = parameters;
    }
}
