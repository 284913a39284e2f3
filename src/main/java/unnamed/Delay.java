/*
 * Memberless marker interface with nothing to implement.
 */
package unnamed;

public interface Delay {
}
