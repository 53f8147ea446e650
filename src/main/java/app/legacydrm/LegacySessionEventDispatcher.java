package app.legacydrm;

import app.legacymedia.LegacyPeriodId;

/** Sends DRM session events of one period to the legacy player's listeners. */
public class LegacySessionEventDispatcher {
    public final int windowIndex;
    public final LegacyPeriodId periodId;

    /**
     * Fixed at construction: one dispatcher per window and legacy period.
     */
    public LegacySessionEventDispatcher(int windowIndex, LegacyPeriodId periodId) {
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }
}
