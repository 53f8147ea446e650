package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.dispatch.DispatchTask;

import java.util.concurrent.Executor;

import util.NetworkTypeWatcher;

/** Kind 7: on a connectivity change, the owner (a NetworkTypeWatcher) maps the network anew. */
public final class TaskReceiver extends BroadcastReceiver {
  public final Object owner;
  public final int kind;

  public TaskReceiver(Object owner, int kind) {
    this.owner = owner;
    this.kind = kind;
  }

  /**
   * Does no work on the receiver's thread: the mapping runs on the watcher's executor as
   * DispatchTask 13. The owner must be a NetworkTypeWatcher, or the cast throws.
   */
  @Override
  public void onReceive(Context context, Intent intent) {
    ((Executor) ((NetworkTypeWatcher) owner).executor).execute(new DispatchTask(13, this, context));
  }
}
