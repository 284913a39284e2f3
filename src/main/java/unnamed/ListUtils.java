/*
 * Static helper that tests list membership through the list's equals-based contains.
 */
package unnamed;

import java.util.List;

public final class ListUtils {
    public static boolean containsElement(List<?> list, Object element) {
        return list.contains(element);
    }
}
