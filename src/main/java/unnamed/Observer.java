/*
 * Declares an empty marker interface for observers.
 */
package unnamed;

public interface Observer
{
}
