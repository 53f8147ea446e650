package app.player;

import java.util.List;

/**
 * The player as analytics read it: its current timeline, as the uids of its periods in order, and
 * the index of the playing period in it.
 */
public class PlayerHandle {
    private final List<Object> timeline;
    /**
     * Has to index the list that getCurrentTimeline returns.
     */
    public int currentPeriodIndex;

    public PlayerHandle(List<Object> timeline) {
        this.timeline = timeline;
    }

    /**
     * Returns the held list itself, so changes to it show up here.
     */
    public List<Object> getCurrentTimeline() {
        return timeline;
    }
}
