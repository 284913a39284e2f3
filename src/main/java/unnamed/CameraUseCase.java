/*
 * Holds a use case's layered output configs and its bound camera, builds merged configs, and runs
 * the registered listeners when notified.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class CameraUseCase {
    public final int kind;
    public OutputConfig baseConfig;
    public OutputConfig currentConfig;
    public OutputConfig extendedConfig;
    public OutputConfig overrideConfig;
    public BoundCamera camera;
    public final List<Runnable> listeners = new ArrayList<>();

    public CameraUseCase(int kind, OutputConfig baseConfig) {
        this.kind = kind;
        this.baseConfig = baseConfig;
        // currentConfig starts out as the very same object as baseConfig.
        this.currentConfig = baseConfig;
    }

    public ConfigBuilder configBuilder(OutputConfig config) {
        return new UseCaseConfigBuilder(kind, new MutableOptions(config.options));
    }

    public BoundCamera boundCamera() {
        return camera;
    }

    /** Later layers win: the camera's options, then the base, extended and override configs. */
    public OutputConfig mergeConfigs(OutputConfig cameraInfo, OutputConfig extended, OutputConfig override) {
        MutableOptions merged = new MutableOptions(cameraInfo.options);
        // baseConfig comes from the field, not a parameter, and null layers are skipped, so a
        // missing extended or override config simply adds nothing.
        for (OutputConfig layer : new OutputConfig[] {baseConfig, extended, override}) {
            if (layer != null) {
                merged.putAll(layer.options);
            }
        }
        return new OutputConfig(merged);
    }

    public void notifyUpdated() {
        // Listeners run in insertion order on the caller's thread; one that throws stops those
        // after it.
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
