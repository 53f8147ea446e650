package mediasession;

import java.util.ArrayList;
import java.util.List;

/** The session's queue of submitted tasks, in order. */
public class TaskQueue {
  public final List<SessionTask> tasks = new ArrayList<>();

  public void submit(SessionTask task) {
    // Appends, keeping submission order; a task submitted twice appears twice.
    tasks.add(task);
  }
}
