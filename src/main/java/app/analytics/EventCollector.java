package app.analytics;

import app.media.PeriodId;

/** Collects playback analytics events. */
public interface EventCollector {
    /** A DRM session was acquired for the period; state is the session's state. */
    void onSessionAcquired(int windowIndex, PeriodId periodId, int state);
}
