/*
 * A HashMap of options copied from the given map at construction.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class MutableOptions extends HashMap<String, Object> {
    public MutableOptions(Map<String, Object> options) {
        super(options);
    }
}
