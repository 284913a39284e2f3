/*
 * Looks up camera characteristics in a map captured for one camera id, holding the map as given.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

import java.util.Map;

public final class CameraMetadataImpl implements CameraMetadata {
    public final String cameraId;
    public final Map<CameraCharacteristics.Key<?>, Object> values;

    public CameraMetadataImpl(String cameraId, Map<CameraCharacteristics.Key<?>, Object> values) {
        this.cameraId = cameraId;
        this.values = values;
    }

    public Object get(CameraCharacteristics.Key<?> key) {
        // Returns null both for an absent key and for a key mapped to null.
        return values.get(key);
    }
}
