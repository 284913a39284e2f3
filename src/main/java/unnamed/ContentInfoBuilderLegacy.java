package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/**
 * Before API 31 there is no framework content info: the built content is this record itself.
 */
public class ContentInfoBuilderLegacy implements ContentInfoBuilder
{
    /**
     * Set directly, since this builder has no constructor taking them.
     */
    public ClipData clip;
    public int source;
    public Uri linkUri;
    public Bundle extras;

    @Override
    public void setLinkUri(Uri linkUri)
    {
        this.linkUri = linkUri;
    }

    @Override
    public void setExtras(Bundle extras)
    {
        this.extras = extras;
    }

    @Override
    public Object build()
    {
        return this;
    }
}
