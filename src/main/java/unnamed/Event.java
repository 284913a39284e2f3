/*
 * Empty marker interface for events; it declares no methods.
 */
package unnamed;

public interface Event
{
}
