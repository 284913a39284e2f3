/*
 * Logs a message at error level under the tag "Errors".
 */
package unnamed;

import android.util.Log;

public final class Errors {
    public static void reportError(String message) {
        Log.e("Errors", message);
    }
}
