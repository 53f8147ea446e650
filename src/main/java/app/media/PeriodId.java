package app.media;

/** Identifies a media period in the timeline; events carry it as it is. */
public class PeriodId {
}
