package futures;

import async.ResultSettableFuture;

/** A worker's future: a ResultSettableFuture that the work runner completes. */
public class WorkFuture extends ResultSettableFuture {
}
