package workimpl;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import futures.WorkFuture;

/** Runs one worker; future is the outer result that a cancel of the work goes to. */
public final class WorkRunner {
  public final ConstraintTrackingWorker worker;
  public final WorkFuture future = new WorkFuture();

  public WorkRunner(ConstraintTrackingWorker worker) {
    this.worker = worker;
  }
}
