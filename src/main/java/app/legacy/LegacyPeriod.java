package app.legacy;

import app.player.TimelinePeriod;

/** A period of the legacy player's timeline. */
public class LegacyPeriod extends TimelinePeriod {
}
