package app.analytics;

import app.media.LoadData;
import app.media.PeriodId;
import app.player.PlayerHandle;
import app.player.TimelinePeriod;
import app.queue.PeriodQueueTracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Collects the player's analytics events in the order they came; periodQueue tracks its periods. */
public class EventCollector<P extends PlayerHandle> {
    public final PeriodQueueTracker periodQueue;
    public final P player;
    /** Each event as its name, window index, period id and the event's own value. */
    public final List<List<Object>> events = new ArrayList<>();

    public EventCollector(P player, TimelinePeriod period) {
        this.player = player;
        // The period goes to the tracker, which keeps it as the object to fill in while the
        // current period is looked up.
        this.periodQueue = new PeriodQueueTracker(period);
    }

    /** A DRM session was acquired for the period; state is the session's state. */
    public void onSessionAcquired(int windowIndex, PeriodId periodId, int state) {
        // Each row comes from Arrays.asList and has a fixed size, so adding to a row throws.
        events.add(Arrays.asList("sessionAcquired", windowIndex, periodId, state));
    }

    public void onLoadData(int windowIndex, PeriodId periodId, LoadData data) {
        events.add(Arrays.asList("loadData", windowIndex, periodId, data));
    }

    public void onSessionError(int windowIndex, PeriodId periodId, Exception error) {
        events.add(Arrays.asList("sessionError", windowIndex, periodId, error));
    }
}
