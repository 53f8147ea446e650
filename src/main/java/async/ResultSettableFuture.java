/*
 * Every completion goes through finish, which swaps value from an expected state to the outcome
 * under this object's monitor. So only the first of set, setException, cancel or the followed
 * future's listener wins. notifyAll wakes threads blocked in get, and listeners run after the
 * monitor is released.
 */
package async;

import app.futures.ListenableResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future that its owner completes: with a value, with a failure, with the outcome of another
 * future that it follows, or by cancelling it. value is null while pending and a Following while it
 * follows another future; once done it holds the result, a Failure or a CancelledState.
 */
public class ResultSettableFuture implements ListenableResult<Object> {
  /**
   * Stands for a null result, since a null value means pending; result() turns it back into null.
   */
  private static final Object NULL = new Object();

  public volatile Object value;
  private final List<Runnable> listeners = new ArrayList<>();

  public boolean set(Object result) {
    // False once anything has finished this future or it is following another one.
    return finish(null, result == null ? NULL : result);
  }

  public boolean setException(Throwable failure) {
    return finish(null, new Failure(failure));
  }

  /** Finishes with the other future's outcome once it is done; cancelling this cancels it too. */
  public boolean setFuture(ObservableFuture<?> future) {
    Following following = new Following(future);
    synchronized (this) {
      if (value != null) {
        return false;
      }
      value = following;
    }
    // Runnable::run completes this future on whichever thread completes the other. finish expects
    // this exact Following, so after a cancel it does nothing.
    future.addListener(() -> finish(following, outcomeOf(future)), Runnable::run);
    return true;
  }

  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    Object state = value;
    // While following, the Following must be the expected state; otherwise finish sees a non-null
    // value and refuses.
    if (!finish(state instanceof Following ? state : null, new CancelledState(mayInterruptIfRunning))) {
      return false;
    }
    // The followed future is cancelled only after this one's cancel has won.
    if (state instanceof Following) {
      ((Following) state).future.cancel(mayInterruptIfRunning);
    }
    return true;
  }

  @Override
  public void addListener(Runnable listener, Executor executor) {
    synchronized (this) {
      if (!isDone()) {
        // Each listener is wrapped so that it runs on its own executor; finish runs the wrappers
        // on the completing thread.
        listeners.add(() -> executor.execute(listener));
        return;
      }
    }
    // Already done: runs at once, outside the monitor, so an inline executor does not run the
    // listener while holding it.
    executor.execute(listener);
  }

  @Override
  public boolean isCancelled() {
    return value instanceof CancelledState;
  }

  @Override
  public boolean isDone() {
    Object state = value;
    return state != null && !(state instanceof Following);
  }

  @Override
  public synchronized Object get() throws InterruptedException, ExecutionException {
    while (!isDone()) {
      wait();
    }
    return result();
  }

  @Override
  public synchronized Object get(long timeout, TimeUnit unit)
      throws InterruptedException, ExecutionException, TimeoutException {
    // Waits against a deadline because a wait can end early. For example, with a 2 s timeout and
    // 0.5 s already spent, the next wait is for 1.5 s.
    long deadline = System.nanoTime() + unit.toNanos(timeout);
    while (!isDone()) {
      long left = deadline - System.nanoTime();
      if (left <= 0) {
        throw new TimeoutException();
      }
      TimeUnit.NANOSECONDS.timedWait(this, left);
    }
    return result();
  }

  private Object result() throws ExecutionException {
    Object state = value;
    if (state instanceof CancelledState) {
      throw new CancellationException();
    }
    if (state instanceof Failure) {
      throw new ExecutionException(((Failure) state).cause);
    }
    return state == NULL ? null : state;
  }

  private boolean finish(Object expected, Object outcome) {
    List<Runnable> done;
    synchronized (this) {
      if (value != expected) {
        return false;
      }
      value = outcome;
      // Copies and clears the listeners under the lock, so each one runs exactly once.
      done = new ArrayList<>(listeners);
      listeners.clear();
      notifyAll();
    }
    for (Runnable listener : done) {
      listener.run();
    }
    return true;
  }

  private static Object outcomeOf(Future<?> future) {
    try {
      Object result = future.get();
      return result == null ? NULL : result;
    } catch (CancellationException e) {
      return new CancelledState(false);
    } catch (ExecutionException e) {
      return new Failure(e.getCause());
    } catch (InterruptedException e) {
      // Restores the interrupt flag that catching the exception cleared, and records the
      // interruption as a failure.
      Thread.currentThread().interrupt();
      return new Failure(e);
    }
  }

  private static final class Following {
    final ObservableFuture<?> future;

    Following(ObservableFuture<?> future) {
      this.future = future;
    }
  }

  private static final class Failure {
    final Throwable cause;

    Failure(Throwable cause) {
      this.cause = cause;
    }
  }
}
