/*
 * Single-method contract that limits a long position to some range.
 */
package unnamed;

public interface PositionMapper
{
    long clampToRange(long position);
}
