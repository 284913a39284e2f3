/*
 * Immutable holder for the Context it was built with.
 */
package unnamed;

import android.content.Context;

public class Config
{
    public final Context context;

    public Config(Context context)
    {
        this.context = context;
    }
}
