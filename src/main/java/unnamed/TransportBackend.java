/*
 * Immutable pairing of a request encoder with an integer read timeout.
 */
package unnamed;

public class TransportBackend
{
    public final RequestEncoder encoder;
    public final int readTimeout;

    public TransportBackend(RequestEncoder encoder, int readTimeout)
    {
        this.encoder = encoder;
        this.readTimeout = readTimeout;
    }
}
