/*
 * Static wrapper that logs a message at error level under a tag.
 */
package unnamed;

import android.util.Log;

public final class Logs {
    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
