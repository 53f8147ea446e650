package worklog;

/** Log tags of the work runners. */
public final class WorkerTags {
  public static final String TAG = "ConstraintTrkngWrkr";

  private WorkerTags() {
  }
}
