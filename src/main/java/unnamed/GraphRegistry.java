/*
 * Keeps the graphs it creates in a list, alongside a closed flag and a lock object.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class GraphRegistry {
    public final Object lock = new Object();
    public boolean closed;
    public final List<Graph> graphs = new ArrayList<>();

    /**
     * Appends every new graph, even one whose id repeats; this method neither takes the lock nor
     * reads closed.
     */
    public Graph createGraph(GraphConfig config, GraphId id) {
        Graph graph = new Graph(config, id);
        graphs.add(graph);
        return graph;
    }
}
