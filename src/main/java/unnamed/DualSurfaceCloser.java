/*
 * Tears down one input of a DualFrameProcessor: it removes the frame listener, releases the
 * texture and then the surface, and lowers the processor's input count by one.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/**
 * Releases an input of a dual frame processor once it is no longer used.
 */
public final class DualSurfaceCloser implements Runnable {
    public final DualFrameProcessor processor;
    public final SurfaceTexture surfaceTexture;
    public final Surface surface;

    public DualSurfaceCloser(DualFrameProcessor processor, SurfaceTexture surfaceTexture, Surface surface) {
        this.processor = processor;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }

    @Override
    public void run() {
        // Clearing the listener first stops frame callbacks from reaching the processor for a
        // texture that is about to be released.
        surfaceTexture.setOnFrameAvailableListener(null);
        surfaceTexture.release();
        surface.release();
        processor.inputSurfaceCount--;
    }
}
