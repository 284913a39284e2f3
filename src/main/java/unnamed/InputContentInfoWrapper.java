/*
 * Holds one content object of any type, set at construction.
 */
package unnamed;

public class InputContentInfoWrapper
{
    public final Object content;

    public InputContentInfoWrapper(Object content)
    {
        this.content = content;
    }
}
