package unnamed;

import android.net.Uri;

/**
 * Loads a URI; pending is set while a request is out.
 */
public abstract class UriLoader {
    /**
     * Kind 19 clears it before calling handleUri.
     */
    public boolean pending;

    public abstract void handleUri(Uri uri);
}
