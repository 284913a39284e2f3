package unnamed;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import java.util.HashMap;
import java.util.Map;

/**
 * Takes camera frames on an input surface and renders them to its output surfaces on the GL thread.
 */
public class FrameProcessor implements SurfaceTexture.OnFrameAvailableListener {
    public final GlRenderer renderer;
    public final Handler glHandler;
    public final GlExecutor glExecutor;
    public final Map<OutputSurface, Surface> outputSurfaces = new HashMap<>();
    /**
     * Counts live inputs; each input closer decrements it after releasing.
     */
    public int inputSurfaceCount;
    public TransformInfo transformInfo;

    public FrameProcessor(GlRenderer renderer, Handler glHandler) {
        this.renderer = renderer;
        this.glHandler = glHandler;
        glExecutor = new GlExecutor(glHandler);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Latches the newest frame into the texture. This must run on the thread that owns the
        // texture's GL context.
        surfaceTexture.updateTexImage();
    }
}
