/*
 * Stateless class that exposes one shared instance through INSTANCE.
 */
package unnamed;

public final class EmptyContext {
    public static final EmptyContext INSTANCE = new EmptyContext();
}
