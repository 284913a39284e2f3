/*
 * Immutable, untyped bundle of a request's URL, API key and body.
 */
package unnamed;

public class TransportRequest
{
    public final Object url, apiKey, body;

    public TransportRequest(Object url, Object apiKey, Object body)
    {
        this.url = url;
        this.apiKey = apiKey;
        this.body = body;
    }
}
