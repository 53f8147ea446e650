/*
 * Stand-in for WorkManager's ConstraintTrackingWorker, with the shortened member names that this
 * project uses: a worker that runs its delegate's work only while its constraints are met. No
 * registry serves the library with these members.
 */
package androidx.work.impl.workers;

import futures.WorkFuture;

public class ConstraintTrackingWorker {
  /** Guards y and z. */
  public final Object x = new Object();
  /** Set when the constraints stopped being met: the work is to be retried. */
  public boolean y;
  /** The worker's result, completed from the delegate's work. */
  public final WorkFuture z = new WorkFuture();

  public WorkFuture startWork() {
    // Starts nothing, unlike the real worker.
    return z;
  }
}
