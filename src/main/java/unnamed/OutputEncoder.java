/*
 * Declares an empty marker interface for output encoders.
 */
package unnamed;

public interface OutputEncoder {
}
