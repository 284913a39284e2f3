/*
 * Immutable playback snapshot: a timeline, a PeriodId and two long positions, all set once in the
 * constructor.
 */
package unnamed;

public final class PlaybackState {
    public final MediaTimeline timeline;
    /**
     * An adGroupIndex of -1 here marks content rather than an ad.
     */
    public final PeriodId periodId;
    public final long periodPositionUs, currentPositionUs;

    public PlaybackState(MediaTimeline timeline, PeriodId periodId, long periodPositionUs, long currentPositionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.periodPositionUs = periodPositionUs;
        this.currentPositionUs = currentPositionUs;
    }
}
