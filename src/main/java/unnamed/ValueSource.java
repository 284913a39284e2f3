/*
 * Interface without methods; it serves only as a type.
 */
package unnamed;

public interface ValueSource
{
}
