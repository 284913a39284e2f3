package unnamed;

import android.graphics.Rect;

/**
 * A scanned page: the photo's file and the document's corners in it.
 */
public final class DocumentPage {
    public final String imagePath;
    /**
     * As a Rect this is one axis-aligned box, not four free corner points.
     */
    public final Rect corners;

    public DocumentPage(String imagePath, Rect corners) {
        this.imagePath = imagePath;
        this.corners = corners;
    }
}
