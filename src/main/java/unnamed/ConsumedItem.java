/*
 * Memberless marker type; Cursor is one type that implements it.
 */
package unnamed;

public interface ConsumedItem {
}
