/*
 * Reports a done result's outcome to a command callback: the value goes to onSuccess and any
 * failure to onFailure, never both.
 */
package app.futures;

import app.commands.CommandCallback;
import app.concurrency.FutureValues;

import java.util.concurrent.ExecutionException;

/** Added to a result as its listener (kind 0): the callback hears how the result ended. */
public class FutureListener implements Runnable {
    public final int kind;
    private final ListenableResult future;
    private final CommandCallback callback;

    public FutureListener(int kind, ListenableResult future, CommandCallback callback) {
        this.kind = kind;
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object value;
        try {
            value = FutureValues.getDone(future);
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(value);
    }
}
