/*
 * Fixed-size List view over the given array: writes to the array show in the list, the inherited
 * set rejects changes, and get throws on an out-of-range index.
 */
package unnamed;

import java.util.AbstractList;

public final class BuiltSeq extends AbstractList<Object> {
    public final Object[] items;

    public BuiltSeq(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
