package app.bridge;

import app.analytics.EventCollector;

/** Holds the analytics collector that queue updates go to. */
public class CollectorHolder {
    /**
     * The wildcard lets it hold a collector for any PlayerHandle subtype, legacy ones included.
     */
    public final EventCollector<?> collector;

    public CollectorHolder(EventCollector<?> collector) {
        this.collector = collector;
    }
}
