/*
 * Holds an untyped config object given at construction.
 */
package unnamed;

public class RequestEncoder
{
    public final Object config;

    public RequestEncoder(Object config)
    {
        this.config = config;
    }
}
