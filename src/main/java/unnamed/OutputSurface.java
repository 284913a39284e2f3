package unnamed;

import android.view.Surface;

import java.util.concurrent.Executor;

/**
 * An output of a frame processor: its surface, and whom to tell when it is to close.
 */
public final class OutputSurface {
    public final Surface surface;
    public Executor closeExecutor;
    public Runnable closeListener;

    public OutputSurface(Surface surface) {
        this.surface = surface;
    }

    /**
     * Each call replaces any earlier executor and listener; the surface returned is always the
     * same.
     */
    public Surface getSurface(Executor executor, Runnable listener) {
        closeExecutor = executor;
        closeListener = listener;
        return surface;
    }
}
