package app.legacymedia;

import app.media.LoadData;

/** Listens to a legacy media source's load events. */
public interface LegacySourceListener {
    /**
     * data is passed on as given, like the non-legacy load event.
     */
    void onLoadData(int windowIndex, LegacyPeriodId periodId, LoadData data);
}
