/*
 * Reports zoom ratio bounds and crop region, and applies or resets zoom with request options,
 * returning a pending result.
 */
package unnamed;

import android.graphics.Rect;

public interface ZoomCompat {
    float getMinZoomRatio();

    float getMaxZoomRatio();

    Rect getCropRegion();

    PendingResult applyZoomRatio(float zoomRatio, RequestOptions options);

    PendingResult resetZoom(RequestOptions options);
}
