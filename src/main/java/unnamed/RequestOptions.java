package unnamed;

import android.hardware.camera2.CaptureRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * The options of the camera's requests, under OptionKeys of their capture request keys; each change
 * gives the new options.
 */
public final class RequestOptions {
    public final HashMap<Object, Object> values = new HashMap<>();

    public static PendingResult update(RequestOptions options, Map<?, ?> values) {
        for (Map.Entry<?, ?> entry : values.entrySet()) {
            // Keys must be CaptureRequest.Key. Any other key type throws ClassCastException.
            options.values.put(OptionKeys.of((CaptureRequest.Key<?>) entry.getKey()), entry.getValue());
        }
        PendingResult result = new PendingResult();
        // The result holds a copy, so later changes to the options don't alter it.
        result.complete(new HashMap<>(options.values));
        return result;
    }

    public PendingResult remove(Object key, OptionPriority priority) {
        // Removing an absent key still yields a completed result with the unchanged options.
        values.remove(key);
        PendingResult result = new PendingResult();
        result.complete(new HashMap<>(values));
        return result;
    }
}
