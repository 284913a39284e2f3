/*
 * List of built requests, appended in the order they are built.
 */
package unnamed;

import java.util.ArrayList;

public final class RequestTracker {
    public final ArrayList<BuiltRequest> requests = new ArrayList<>();
}
