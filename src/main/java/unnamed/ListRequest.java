/*
 * Holds one function object given at construction.
 */
package unnamed;

public final class ListRequest {
    public final ObjectFunction source;

    public ListRequest(ObjectFunction source) {
        this.source = source;
    }
}
