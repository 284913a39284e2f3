/*
 * Encodes an object using a context argument and returns nothing.
 */
package unnamed;

public interface ValueEncoder {
    void encode(Object obj, Object context);
}
