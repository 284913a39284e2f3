/*
 * Immutable pair of a graph config and its id.
 */
package unnamed;

public final class Graph {
    public final GraphConfig config;
    public final GraphId id;

    public Graph(GraphConfig config, GraphId id) {
        this.config = config;
        this.id = id;
    }
}
