package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;

public final class BitmapLoader {
    /** Throws when the file cannot be opened; returns null when it holds no image. */
    public static Bitmap loadBitmap(String path) throws IOException {
        // The stream is closed even when decoding fails or throws.
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
