/*
 * Raw HashMap whose only addition is a constructor taking the initial capacity.
 */
package unnamed;

import java.util.HashMap;

public class CompactMap extends HashMap {
    public CompactMap(int capacity) {
        super(capacity);
    }
}
