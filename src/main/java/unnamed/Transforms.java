/*
 * Applies the function to each item in order into a new list of equal size, leaving the input list
 * untouched.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class Transforms {
    public static List map(List items, Function function) {
        ArrayList mapped = new ArrayList(items.size());
        for (Object item : items) {
            mapped.add(function.apply(item));
        }
        return mapped;
    }
}
