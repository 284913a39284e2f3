/*
 * Work run with a MethodReference callback; it may throw any checked exception.
 */
package unnamed;

public interface CallbackTask {
    void run(MethodReference callback) throws Exception;
}
