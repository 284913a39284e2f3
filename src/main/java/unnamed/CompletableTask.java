/*
 * Something that can be completed with a value and reports a boolean outcome.
 */
package unnamed;

public interface CompletableTask {
    boolean complete(Object value);
}
