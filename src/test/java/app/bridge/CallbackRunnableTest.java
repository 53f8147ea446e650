/*
 * Drives CallbackRunnable with a target, a code, a payload and a kind, and checks what each kind
 * does. The kinds route session events to collectors and listeners, hand a code to a poster, flag
 * unreleased listeners, show an account's size, widen a touch area, open a list dialog, start
 * camera capture and send session results as messages. Robolectric's main looper runs posted work
 * only when idle() is called, so tests can tell inline effects from posted ones.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.text.format.Formatter;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.analytics.EventCollector;
import app.common.ListenerEntry;
import app.drm.SessionEventDispatcher;
import app.legacyanalytics.LegacyEventCollector;
import app.legacydrm.LegacySessionEventDispatcher;
import app.legacymedia.LegacyPeriodId;
import app.listeners.ListenerHolder;
import app.media.PeriodId;
import app.messaging.MessagePoster;
import app.model.LegacyEventBridge;
import app.session.ControllerImplBase;
import app.session.RemoteSession;
import app.session.SessionResult;
import async.ResultSettableFuture;
import attachments.AttachmentManager;
import chat.delta.rpc.Rpc;
import ui.HostContext;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CallbackRunnableTest {
  /**
   * Gives each test a fresh root folder, under which the account-size test builds an account
   * directory.
   */
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  /**
   * Records what the test callbacks receive, in call order, for comparison with the expected
   * lists.
   */
  private final List<Object> calls = new ArrayList<>();

  /**
   * Runs the task inline on the calling thread; anything it posts to the main looper still waits
   * for idle().
   */
  private static void run(Object target, int code, Object payload, int kind) {
    new CallbackRunnable(target, code, payload, kind).run();
  }

  /**
   * Drains the paused main looper so that posted work runs.
   */
  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void sessionAcquiredReachesCollectorsAndListeners() {
    PeriodId period = new PeriodId("p");
    LegacyPeriodId legacyPeriod = new LegacyPeriodId("q");
    EventCollector<?> collector = new EventCollector<>(null, null);
    LegacyEventCollector legacy = new LegacyEventCollector(null);
    EventRecorder listener = new EventRecorder();
    // Kinds 0 and 4 reach the collectors and take the id from the pair (3). Kinds 1 and 6 reach
    // the listener with the dispatcher's own id (5 or 6). In every record the trailing number
    // equals the code passed.
    run(new EventBridge(new ListenerOwner(collector)), 2, Pair.create(3, period), 0);
    run(new SessionEventDispatcher(5, period), 2, listener, 1);
    run(new LegacyEventBridge(new ListenerOwner(legacy)), 4, Pair.create(3, legacyPeriod), 4);
    run(new LegacySessionEventDispatcher(6, legacyPeriod), 4, listener, 6);
    assertEquals(List.of(List.of("sessionAcquired", 3, period, 2)), collector.events);
    assertEquals(List.of(List.of("sessionAcquired", 3, legacyPeriod, 4)), legacy.events);
    assertEquals(List.of(List.of("sessionAcquired", 5, period, 2),
        List.of("sessionAcquired", 6, legacyPeriod, 4)), listener.events);
  }

  @Test
  public void posterHandlerHandlesCodeAndPayload() {
    // Kind 2 hands code 7 and payload "hi" unchanged to the poster's lambda.
    run(new MessagePoster((code, payload) -> calls.add(List.of(code, payload))), 7, "hi", 2);
    assertEquals(List.of(List.of(7, "hi")), calls);
  }

  @Test
  public void eventsReachUnreleasedListenersWithTheirFlags() {
    ListenerHolder holder = new ListenerHolder("a");
    ListenerHolder released = new ListenerHolder("b");
    released.released = true;
    // Kind 3 invokes only the unreleased holder with its name, adds code 5 to its flags and marks
    // it pendingFlush; the released holder is left untouched.
    run(new CopyOnWriteArraySet<>(List.of(holder, released)), 5,
        (app.listeners.ListenerEvent) calls::add, 3);
    assertEquals(List.of("a"), calls);
    assertEquals(java.util.Set.of(5), holder.flags);
    assertTrue(holder.pendingFlush);
    assertFalse(released.pendingFlush);

    // Code -1 adds no flag, but the listener is still marked and invoked.
    ListenerEntry entry = new ListenerEntry("c");
    // Kind 10 covers ListenerEntry with the same rules.
    run(new CopyOnWriteArraySet<>(List.of(entry)), -1, (app.common.ListenerInvocation) calls::add, 10);
    assertEquals(List.of("a", "c"), calls);
    assertTrue(entry.flags.isEmpty());
    assertTrue(entry.pendingFlush);
  }

  @Test
  public void accountSizeIsShownOnTheMainThreadAndAnUnknownAccountShowsNothing() throws Exception {
    // Account "3" holds 1500 bytes in blobs plus a 700-byte dc.db, so the expected size is 2200.
    File account = folder.newFolder("3", "blobs");
    Files.write(new File(account, "a.jpg").toPath(), new byte[1500]);
    Files.write(new File(account.getParentFile(), "dc.db").toPath(), new byte[700]);
    Rpc rpc = new Rpc(folder.getRoot());
    TextView text = new TextView(Robolectric.setupActivity(Activity.class));
    // Runs on its own thread and is joined. The text is still empty afterwards, which shows the
    // update was posted to the main looper and appears only after idle().
    Thread worker = new Thread(new CallbackRunnable(rpc, 3, text, 5));
    worker.start();
    worker.join();
    assertEquals("", text.getText().toString());
    idle();
    assertEquals(Formatter.formatShortFileSize(text.getContext(), 2200), text.getText().toString());

    // No folder exists for account 9, so the text keeps the 2200 shown before.
    run(rpc, 9, text, 5);
    idle();
    assertEquals(Formatter.formatShortFileSize(text.getContext(), 2200), text.getText().toString());
  }

  @Test
  public void touchAreaGrowsByCodeOnEverySide() {
    Activity activity = Robolectric.setupActivity(Activity.class);
    View view = new View(activity);
    View parent = new View(activity);
    // With bounds 10,20–30,40 and code 5, the touch area grows to 5,15–35,45. A down event at (6,
    // 44) falls inside it; one at (4, 30) lies left of x = 5.
    view.layout(10, 20, 30, 40);
    view.setOnTouchListener((v, e) -> true);
    run(view, 5, parent, 7);
    assertTrue(parent.getTouchDelegate().onTouchEvent(MotionEvent.obtain(0, 0, 0, 6, 44, 0)));
    assertFalse(parent.getTouchDelegate().onTouchEvent(MotionEvent.obtain(0, 0, 0, 4, 30, 0)));
  }

  @Test
  public void listDialogHandsTheTappedIndexWithTheCode() {
    // Kind 8 shows "Add from" with three items and a Cancel button; tapping item 1 hands (7, 1) to
    // the listener.
    run(Robolectric.setupActivity(Activity.class), 7,
        (app.selection.SelectionListener) (code, index) -> calls.add(List.of(code, index)), 8);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Add from", shadowOf(dialog).getTitle().toString());
    assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    assertEquals(3, shadowOf(dialog).getItems().length);
    shadowOf(dialog).clickOnItem(1);
    assertEquals(List.of(List.of(7, 1)), calls);
  }

  @Test
  public void imageCaptureReusesItsUriAndNeedsACameraApp() {
    Activity activity = Robolectric.setupActivity(Activity.class);
    AttachmentManager manager = new AttachmentManager(new HostContext(activity));
    // No installed activity handles IMAGE_CAPTURE yet, so kind 9 starts nothing.
    run(manager, 42, activity, 9);
    assertNull(shadowOf(activity).getNextStartedActivityForResult());

    ComponentName camera = new ComponentName("cam.app", "cam.app.Capture");
    IntentFilter filter = new IntentFilter("android.media.action.IMAGE_CAPTURE");
    filter.addCategory(Intent.CATEGORY_DEFAULT);
    // Registers a camera activity with a default-category IMAGE_CAPTURE filter so that capture can
    // resolve.
    shadowOf(activity.getPackageManager()).addActivityIfNotPresent(camera);
    shadowOf(activity.getPackageManager()).addIntentFilterForActivity(camera, filter);
    run(manager, 42, activity, 9);
    // The first successful capture stores its output uri. The second request reuses that same
    // instance, which assertSame checks on both intents.
    Uri uri = manager.captureUri;
    run(manager, 43, activity, 9);
    // The loop expects request 43 to come back before 42.
    for (int code : new int[] {43, 42}) {
      var started = shadowOf(activity).getNextStartedActivityForResult();
      assertEquals(code, started.requestCode);
      assertSame(uri, started.intent.getParcelableExtra("output"));
    }
  }

  @Test
  public void sessionResultIsSentCancelledAndFailedMapOrDroppedWithoutSession() {
    List<Message> sent = new ArrayList<>();
    // Copies each message, since the looper recycles the original after dispatch.
    Handler session = new Handler(Looper.getMainLooper(), m -> sent.add(Message.obtain(m)));
    ControllerImplBase controller = new ControllerImplBase(new Messenger(new Handler(Looper.getMainLooper())));
    controller.remoteSession = new RemoteSession(new Messenger(session));
    // The three futures give the expected results: done with SessionResult(0) sends resultCode 0,
    // cancelled sends 1 and failed sends -1.
    ResultSettableFuture done = new ResultSettableFuture();
    done.set(new SessionResult(0));
    ResultSettableFuture cancelled = new ResultSettableFuture();
    cancelled.cancel(false);
    ResultSettableFuture failed = new ResultSettableFuture();
    failed.setException(new IllegalStateException());
    run(controller, 11, done, 99);
    run(controller, 12, cancelled, 99);
    run(controller, 13, failed, 99);
    // The messages travel through a Messenger to a main-looper handler, so they arrive only once
    // the looper is drained.
    idle();
    assertEquals(3, sent.size());
    int[] expected = {0, 1, -1};
    for (int i = 0; i < 3; i++) {
      // Each code (11, 12, 13) becomes the message's what, in sending order.
      assertEquals(11 + i, sent.get(i).what);
      assertEquals(expected[i], sent.get(i).getData().getInt("resultCode"));
    }

    // Without a session the result is dropped.
    controller.remoteSession = null;
    // With no remote session, code 16 sends nothing and the count stays at 3.
    run(controller, 16, done, 99);
    idle();
    assertEquals(3, sent.size());
  }
}
