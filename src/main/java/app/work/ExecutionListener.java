package app.work;

import app.model.WorkId;

/** Hears that work has executed and whether it is to run again. */
public interface ExecutionListener {
    /**
     * workId carries the spec's generation as well as its id.
     */
    void onExecuted(WorkId workId, boolean reschedule);
}
