package app.drm;

import app.media.PeriodId;

/** Sends DRM session events of one period to its listeners. */
public class SessionEventDispatcher {
    public final int windowIndex;
    public final PeriodId periodId;

    /**
     * Fixed at construction, so one dispatcher serves exactly one window and period.
     */
    public SessionEventDispatcher(int windowIndex, PeriodId periodId) {
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }
}
