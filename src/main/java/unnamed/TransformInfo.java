/*
 * Marker interface with no methods; transform details pass as this type.
 */
package unnamed;

public interface TransformInfo {
}
