/*
 * Declares an empty marker interface for message types.
 */
package unnamed;

public interface Message
{
}
