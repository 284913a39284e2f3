/*
 * Reads string and boolean parameters from a Bundle.
 */
package unnamed;

import android.os.Bundle;

public final class NotificationParams {
    public final Bundle data;

    public NotificationParams(Bundle data) {
        this.data = data;
    }

    public String getString(String key) {
        return data.getString(key);
    }

    public boolean getBoolean(String key) {
        String value = data.getString(key);
        // Accepts "1" or "true" in any letter case; null and any other value give false.
        return "1".equals(value) || Boolean.parseBoolean(value);
    }
}
