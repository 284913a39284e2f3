package unnamed;

/**
 * A renderer blending a primary and a secondary input texture.
 */
public final class DualRenderer extends GlRenderer {
    /**
     * Texture names of the two inputs that the renderer blends.
     */
    public int primaryTexture, secondaryTexture;
}
