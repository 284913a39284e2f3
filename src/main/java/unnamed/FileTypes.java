/*
 * Maps a MIME type, or the extension of a URI's last path segment, to one of four container
 * constants. It returns -1 when nothing matches.
 */
package unnamed;

import android.net.Uri;

import java.util.Locale;

public final class FileTypes {
    public static final int MATROSKA = 6;
    public static final int MP4 = 8;
    public static final int TS = 11;
    public static final int AVI = 16;

    public static int fromMimeType(String mimeType) {
        // A null MIME type returns -1 here; switching on a null string would throw
        // NullPointerException.
        if (mimeType == null) {
            return -1;
        }
        // Matching is exact and case-sensitive, so "Video/MP4" gives -1, while "video/webm" gives
        // MATROSKA (6).
        switch (mimeType) {
            case "video/mp4":
            case "audio/mp4":
            case "application/mp4":
                return MP4;
            case "video/mp2t":
                return TS;
            case "video/x-matroska":
            case "audio/x-matroska":
            case "video/webm":
            case "audio/webm":
                return MATROSKA;
            case "video/x-msvideo":
                return AVI;
            default:
                return -1;
        }
    }

    public static int fromUri(Uri uri) {
        String name = uri.getLastPathSegment();
        // A null last segment, or a name with no dot, has no extension and returns -1.
        if (name == null || name.lastIndexOf('.') < 0) {
            return -1;
        }
        // Takes the text after the last dot and lower-cases it with the root locale, so the result
        // does not depend on the device language. For example, "Clip.MKV" becomes "mkv" and
        // returns MATROSKA (6).
        switch (name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT)) {
            case "mp4":
            case "m4a":
            case "m4v":
            case "mov":
                return MP4;
            case "ts":
                return TS;
            case "mkv":
            case "mka":
            case "webm":
                return MATROSKA;
            case "avi":
                return AVI;
            default:
                return -1;
        }
    }
}
