package unnamed;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * A saved page's file and its decoded photo.
 */
public final class ImageResult implements Serializable {
    public final String imagePath;
    /**
     * Transient: the bitmap is not serialized and is null in a deserialized copy.
     */
    public final transient Bitmap bitmap;

    public ImageResult(String imagePath, Bitmap bitmap) {
        this.imagePath = imagePath;
        this.bitmap = bitmap;
    }
}
