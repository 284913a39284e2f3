/*
 * Immutable holder of a single camera id string, fixed at construction.
 */
package unnamed;

public final class CameraIdHolder {
    public final String cameraId;

    public CameraIdHolder(String cameraId) {
        this.cameraId = cameraId;
    }
}
