/*
 * Produces an OutputConfig through its single build method.
 */
package unnamed;

public interface ConfigBuilder {
    OutputConfig build();
}
