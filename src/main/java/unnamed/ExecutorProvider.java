/*
 * Returns the shared DirectExecutor instance on every call instead of creating a new one.
 */
package unnamed;

public final class ExecutorProvider {
    public static DirectExecutor directExecutor() {
        return DirectExecutor.INSTANCE;
    }
}
