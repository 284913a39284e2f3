/*
 * Accepts a final result through its single finish method.
 */
package unnamed;

public interface CompletionTarget {
    void finish(Object result);
}
