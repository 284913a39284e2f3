/*
 * Builds a BuiltSeq from a copy of the given array or of a collection's elements, so later changes
 * to the source do not show in it.
 */
package unnamed;

import java.util.Collection;

public final class ImmutableSeq {
    public static BuiltSeq asList(Object[] items) {
        return new BuiltSeq(items.clone());
    }

    public static BuiltSeq copyOf(Collection items) {
        return new BuiltSeq(items.toArray());
    }
}
