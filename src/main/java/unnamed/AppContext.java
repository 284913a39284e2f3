/*
 * Process-wide mutable static slot for an Android Context; it stays null until something assigns
 * it.
 */
package unnamed;

import android.content.Context;

public final class AppContext {
    public static Context context;
}
