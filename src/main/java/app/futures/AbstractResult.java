package app.futures;

import async.ResultSettableFuture;

/**
 * A ResultSettableFuture read under the name state: null while pending, then the same outcome as
 * value (a CancelledMarker once cancelled).
 */
public abstract class AbstractResult extends ResultSettableFuture {
    public volatile Object state;

    protected AbstractResult() {
        // Runs inline on the thread that completes the future; state stays null until then.
        addListener(() -> state = value, Runnable::run);
    }

    public boolean complete(Object result) {
        return set(result);
    }
}
