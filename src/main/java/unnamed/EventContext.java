/*
 * Wraps a single event, fixed when the context is created.
 */
package unnamed;

public class EventContext
{
    public final Event event;

    public EventContext(Event event)
    {
        this.event = event;
    }
}
