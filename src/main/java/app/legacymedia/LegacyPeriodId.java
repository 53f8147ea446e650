package app.legacymedia;

import app.media.PeriodId;

/** Identifies a media period in the legacy player's timeline, the same way as PeriodId. */
public class LegacyPeriodId extends PeriodId {
    public LegacyPeriodId(Object periodUid) {
        // Matching goes by periodUid, so findCurrent treats it like any PeriodId.
        super(periodUid);
    }
}
