package unnamed;

/**
 * A playlist source with the timeline it last reported.
 */
public final class SourceHolder {
    /**
     * Replaced by a playback update; with a composite timeline the holder gets the child timeline.
     */
    public MediaTimeline timeline;
}
