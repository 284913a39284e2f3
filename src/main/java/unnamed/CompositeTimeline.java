package unnamed;

import java.util.HashMap;

/**
 * The timelines of a playlist's sources, one after another.
 */
public final class CompositeTimeline extends MediaTimeline {
    public final MediaTimeline[] childTimelines;

    public CompositeTimeline(MediaTimeline... childTimelines) {
        super(new HashMap<>());
        this.childTimelines = childTimelines;
        // For a key found in several children, the later child's position wins.
        for (MediaTimeline child : childTimelines) {
            periodPositions.putAll(child.periodPositions);
        }
    }
}
