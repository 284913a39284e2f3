/*
 * Collects items in order into a list presized for the expected count, then builds a BuiltSeq from
 * an array copy. add returns the builder so that calls can be chained.
 */
package unnamed;

import java.util.ArrayList;

public final class SeqBuilder {
    public final ArrayList<Object> items;

    public SeqBuilder(int expectedSize) {
        items = new ArrayList<>(expectedSize);
    }

    public SeqBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public BuiltSeq build() {
        return new BuiltSeq(items.toArray());
    }
}
