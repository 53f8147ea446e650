package app.legacyanalytics;

import app.legacymedia.LegacyPeriodId;

/** Collects the legacy player's analytics events. */
public interface LegacyEventCollector {
    /** A DRM session was acquired for the period; state is the session's state. */
    void onSessionAcquired(int windowIndex, LegacyPeriodId periodId, int state);
}
