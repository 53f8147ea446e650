package app.futures;

import java.util.concurrent.Executor;

/** Runs each task at once on the thread that hands it over. */
public enum InlineExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable task) {
        // No queueing: the task ends before execute returns, and its exceptions reach the caller.
        task.run();
    }
}
