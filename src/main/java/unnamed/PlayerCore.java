/*
 * Holds a player's mutable state: the current PlaybackState, an event collector, a list of source
 * holders, a reusable TimelinePeriod, and fields for pending acknowledgements, discontinuities and
 * a masking window and position. updatePlaybackState replaces the current state with the one
 * passed in.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A player's state as its playback updates apply to it.
 */
public class PlayerCore {
    public final EventCollector eventCollector = new EventCollector();
    public final List<SourceHolder> holders = new ArrayList<>();
    public final TimelinePeriod period = new TimelinePeriod();
    public PlaybackState playbackState;
    public int pendingOperationAcks;
    public boolean pendingDiscontinuity;
    public int pendingDiscontinuityReason;
    public int maskingWindowIndex;
    public long maskingPositionMs;

    public void updatePlaybackState(PlaybackState newState, int timelineChangeReason, boolean forceBuffering,
            int discontinuityReason, long discontinuityWindowStartPositionUs, int ignored, boolean repeatCurrentMediaItem) {
        // Only the state is replaced; none of the other arguments touch any field here.
        playbackState = newState;
    }
}
