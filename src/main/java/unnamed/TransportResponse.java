/*
 * Immutable response summary holding a status code, a redirect URL and a wait time as a long.
 */
package unnamed;

import java.net.URL;

public class TransportResponse
{
    public final int status;
    public final URL redirect;
    public final long waitMillis;

    public TransportResponse(int status, URL redirect, long waitMillis)
    {
        this.status = status;
        this.redirect = redirect;
        this.waitMillis = waitMillis;
    }
}
