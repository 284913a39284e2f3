/*
 * Immutable wrapper around one CameraMetadata, fixed at construction.
 */
package unnamed;

public final class CameraHandle {
    public final CameraMetadata metadata;

    public CameraHandle(CameraMetadata metadata) {
        this.metadata = metadata;
    }
}
