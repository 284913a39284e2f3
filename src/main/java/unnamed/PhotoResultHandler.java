package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import biz.cunning.cunning_document_scanner.fallback.DocumentScannerActivity;

import java.util.function.Consumer;

/**
 * Adds the taken photo as a page with the corners found in it. The bitmap and kind are accepted
 * but not stored.
 */
public final class PhotoResultHandler implements Consumer<Rect> {
    public final DocumentScannerActivity activity;
    public final String path;

    public PhotoResultHandler(DocumentScannerActivity activity, String path, Bitmap bitmap, int kind) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void accept(Rect corners) {
        // Pages are appended in the order calls arrive. A second call adds the same path again.
        activity.n0.add(new DocumentPage(path, corners));
    }
}
