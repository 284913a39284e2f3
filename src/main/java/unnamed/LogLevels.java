/*
 * Reports whether warnings are loggable under the CXCP tag.
 */
package unnamed;

import android.util.Log;

public final class LogLevels {
    public static boolean isWarnEnabled() {
        return Log.isLoggable("CXCP", Log.WARN);
    }
}
