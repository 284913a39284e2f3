/*
 * Marker interface with no methods, used for the items that a Registry holds.
 */
package unnamed;

public interface Registration {
}
