package app.legacydrm;

import app.legacymedia.LegacyPeriodId;

/** Listens to a DRM session's events in the legacy player. */
public interface LegacySessionEventListener {
    /**
     * Mirrors SessionEventListener but takes the legacy period id.
     */
    void onSessionAcquired(int windowIndex, LegacyPeriodId periodId, int state);

    void onSessionError(int windowIndex, LegacyPeriodId periodId, Exception error);
}
