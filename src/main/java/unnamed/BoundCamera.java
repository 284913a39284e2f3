/*
 * Anything that can report its camera info as an OutputConfig.
 */
package unnamed;

public interface BoundCamera {
    OutputConfig cameraInfo();
}
