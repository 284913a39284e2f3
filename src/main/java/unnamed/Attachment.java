/*
 * Marker interface with no members; its only role is the Attachment type.
 */
package unnamed;

public interface Attachment {
}
