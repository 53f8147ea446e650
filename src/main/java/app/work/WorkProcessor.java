package app.work;

import app.bridge.DispatchRunnable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import workimpl.WorkRunner;

/** Keeps the runner of each unit of work by its spec id, and the listeners that hear it executed. */
public class WorkProcessor {
    public static final String TAG = "Processor";

    public final Object lock = new Object();
    public final List<ExecutionListener> executionListeners = new ArrayList<>();
    private final Map<String, WorkRunner> runners = new HashMap<>();

    /** Registers the runner; once its future is done, the outcome is handled on the executor. */
    public void enqueue(WorkRunner runner, Executor executor) {
        synchronized (lock) {
            // A second runner for the same spec id replaces the first in the map.
            runners.put(runner.workSpec.id, runner);
        }
        // Added outside the lock, since the listener may run at once when the future is already
        // done.
        runner.future.addListener(new DispatchRunnable(this, runner.future, runner, 14), executor);
    }

    public WorkRunner findRunner(String specId) {
        return runners.get(specId);
    }

    public void removeRunner(String specId) {
        runners.remove(specId);
    }
}
