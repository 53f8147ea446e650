package workimpl;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.workdb.WorkSpec;

import futures.WorkFuture;

/** Runs one worker for its spec; future is the outer result that a cancel of the work goes to. */
public final class WorkRunner {
  public final ConstraintTrackingWorker worker;
  public final WorkSpec workSpec;
  /**
   * Each runner makes its own future when it is built.
   */
  public final WorkFuture future = new WorkFuture();

  public WorkRunner(ConstraintTrackingWorker worker, WorkSpec workSpec) {
    this.worker = worker;
    this.workSpec = workSpec;
  }
}
