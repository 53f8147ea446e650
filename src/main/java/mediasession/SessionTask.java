package mediasession;

/** A session task waiting to be queued; cancelled before it is queued, it never is. */
public class SessionTask {
  /**
   * False by default; set it before queueing.
   */
  public boolean cancelled;
}
