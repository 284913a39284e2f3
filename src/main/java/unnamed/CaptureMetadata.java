/*
 * Immutable reference to a map of capture result values keyed by CaptureResult keys.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;

import java.util.Map;

public final class CaptureMetadata {
    public final Map<CaptureResult.Key<?>, Object> values;

    public CaptureMetadata(Map<CaptureResult.Key<?>, Object> values) {
        this.values = values;
    }
}
