/*
 * Takes one ConsumedValue through its single accept method.
 */
package unnamed;

public interface DeferredConsumer {
    void accept(ConsumedValue value);
}
