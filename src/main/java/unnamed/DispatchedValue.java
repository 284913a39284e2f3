/*
 * Marker interface with no methods; dispatch tasks carry values of this type to a listener host.
 */
package unnamed;

public interface DispatchedValue {
}
