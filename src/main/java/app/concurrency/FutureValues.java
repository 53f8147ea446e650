package app.concurrency;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import util.Checks;

/** Reads the outcome of futures. */
public final class FutureValues {
    private FutureValues() {
    }

    /**
     * The value of a future that is done, without waiting; one that isn't done throws
     * IllegalStateException, a cancelled one CancellationException.
     */
    public static Object getDone(Future<?> future) throws ExecutionException {
        Checks.checkState(future.isDone());
        boolean interrupted = false;
        try {
            // Retries get after an interrupt; the future is already done, so get returns without
            // blocking.
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    // The interrupt is remembered and restored in finally, so callers still see
                    // the thread as interrupted.
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
