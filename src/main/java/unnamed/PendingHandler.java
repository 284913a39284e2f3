/*
 * Callback contract that receives a ValueProvider to handle.
 */
package unnamed;

public interface PendingHandler {
    void handle(ValueProvider provider);
}
