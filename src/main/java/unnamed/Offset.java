/*
 * Immutable pair of float displacements along x and y.
 */
package unnamed;

public class Offset
{
    public final float dx, dy;

    public Offset(float dx, float dy)
    {
        this.dx = dx;
        this.dy = dy;
    }
}
