/*
 * Empty marker interface for graph configurations.
 */
package unnamed;

public interface GraphConfig {
}
