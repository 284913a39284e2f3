package unnamed;

import java.util.Map;

/**
 * A timeline as the uids of its periods, each with its position in its window (µs).
 */
public class MediaTimeline {
    public final Map<Object, Long> periodPositions;

    public MediaTimeline(Map<Object, Long> periodPositions) {
        this.periodPositions = periodPositions;
    }

    public boolean isEmpty() {
        return periodPositions.isEmpty();
    }

    public void getPeriodByUid(Object uid, TimelinePeriod period) {
        // Fills the given period in place; only its position is set.
        period.positionInWindowUs = periodPositions.get(uid);
    }
}
