/*
 * Holds the GraphRegistry it was constructed with and defines no methods.
 */
package unnamed;

public final class GraphFactory {
    public final GraphRegistry registry;

    public GraphFactory(GraphRegistry registry) {
        this.registry = registry;
    }
}
