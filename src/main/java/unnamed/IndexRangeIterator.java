/*
 * Iterates an arithmetic progression from first toward last inclusive, moving in the direction
 * given by the sign of step.
 */
package unnamed;

import java.util.Iterator;

public final class IndexRangeIterator implements Iterator<Integer> {
    public final int last;
    public final int step;
    public boolean hasNext;
    public int next;

    public IndexRangeIterator(int first, int last, int step) {
        this.last = last;
        this.step = step;
        this.next = first;
        // A positive step needs first <= last, and any other step needs first >= last; for example
        // (5, 1, -2) yields 5, 3, 1.
        this.hasNext = step > 0 ? first <= last : first >= last;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public Integer next() {
        return nextInt();
    }

    public int nextInt() {
        if (!hasNext) {
            throw new NoSuchItemException("The range has no more values.");
        }
        int value = next;
        next += step;
        // Recomputed after each step: (1, 4, 2) returns 1, then 3, and then next becomes 5, which
        // is greater than 4, so iteration ends.
        hasNext = step > 0 ? next <= last : next >= last;
        return value;
    }
}
