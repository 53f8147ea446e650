package workimpl;

import app.dispatch.DispatchTask;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Runs its tasks one after another on the given executor, in the order they came. */
public final class SerialRunner implements Executor {
  private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
  private final Executor executor;
  private Runnable active;

  public SerialRunner(Executor executor) {
    this.executor = executor;
  }

  @Override
  public synchronized void execute(Runnable task) {
    // Each task moves on to the next one when it ends (DispatchTask id 6).
    tasks.add(new DispatchTask(6, this, task));
    // Starts a task only when none runs; otherwise the running task's end starts the next.
    if (active == null) {
      scheduleNext();
    }
  }

  public synchronized void scheduleNext() {
    // poll gives null on an empty queue, which clears active, so the next execute starts at once.
    active = tasks.poll();
    if (active != null) {
      executor.execute(active);
    }
  }
}
