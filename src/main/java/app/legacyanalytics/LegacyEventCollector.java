package app.legacyanalytics;

import app.analytics.EventCollector;
import app.legacy.LegacyPeriod;
import app.legacy.LegacyPlayer;

/** Collects the legacy player's analytics events, the same way as EventCollector. */
public class LegacyEventCollector extends EventCollector<LegacyPlayer> {
    public LegacyEventCollector(LegacyPlayer player) {
        // Each collector gets a fresh LegacyPeriod for its tracker to fill in.
        super(player, new LegacyPeriod());
    }
}
