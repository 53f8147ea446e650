package app.queue;

import app.collect.FrozenList;
import app.legacy.LegacyPeriod;
import app.legacy.LegacyPlayer;
import app.legacymedia.LegacyPeriodId;
import app.media.PeriodId;
import app.player.PlayerHandle;
import app.player.TimelinePeriod;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tracks the player's queue of media periods: the one playing, the one being read, the one the
 * player is at now, and the timeline that each tracked period was last found in.
 */
public class PeriodQueueTracker {
    public List<PeriodId> queue = Collections.emptyList();
    public PeriodId playing;
    public PeriodId reading;
    public PeriodId current;
    /** Filled in while the current period is looked up. */
    public final TimelinePeriod period;
    public final Map<PeriodId, List<Object>> timelines = new HashMap<>();

    public PeriodQueueTracker(TimelinePeriod period) {
        this.period = period;
    }

    /**
     * The queued period that the player is at; with an empty queue, playing if the player is at
     * it. Null when the timeline is empty or no period matches.
     */
    public static PeriodId findCurrent(PlayerHandle player, FrozenList queue, PeriodId playing, TimelinePeriod period) {
        List<Object> timeline = player.getCurrentTimeline();
        // An empty timeline has no current period, so there is nothing to match.
        if (timeline.isEmpty()) {
            return null;
        }
        // The period is reused as scratch, so its uid is overwritten on every lookup.
        period.uid = timeline.get(player.currentPeriodIndex);
        // Queue order decides: the first id whose uid is the player's wins.
        for (Object id : queue) {
            if (period.uid.equals(((PeriodId) id).periodUid)) {
                return (PeriodId) id;
            }
        }
        // playing is a fallback only when the queue is empty; a non-empty queue with no match
        // gives null.
        return queue.isEmpty() && playing != null && period.uid.equals(playing.periodUid) ? playing : null;
    }

    public static PeriodId findCurrentLegacy(LegacyPlayer player, FrozenList queue, LegacyPeriodId playing, LegacyPeriod period) {
        return findCurrent(player, queue, playing, period);
    }

    /** Keeps the timeline for each tracked period whose uid it holds, and drops the others. */
    public void updateTimelines(List<Object> timeline) {
        // Cleared first so ids that are no longer tracked or no longer in the timeline lose their
        // entry.
        timelines.clear();
        List<PeriodId> tracked = new ArrayList<>(queue);
        // Nulls among playing, reading and current are skipped below; the same id object in both
        // is stored once.
        Collections.addAll(tracked, playing, reading, current);
        for (PeriodId id : tracked) {
            if (id != null && timeline.contains(id.periodUid)) {
                timelines.put(id, timeline);
            }
        }
    }

    public void updateLegacyTimelines(List<Object> timeline) {
        updateTimelines(timeline);
    }
}
