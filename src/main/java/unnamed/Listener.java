/*
 * Declares a callback that handles one value of any type.
 */
package unnamed;

public interface Listener
{
    void handle(Object value);
}
