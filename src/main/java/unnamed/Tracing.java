package unnamed;

import android.os.Trace;

public final class Tracing {
    public static boolean isEnabled() {
        return Trace.isEnabled();
    }

    // Trace section names are cut to the 127 characters that the platform takes.
    public static String sectionName(String name) {
        // A 200-character name keeps its first 127 characters; shorter names come back unchanged.
        return name.length() <= 127 ? name : name.substring(0, 127);
    }
}
