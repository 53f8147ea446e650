/*
 * Builds a spec's WorkId from its id and its generation.
 */
package app.workdb;

import app.model.WorkId;

/** Helpers for work specs. */
public final class WorkSpecs {
    private WorkSpecs() {
    }

    public static WorkId generationalId(WorkSpec spec) {
        return new WorkId(spec.id, spec.generation);
    }
}
