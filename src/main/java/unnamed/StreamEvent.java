/*
 * Immutable record around one payload; equality and hashing follow that payload.
 */
package unnamed;

public record StreamEvent(Object payload) {
}
