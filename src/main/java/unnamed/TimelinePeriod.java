/*
 * Mutable holder of a period's position within its window.
 */
package unnamed;

public final class TimelinePeriod {
    public long positionInWindowUs;
}
