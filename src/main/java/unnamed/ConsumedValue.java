/*
 * Memberless marker type, the parameter type of DeferredConsumer.accept.
 */
package unnamed;

public interface ConsumedValue {
}
