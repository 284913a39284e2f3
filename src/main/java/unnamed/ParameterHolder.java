/*
 * Holds one final set of request parameters.
 */
package unnamed;

public final class ParameterHolder {
    public final RequestParameters parameters;

    public ParameterHolder(RequestParameters parameters) {
        this.parameters = parameters;
    }
}
