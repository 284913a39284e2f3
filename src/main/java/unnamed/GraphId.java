/*
 * Wraps an id string; FACTORY is one static GraphIdFactory.
 */
package unnamed;

public final class GraphId {
    public static final GraphIdFactory FACTORY = new GraphIdFactory();

    public final String value;

    public GraphId(String value) {
        this.value = value;
    }
}
