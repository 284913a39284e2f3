/*
 * Downloads an image from a URL into a Bitmap, blocking the caller. The future and task fields are
 * not set in this class, and close cancels the future.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Future;

public final class ImageDownload {
    public final URL url;
    public Future<?> future;
    public PendingTask task;

    public ImageDownload(URL url) {
        this.url = url;
    }

    // At most 1 MiB is read.
    public Bitmap blockingDownload() throws IOException {
        byte[] bytes;
        try (InputStream input = url.openStream()) {
            // Reading one byte past the limit (1048577) shows whether the body is larger than
            // 1048576 bytes.
            bytes = input.readNBytes(1048577);
        }
        // An oversized body and bytes that fail to decode both lead to the IOException below; a 2
        // MiB file, for example, reads 1048577 bytes and is rejected without decoding.
        Bitmap bitmap = bytes.length > 1048576 ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            throw new IOException("Failed to download image from " + url);
        }
        return bitmap;
    }

    public void close() {
        // Passing true interrupts the running download; future must already be set, or this throws
        // NullPointerException.
        future.cancel(true);
    }
}
