/*
 * Robolectric tests that run DispatchTask with the media-session ids 15 to 24 and check the state
 * each run leaves behind. Each test builds a DispatchTask from an id, a target and an argument and
 * calls run() directly on the test thread, so each assertion reads the result of that one call.
 * The main-looper Handler is shared by the whole class, and none of these tests idles the looper,
 * so a message posted to it stays queued where hasMessages can see it.
 */
package app.dispatch;

import static org.junit.Assert.*;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.session.MediaSession;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.view.KeyEvent;
import async.ResultSettableFuture;
import compat.*;
import holder.ItemHolder;
import java.util.ArrayList;
import java.util.List;
import mediasession.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import v4.QueueItem;

/** The media-session jobs of DispatchTask. */
@RunWith(RobolectricTestRunner.class)
public class DispatchTaskSessionTest {
  private final Context context = RuntimeEnvironment.getApplication();
  /**
   * Posts to this handler are only queued and never run here; the callback test relies on that to
   * see message 13 still pending.
   */
  private final Handler main = new Handler(Looper.getMainLooper());

  @Test
  public void callbackRegistersOnceWithExtraBinderOrPending() {
    MediaSession session = new MediaSession(context, "test");
    List<ExtraCallbackStub> registered = new ArrayList<>();
    // The second argument collects the extra callbacks handed to the token; registered::add keeps
    // each one, so the list shows both which stub arrived and how many times.
    SessionToken token = new SessionToken(session.getSessionToken(), registered::add);
    LegacyControllerImpl withBinder = new LegacyControllerImpl(context, new SessionController(main));
    // Id 15 with a collecting token should register exactly one stub, store that same stub in
    // extraCallbacks under the controller callback, and leave message 13 on the main queue.
    new DispatchTask(15, withBinder, token).run();
    ControllerCallback callback = withBinder.controllerCallback;
    assertEquals(List.of(callback.extraCallback), registered);
    assertSame(callback.extraCallback, withBinder.controllerCompat.impl.extraCallbacks.get(callback));
    assertTrue(main.hasMessages(13));

    LegacyControllerImpl pending = new LegacyControllerImpl(context, new SessionController(main));
    // With a null collector nothing is registered: the callback is parked in pendingCallbacks and
    // its extraCallback stays null.
    new DispatchTask(15, pending, new SessionToken(session.getSessionToken(), null)).run();
    assertEquals(List.of(pending.controllerCallback), pending.controllerCompat.impl.pendingCallbacks);
    assertNull(pending.controllerCallback.extraCallback);
  }

  @Test
  public void queueItemAttachedOnApplicationLooperOnly() {
    SessionController controller = new SessionController(main);
    QueueItem item = new QueueItem("song", 7);
    // Id 16 with an ItemHolder should leave the item in the delegate's queue exactly once.
    new DispatchTask(16, new LegacyControllerImpl(context, controller), new ItemHolder(item)).run();
    assertEquals(List.of(item), controller.delegate.queue);
  }

  @Test
  public void sessionTasks() throws Exception {
    // The two tasks differ only in their cancelled flag, so id 17 must queue the first and drop
    // the second.
    SessionTask task = new SessionTask(), cancelled = new SessionTask();
    cancelled.cancelled = true;
    TaskQueue queue = new TaskQueue();
    new DispatchTask(17, task, queue).run();
    new DispatchTask(17, cancelled, queue).run();
    assertEquals(List.of(task), queue.tasks);

    SessionCore core = new SessionCore(null);
    boolean[] ran = {false};
    // The flag is already true when run() returns, so id 18 runs the Runnable inline rather than
    // posting it.
    new DispatchTask(18, core, (Runnable) () -> ran[0] = true).run();
    assertTrue(ran[0]);

    Binder binder = new Binder();
    // The binder supplier returns the same Binder used with id 23 below, which is how that run
    // finds this controller to remove.
    ConnectedController known = new ConnectedController(new RemoteUser("a", 1, 2), 0, 0, true, () -> binder, Bundle.EMPTY);
    core.currentController = known;
    ResultSettableFuture current = new ResultSettableFuture();
    // Id 20 completes the future with core.currentController, checked by identity.
    new DispatchTask(20, core, current).run();
    assertSame(known, current.get());

    Intent button = new Intent(Intent.ACTION_MEDIA_BUTTON)
        .setComponent(new ComponentName("app.player", "app.player.Service"))
        .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY));
    // Id 22 records the sender from the package of the intent's component.
    new DispatchTask(22, core, button).run();
    assertEquals("app.player", core.lastMediaButtonSender.remoteUser.packageName);

    ServiceStub stub = new ServiceStub();
    List<ConnectedController> controllers = stub.controllerManager.controllers;
    controllers.add(known);
    // Id 23 removes the controller whose binder matches the one given.
    new DispatchTask(23, stub, (ControllerBinder) () -> binder).run();
    assertTrue(controllers.isEmpty());
    // Added again so id 24 has an entry to remove; it must both drop it and mark it released.
    controllers.add(known);
    new DispatchTask(24, stub, known).run();
    assertTrue(controllers.isEmpty() && known.released);
  }

  @Test
  public void playerAttachedAndSnapshotBuilt() {
    MediaSession session = new MediaSession(context, "test");
    SessionCore core = new SessionCore(new LegacySessionStub(new SessionCompatImpl(session)));
    WrappedPlayer player = new WrappedPlayer();
    player.volume = 0.5f;
    player.deviceVolume = 3;
    player.availableCommands.add(22);
    // Id 19 attaches the player: it becomes the wrapper, gets the core's listener, and reaches the
    // legacy stub's bridge; the session is also made active.
    new DispatchTask(19, core, player).run();
    assertSame(player, core.playerWrapper);
    assertEquals(List.of(core.playerListener), player.listeners);
    assertSame(player, core.legacyStub.playerBridge.player);
    assertTrue(session.isActive());
    assertEquals(0.5f, core.playerSnapshot.volume, 0f);
    // The snapshot keeps the player's volume of 0.5 but reports deviceVolume 0, not the player's
    // 3.
    assertEquals(0, core.playerSnapshot.deviceVolume);
    // The core holds the player's own command set, checked by identity.
    assertSame(player.availableCommands, core.availableCommands);
  }

  @Test
  public void commandResultReachesReceiver() {
    List<Integer> codes = new ArrayList<>();
    // A ResultReceiver built with a null handler calls onReceiveResult inline on send, so codes is
    // filled by the time each run() returns.
    ResultReceiver receiver = new ResultReceiver(null) {
      @Override
      protected void onReceiveResult(int code, Bundle data) {
        codes.add(code);
      }
    };
    ResultSettableFuture done = new ResultSettableFuture(), cancelled = new ResultSettableFuture(),
        failed = new ResultSettableFuture();
    done.set(new CommandResult(0));
    cancelled.cancel(false);
    failed.setException(new RuntimeException("boom"));
    for (ResultSettableFuture future : List.of(done, cancelled, failed)) {
      new DispatchTask(21, future, receiver).run();
    }
    // One code per future in order: the completed one gives 0 from its CommandResult, the
    // cancelled one 1, the failed one -1.
    assertEquals(List.of(0, 1, -1), codes);
  }
}
