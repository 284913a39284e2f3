/*
 * Two guards that throw IllegalStateException. The first fires when the initialized flag differs
 * from expected, so passing true requires a ready renderer and false requires an unset one. The
 * second fires when the current thread is not the given GL thread.
 */
package unnamed;

public final class GlChecks {
    public static void checkInitialized(boolean initialized, boolean expected) {
        if (initialized != expected) {
            throw new IllegalStateException(expected ? "Renderer is not initialized" : "Renderer is already initialized");
        }
    }

    public static void checkThread(Thread glThread) {
        if (Thread.currentThread() != glThread) {
            throw new IllegalStateException("Method call must be called on the GL thread");
        }
    }
}
