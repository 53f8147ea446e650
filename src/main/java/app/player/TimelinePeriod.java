package app.player;

/** A period of the timeline, filled in when it is looked up: its uid. */
public class TimelinePeriod {
    /**
     * Overwritten by each lookup, so read it right after the lookup.
     */
    public Object uid;
}
