package mediasession;

import java.util.ArrayList;
import java.util.List;

import v4.QueueItem;

/** Does a session controller's queue work: attached items are queued when it flushes. */
public class ControllerDelegate {
  public final List<QueueItem> queue = new ArrayList<>();
  private final List<QueueItem> pending = new ArrayList<>();

  public void attach(SessionController controller, QueueItem item) {
    // The item waits here and isn't in queue until flush.
    pending.add(item);
  }

  public void flush() {
    // Order is kept: pending items follow those already queued, and a flush with nothing pending
    // changes nothing.
    queue.addAll(pending);
    pending.clear();
  }
}
