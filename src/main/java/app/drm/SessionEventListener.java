package app.drm;

import app.media.PeriodId;

/** Listens to a DRM session's events. */
public interface SessionEventListener {
    /**
     * state is the acquired session's state, passed on as given.
     */
    void onSessionAcquired(int windowIndex, PeriodId periodId, int state);

    void onSessionError(int windowIndex, PeriodId periodId, Exception error);
}
