package async;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A future that runs listeners, each on its executor, once it is done. */
public interface ObservableFuture<V> extends Future<V> {
  /**
   * The listener runs on the executor, even when added after completion.
   */
  void addListener(Runnable listener, Executor executor);
}
