/*
 * Applies the function to each element in order and returns a new list of the results, one per
 * element.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListMapper {
    public static List<Object> map(ObjectFunction function, List<?> list) {
        List<Object> mapped = new ArrayList<>(list.size());
        for (Object item : list) {
            mapped.add(function.invoke(item));
        }
        return mapped;
    }
}
