package unnamed;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

/**
 * A request for an input surface of a size; it keeps the surface given and tells a transform
 * listener of the input's transform.
 */
public final class InputRequest {
    /**
     * Guards the transform listener and executor, which the closer clears under this lock.
     */
    public final Object lock = new Object();
    public final Size resolution;
    public final boolean isPrimary;
    public TransformInfo transformInfo;
    public TransformationCallback transformListener;
    public Executor transformExecutor;
    public Surface surface;
    public Executor resultExecutor;
    public Runnable resultListener;

    public InputRequest(Size resolution, boolean isPrimary) {
        this.resolution = resolution;
        this.isPrimary = isPrimary;
    }

    /**
     * Stores without checks; a second call replaces the earlier surface and listener.
     */
    public void provideSurface(Surface surface, Executor executor, Runnable listener) {
        this.surface = surface;
        resultExecutor = executor;
        resultListener = listener;
    }
}
