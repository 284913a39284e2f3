/*
 * Decodes a photo file into a Bitmap and cuts out the rectangle given by corners. It returns null
 * when the file cannot be decoded.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

public final class ImageUtils {
    public static Bitmap decodeBitmap(String imagePath) {
        return BitmapFactory.decodeFile(imagePath);
    }

    public static Bitmap crop(String imagePath, Rect corners) {
        Bitmap photo = decodeBitmap(imagePath);
        // createBitmap throws IllegalArgumentException if the rectangle reaches outside the photo.
        return photo == null ? null : Bitmap.createBitmap(photo, corners.left, corners.top, corners.width(), corners.height());
    }
}
