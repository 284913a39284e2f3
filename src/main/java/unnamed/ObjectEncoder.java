/*
 * Declares encoding a value through an untyped encoding context.
 */
package unnamed;

public interface ObjectEncoder {
    void encode(Object value, Object context);
}
