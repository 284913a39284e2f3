/*
 * Marker interface with no members; implementers only gain the ActionRequest type.
 */
package unnamed;

public interface ActionRequest {
}
