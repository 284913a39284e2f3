/*
 * Reads image output settings from an options map by string key, and falls back to a given default
 * when a key is absent.
 */
package unnamed;

import java.util.Map;

public final class OutputConfig {
    public static final String ROTATION_OPTION = "camerax.core.imageOutput.targetRotation";
    public static final String APP_ROTATION_OPTION = "camerax.core.imageOutput.appTargetRotation";
    public static final String RESOLUTION_OPTION = "camerax.core.imageOutput.targetResolution";

    public final Map<String, Object> options;

    public OutputConfig(Map<String, Object> options) {
        this.options = options;
    }

    public Object option(String key, Object fallback) {
        // A key that is present with a null value returns null, not the fallback.
        return options.getOrDefault(key, fallback);
    }

    public int targetRotation(int fallback) {
        // The stored value must be an Integer; null or any other type makes this line throw.
        return (int) option(ROTATION_OPTION, fallback);
    }
}
