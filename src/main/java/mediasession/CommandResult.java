package mediasession;

import android.os.Bundle;

/** The outcome of a session command: a result code (0 success, 1 cancelled, -1 failed) and extras. */
public class CommandResult {
  public final int resultCode;
  /**
   * Always the shared empty Bundle, so toBundle never carries any extras.
   */
  public final Bundle extras = Bundle.EMPTY;

  public CommandResult(int resultCode) {
    this.resultCode = resultCode;
  }

  /** The result as it is sent to a remote controller. */
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    // The receiving side reads the result back by these two keys.
    bundle.putInt("resultCode", resultCode);
    bundle.putBundle("extras", extras);
    return bundle;
  }
}
