package app.media;

/** Identifies a media period in the timeline by its period's uid; events carry it as it is. */
public class PeriodId {
    public final Object periodUid;

    public PeriodId(Object periodUid) {
        // No equals override here, so two ids with equal uids are different map keys.
        this.periodUid = periodUid;
    }
}
