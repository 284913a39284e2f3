/*
 * Immutable record of one playback update: the new state, a count of operation acknowledgements,
 * and whether a position discontinuity occurred along with its reason code.
 */
package unnamed;

public final class PlaybackUpdate {
    public final PlaybackState newState;
    public final int operationAcks;
    public final boolean positionDiscontinuity;
    public final int discontinuityReason;

    public PlaybackUpdate(PlaybackState newState, int operationAcks, boolean positionDiscontinuity, int discontinuityReason) {
        this.newState = newState;
        this.operationAcks = operationAcks;
        this.positionDiscontinuity = positionDiscontinuity;
        this.discontinuityReason = discontinuityReason;
    }
}
