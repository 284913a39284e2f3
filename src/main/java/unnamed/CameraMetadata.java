/*
 * Memberless type shared by camera metadata implementations such as CameraMetadataImpl.
 */
package unnamed;

public interface CameraMetadata {
}
