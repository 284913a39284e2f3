/*
 * Mutable record of float x and y, an observer and an origin object.
 */
package unnamed;

public class Cursor implements ConsumedItem
{
    public float x, y;
    public Observer observer;
    public Object origin;
}
