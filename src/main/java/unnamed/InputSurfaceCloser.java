/*
 * Steps run in order. The request's transform listener and executor are cleared under the
 * request's lock. Then the texture's frame listener is removed, the texture and surface are
 * released, and the processor's input count drops by one.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/**
 * Releases a frame processor's input once its request no longer uses it.
 */
public final class InputSurfaceCloser implements Runnable {
    public final FrameProcessor processor;
    public final InputRequest request;
    public final SurfaceTexture surfaceTexture;
    public final Surface surface;

    public InputSurfaceCloser(FrameProcessor processor, InputRequest request, SurfaceTexture surfaceTexture, Surface surface) {
        this.processor = processor;
        this.request = request;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }

    @Override
    public void run() {
        // Holding the request's lock clears both fields together, so other code holding that lock
        // never sees just one of them cleared.
        synchronized (request.lock) {
            request.transformListener = null;
            request.transformExecutor = null;
        }
        // Removing the listener before release keeps frame callbacks from arriving for a texture
        // that is already released.
        surfaceTexture.setOnFrameAvailableListener(null);
        surfaceTexture.release();
        surface.release();
        processor.inputSurfaceCount--;
    }
}
