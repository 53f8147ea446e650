package compat;

/** The app on the other side of a session connection. */
public class RemoteUser {
  public final String packageName;
  /**
   * pid and uid of the process on the other side.
   */
  public final int pid;
  public final int uid;

  public RemoteUser(String packageName, int pid, int uid) {
    this.packageName = packageName;
    this.pid = pid;
    this.uid = uid;
  }
}
