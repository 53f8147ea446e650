package app.model;

/** Names one generation of a unit of work. */
public class WorkId {
    public final String specId;
    public final int generation;

    /**
     * generation tells apart runs of the same spec id.
     */
    public WorkId(String specId, int generation) {
        this.specId = specId;
        this.generation = generation;
    }
}
