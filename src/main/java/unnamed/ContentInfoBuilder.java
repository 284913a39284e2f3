/*
 * Builder contract for content info: set the link and extras, then build.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public interface ContentInfoBuilder
{
    void setLinkUri(Uri linkUri);

    void setExtras(Bundle extras);

    Object build();
}
