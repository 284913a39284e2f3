/*
 * Passes every setter and build straight to the framework ContentInfo.Builder, so build returns a
 * real ContentInfo made from the clip and source.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public class ContentInfoBuilderApi31 implements ContentInfoBuilder
{
    final ContentInfo.Builder builder;

    public ContentInfoBuilderApi31(ClipData clip, int source)
    {
        // The ContentInfo.Builder constructor needs API 31 or above, so this class must only be
        // created there.
        builder = new ContentInfo.Builder(clip, source);
    }

    @Override
    public void setLinkUri(Uri linkUri)
    {
        builder.setLinkUri(linkUri);
    }

    @Override
    public void setExtras(Bundle extras)
    {
        builder.setExtras(extras);
    }

    @Override
    public Object build()
    {
        return builder.build();
    }
}
