package app.sources;

import app.media.PeriodId;

/** Sends a legacy media source's events of one period to its listeners. */
public class LegacySourceDispatcher {
    /**
     * Both fields are final, so one dispatcher serves one period only.
     */
    public final int windowIndex;
    /** A legacymedia.LegacyPeriodId. */
    public final PeriodId periodId;

    public LegacySourceDispatcher(int windowIndex, PeriodId periodId) {
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }
}
