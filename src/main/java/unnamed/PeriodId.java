package unnamed;

/**
 * A media period: its uid, and the ad group it plays (-1 for content).
 */
public final class PeriodId {
    public final Object periodUid;
    public final int adGroupIndex;

    public PeriodId(Object periodUid, int adGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
    }

    // An ad's position is its own; a content position is shifted into the window.
    public boolean usesDirectPosition() {
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object o) {
        // Two content periods (-1) with the same uid are equal, as are two with the same ad group.
        return o instanceof PeriodId && ValueUtils.areEqual(periodUid, ((PeriodId) o).periodUid)
                && adGroupIndex == ((PeriodId) o).adGroupIndex;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal ids hash alike.
        return 31 * ValueUtils.hash(periodUid) + adGroupIndex;
    }
}
