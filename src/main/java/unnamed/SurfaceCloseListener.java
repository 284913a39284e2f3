/*
 * Unregisters one output surface when run: it drops the output from its processor's map and the
 * mapped Surface from that processor's renderer.
 */
package unnamed;

import android.view.Surface;

import java.util.Map;

/**
 * Takes a closing output off its processor (kind 1) or dual processor (kind 2) and its renderer.
 */
public final class SurfaceCloseListener implements Runnable {
    public final int kind;
    public final Object processor;
    public final OutputSurface output;

    public SurfaceCloseListener(int kind, Object processor, OutputSurface output) {
        this.kind = kind;
        this.processor = processor;
        this.output = output;
    }

    @Override
    public void run() {
        // Only kind 1 means a single processor; any other kind is cast to the dual processor.
        Map<OutputSurface, Surface> outputs = kind == 1 ? ((FrameProcessor) processor).outputSurfaces
                : ((DualFrameProcessor) processor).outputSurfaces;
        GlRenderer renderer = kind == 1 ? ((FrameProcessor) processor).renderer : ((DualFrameProcessor) processor).renderer;
        // An output missing from the map yields null, and null is then what the renderer is asked
        // to remove.
        renderer.outputSurfaces.remove(outputs.remove(output));
    }
}
