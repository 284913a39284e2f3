package unnamed;

import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

/**
 * Renders the input texture to the output surfaces, on its GL thread once initialized.
 */
public class GlRenderer {
    public final List<Surface> outputSurfaces = new ArrayList<>();
    public boolean initialized;
    public Thread glThread;
    public int textureName;

    public void registerOutputSurface(Surface surface) {
        // Duplicates aren't checked, so a surface registered twice is listed twice.
        outputSurfaces.add(surface);
    }
}
