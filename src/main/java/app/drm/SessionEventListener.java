package app.drm;

import app.media.PeriodId;

/** Listens to a DRM session's events. */
public interface SessionEventListener {
    void onSessionAcquired(int windowIndex, PeriodId periodId, int state);
}
