package app.futures;

import async.ObservableFuture;

/** A result that runs listeners once it is done: async.ObservableFuture under this package's name. */
public interface ListenableResult<V> extends ObservableFuture<V> {
}
