/*
 * Memberless interface; values are grouped only by implementing it.
 */
package unnamed;

public interface CompletionValue {
}
