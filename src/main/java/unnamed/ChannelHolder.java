/*
 * Keeps the object it was built from in a final field.
 */
package unnamed;

public class ChannelHolder
{
    public final Object origin;

    public ChannelHolder(Object origin)
    {
        this.origin = origin;
    }
}
