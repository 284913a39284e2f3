/*
 * Thin wrapper over one InputContentInfo: each method forwards to it, and unwrap returns the
 * wrapped object itself.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public class ContentInfoSource
{
    public final InputContentInfo info;

    public ContentInfoSource(InputContentInfo info)
    {
        this.info = info;
    }

    public void requestPermission()
    {
        // Asks the system for temporary read access to the content URI, needed before that URI is
        // read.
        info.requestPermission();
    }

    public Object unwrap()
    {
        return info;
    }

    public ClipDescription description()
    {
        return info.getDescription();
    }

    public Uri contentUri()
    {
        return info.getContentUri();
    }

    public Uri linkUri()
    {
        return info.getLinkUri();
    }
}
