/*
 * Checked exception with a fixed message saying the image could not be loaded.
 */
package unnamed;

public final class ImageLoadException extends Exception {
    public ImageLoadException() {
        super("Unable to load the image");
    }
}
