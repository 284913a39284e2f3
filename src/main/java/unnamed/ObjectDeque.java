/*
 * A LinkedList of arbitrary objects under its own type name.
 */
package unnamed;

import java.util.LinkedList;

public final class ObjectDeque extends LinkedList<Object> {
}
