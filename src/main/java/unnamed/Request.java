/*
 * Holds the EventContext that a request belongs to.
 */
package unnamed;

public class Request
{
    public final EventContext owner;

    public Request(EventContext owner)
    {
        this.owner = owner;
    }
}
