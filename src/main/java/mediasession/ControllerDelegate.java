package mediasession;

import java.util.ArrayList;
import java.util.List;

import v4.QueueItem;

/** Does a session controller's queue work: attached items are queued when it flushes. */
public class ControllerDelegate {
  public final List<QueueItem> queue = new ArrayList<>();
  public SessionController controller;
  private final List<QueueItem> pending = new ArrayList<>();

  public void attach(SessionController controller, QueueItem item) {
    this.controller = controller;
    pending.add(item);
  }

  public void flush() {
    queue.addAll(pending);
    pending.clear();
  }
}
