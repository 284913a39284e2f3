/*
 * Immutable session settings that wrap the RequestParameters returned by the getter.
 */
package unnamed;

public final class SessionSettings {
    public final RequestParameters parameters;

    public SessionSettings(RequestParameters parameters) {
        this.parameters = parameters;
    }

    public RequestParameters getParameters() {
        return parameters;
    }
}
