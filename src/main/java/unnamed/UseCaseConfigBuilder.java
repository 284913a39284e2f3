/*
 * Each build copies the options into a new HashMap, so later option changes leave built configs
 * alone; the copy is shallow.
 */
package unnamed;

import java.util.HashMap;

public final class UseCaseConfigBuilder implements ConfigBuilder {
    public final int kind;
    public final MutableOptions options;

    public UseCaseConfigBuilder(int kind, MutableOptions options) {
        this.kind = kind;
        this.options = options;
    }

    @Override
    public OutputConfig build() {
        return new OutputConfig(new HashMap<>(options));
    }
}
