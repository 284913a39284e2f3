/*
 * Marker interface with no methods for values an update target applies.
 */
package unnamed;

public interface Update {
}
