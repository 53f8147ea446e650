package app.legacymedia;

/** Identifies a media period in the legacy player's timeline; events carry it as it is. */
public class LegacyPeriodId {
}
