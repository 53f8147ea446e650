package app.workdb;

/** A unit of work as it is stored: its id, and the generation that each update of it raises. */
public class WorkSpec {
    public final String id;
    /**
     * Keeps successive updates of one id apart.
     */
    public final int generation;

    public WorkSpec(String id, int generation) {
        this.id = id;
        this.generation = generation;
    }
}
