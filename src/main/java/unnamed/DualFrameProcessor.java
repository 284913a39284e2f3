/*
 * Listens for frames on two surface textures that share one dual renderer, and glExecutor posts
 * work to glHandler. When either texture signals, the primary texture is updated first if it is
 * set, then the signalling one.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import java.util.HashMap;
import java.util.Map;

/**
 * A frame processor with two inputs; a frame of the secondary one renders both.
 */
public class DualFrameProcessor implements SurfaceTexture.OnFrameAvailableListener {
    public final DualRenderer renderer;
    public final Handler glHandler;
    public final GlExecutor glExecutor;
    public final Map<OutputSurface, Surface> outputSurfaces = new HashMap<>();
    /**
     * Open inputs; each DualSurfaceCloser run lowers this by one.
     */
    public int inputSurfaceCount;
    public SurfaceTexture primarySurfaceTexture, secondarySurfaceTexture;

    public DualFrameProcessor(DualRenderer renderer, Handler glHandler) {
        this.renderer = renderer;
        this.glHandler = glHandler;
        glExecutor = new GlExecutor(glHandler);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // With no primary set, only the signalling texture updates; if the primary itself signals,
        // it is updated twice.
        if (primarySurfaceTexture != null) {
            primarySurfaceTexture.updateTexImage();
        }
        surfaceTexture.updateTexImage();
    }
}
