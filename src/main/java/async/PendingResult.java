package async;

import java.util.concurrent.CompletableFuture;

/** A result that completes later; callers wait on it with get() or chain on it. */
public class PendingResult extends CompletableFuture<Object> {
}
