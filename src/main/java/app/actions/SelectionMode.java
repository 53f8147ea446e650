package app.actions;

/** The mode in which the user selects items of a list; finish() ends it. */
public class SelectionMode {
    /**
     * Set only by finish(); nothing in this class sets it back to false.
     */
    public boolean finished;

    public void finish() {
        finished = true;
    }
}
