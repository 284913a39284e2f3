/*
 * Declares a callback that accepts one item of any type.
 */
package unnamed;

public interface ItemConsumer {
    void dispatchToConsumer(Object item);
}
