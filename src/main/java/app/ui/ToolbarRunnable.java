package app.ui;

/**
 * Lays a ToolbarLayout's toolbars out again: kind 1 after its compact mode flipped, kind 2 after a
 * width change in one-row mode.
 */
public final class ToolbarRunnable implements Runnable {
  public final ToolbarLayout target;
  public final int kind;

  public ToolbarRunnable(ToolbarLayout target, int kind) {
    this.target = target;
    this.kind = kind;
  }

  @Override
  public void run() {
    // Both kinds do the same, since layoutToolbars reads compact itself.
    target.layoutToolbars();
  }
}
