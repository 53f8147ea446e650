package ui;

import android.content.Context;
import android.content.ContextWrapper;

/** The context of the screen that hosts attachments. */
public class HostContext extends ContextWrapper {
  /**
   * Calls such as getCacheDir go to the base context.
   */
  public HostContext(Context base) {
    super(base);
  }
}
