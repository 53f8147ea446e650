package app.legacy;

import app.legacyanalytics.LegacyEventCollector;

/** Holds the legacy player's analytics collector that queue updates go to. */
public class LegacyCollectorHolder {
    /**
     * Typed as the legacy collector, unlike CollectorHolder's wildcard collector.
     */
    public final LegacyEventCollector collector;

    public LegacyCollectorHolder(LegacyEventCollector collector) {
        this.collector = collector;
    }
}
