/*
 * Exercises DispatchRunnable, which takes a target, a payload, an extra argument and an integer
 * kind, and routes the call to behaviour chosen by the kind. Each test builds real or
 * Robolectric-backed objects and runs one dispatch through the run helper on the test thread. It
 * then asserts on the target's resulting state, on entries recorded in the shared calls list, or
 * on Android shadows such as toasts, pinned shortcuts and the audio manager. Work that lands on
 * the paused main looper only happens once idle runs, so tests that post messages call it before
 * asserting.
 */
package app.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.content.pm.*;
import android.graphics.drawable.Animatable;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.*;
import android.util.Pair;
import android.view.KeyEvent;
import android.widget.Checkable;

import app.actions.SelectionMode;
import app.activity.BaseActivity;
import app.analytics.EventCollector;
import app.audio.*;
import app.calls.CallAudioManager;
import app.collect.ListBuilder;
import app.conversation.*;
import app.dispatch.DispatchTask;
import app.drm.SessionEventDispatcher;
import app.emoji.EmojiConfigLoader;
import app.fontsetup.FontConfigFactory;
import app.futures.*;
import app.helpers.ContextHelper;
import app.legacy.*;
import app.legacyanalytics.LegacyEventCollector;
import app.legacydrm.LegacySessionEventDispatcher;
import app.legacymedia.LegacyPeriodId;
import app.loading.LoadCallback;
import app.media.*;
import app.model.LegacyEventBridge;
import app.player.*;
import app.remote.RemoteUserInfo;
import app.session.*;
import app.shortcuts.ShortcutSpec;
import app.sources.LegacySourceDispatcher;
import app.work.WorkProcessor;
import app.workdb.WorkSpec;
import com.b44t.messenger.DcContext;
import mediasession.SessionController;
import workimpl.*;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.thoughtcrime.securesms.ApplicationContext;
import org.thoughtcrime.securesms.WelcomeActivity;
import org.thoughtcrime.securesms.relay.RelayListActivity;
import org.webrtc.*;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
  /**
   * Gives each test a fresh directory that is deleted afterwards; the backup test creates its
   * files here.
   */
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  /**
   * Robolectric's application, used wherever a test needs system services or the package manager.
   */
  private final Context context = RuntimeEnvironment.getApplication();
  /**
   * Ordered log filled by callbacks and listeners; JUnit builds a new instance for each test
   * method, so it starts empty in every test.
   */
  private final List<Object> calls = new ArrayList<>();

  /**
   * Builds and runs the dispatcher on the calling thread, so inline work is finished when this
   * returns; anything posted to a looper or another thread still needs idle or a join.
   */
  private static void run(Object target, Object payload, Object extra, int kind) {
    new DispatchRunnable(target, payload, extra, kind).run();
  }

  /**
   * Runs the tasks already queued on the paused main looper; without it, posted toasts, messenger
   * sends and stub calls would not have happened when the assertions run.
   */
  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Asserts that get throws ExecutionException and unwraps it, so callers can compare the exact
   * cause object with assertSame.
   */
  private static Throwable failure(Future<?> future) {
    return assertThrows(ExecutionException.class, future::get).getCause();
  }

  @Test
  public void periodQueueTakesTheNewQueueAndUpdatesTimelines() {
    // The player sits on index 1, "b"; the assertions expect the first queued id as playing, the
    // extra as reading and b as current.
    PlayerHandle player = new PlayerHandle(List.of("a", "b"));
    player.currentPeriodIndex = 1;
    EventCollector<?> collector = new EventCollector<>(player, new TimelinePeriod());
    // reading shares b's name but must be unequal to it, because Set.of below throws on duplicate
    // elements and so needs three distinct keys.
    PeriodId a = new PeriodId("a"), b = new PeriodId("b"), reading = new PeriodId("b");
    run(new CollectorHolder(collector), new ListBuilder<>().add(a).add(b), reading, 0);
    var tracker = collector.periodQueue;
    assertEquals(List.of(a, b), tracker.queue);
    assertEquals(List.of(a, reading, b), Arrays.asList(tracker.playing, tracker.reading, tracker.current));
    assertEquals(Set.of(a, b, reading), tracker.timelines.keySet());

    // Kind 5 does the same for the legacy collector; with one queued id that is also the extra,
    // current is that same object.
    LegacyEventCollector legacy = new LegacyEventCollector(new LegacyPlayer(List.of("x")));
    LegacyPeriodId x = new LegacyPeriodId("x");
    run(new LegacyCollectorHolder(legacy), new ListBuilder<>().add(x), x, 5);
    assertSame(x, legacy.periodQueue.current);
  }

  @Test
  public void loadAndErrorEventsReachTheirCollectorOrListener() {
    LegacyPeriodId period = new LegacyPeriodId("p");
    LoadData data = new LoadData();
    Exception error = new Exception();
    EventCollector<?> collector = new EventCollector<>(null, null);
    LegacyEventCollector legacy = new LegacyEventCollector(null);
    EventRecorder listener = new EventRecorder();
    // The window index and period travel as a Pair; kinds 1 and 6 forward load data and kinds 2
    // and 7 forward errors, to the modern and legacy collectors through their bridges.
    Pair<Integer, PeriodId> at = Pair.create(1, period);
    run(new EventBridge(new ListenerOwner(collector)), at, data, 1);
    run(new EventBridge(new ListenerOwner(collector)), at, error, 2);
    run(new LegacyEventBridge(new ListenerOwner(legacy)), at, data, 6);
    run(new LegacyEventBridge(new ListenerOwner(legacy)), at, error, 7);
    // Here the dispatcher is the target and the listener rides as the payload; kinds 4 and 12
    // deliver the error and kind 19 the load data, each with the dispatcher's own index 1 and
    // period.
    run(new SessionEventDispatcher(1, period), listener, error, 4);
    run(new LegacySessionEventDispatcher(1, period), listener, error, 12);
    run(new LegacySourceDispatcher(1, period), listener, data, 19);
    // Expected entries use EventRecorder's layout of name, window index, period and argument; the
    // listener's list follows the order of the three dispatches above.
    List<Object> load = List.of("loadData", 1, period, data);
    List<Object> fail = List.of("sessionError", 1, period, error);
    assertEquals(List.of(load, fail), collector.events);
    assertEquals(List.of(load, fail), legacy.events);
    assertEquals(List.of(fail, fail, load), listener.events);
  }

  @Test
  public void relayListShowsTheRelaysWithTheSelectedOne() {
    RelayListActivity activity = Robolectric.setupActivity(RelayListActivity.class);
    // Kind 3 fills the activity's adapter from the payload list and checks the row equal to the
    // extra, here "r2" at position 1.
    run(activity, List.of("r1", "r2"), "r2", 3);
    assertFalse(((Checkable) activity.adapter.getView(0, null, null)).isChecked());
    assertTrue(((Checkable) activity.adapter.getView(1, null, null)).isChecked());
    // A null list empties the adapter instead of failing.
    run(activity, null, null, 3);
    assertEquals(0, activity.adapter.getCount());
  }

  @Test
  public void pinnedShortcutEndsTheActionModeAndAFailureShowsAToast() {
    BaseActivity activity = Robolectric.setupActivity(BaseActivity.class);
    ChatListFragment chats = new ChatListFragment();
    SelectionMode mode = chats.actionMode = new SelectionMode();
    // Kind 8 pins the shortcut through the activity; on success the selection mode is finished and
    // the fragment drops its reference to it.
    run(chats, activity, new ShortcutSpec("chat-7", "Ann", new Intent(Intent.ACTION_VIEW)), 8);
    assertTrue(mode.finished);
    assertNull(chats.actionMode);
    ShortcutManager shortcuts = activity.getSystemService(ShortcutManager.class);
    assertEquals("chat-7", shortcuts.getPinnedShortcuts().get(0).getId());

    // With pinning unsupported the request fails, the mode stays in place and a toast shows the
    // error text.
    shadowOf(shortcuts).setIsRequestPinShortcutSupported(false);
    chats.actionMode = mode;
    run(chats, activity, new ShortcutSpec("chat-8", "Bo", new Intent(Intent.ACTION_VIEW)), 8);
    assertSame(mode, chats.actionMode);
    assertEquals("ErrAddToHomescreen: requestPinShortcut() failed", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void resendFailureIsShownOnTheMainThread() throws Exception {
    BaseActivity activity = Robolectric.setupActivity(BaseActivity.class);
    MessageListFragment messages = new MessageListFragment();
    // Attaching the fragment gives it an activity to show toasts from.
    activity.getFragmentManager().beginTransaction().add(messages, "messages").commitNow();
    DcContext dc = new DcContext();
    int msg = dc.sendTextMsg(dc.createGroupChat(), "hi");
    run(messages, dc, new int[] {msg}, 9);
    // Id 99 was never sent, so this resend fails on the worker thread; the toast check before idle
    // shows the failure is posted to the main looper rather than shown from the worker.
    Thread worker = new Thread(new DispatchRunnable(messages, dc, new int[] {msg, 99}, 9));
    worker.start();
    worker.join();
    assertNull(ShadowToast.getLatestToast());
    idle();
    assertEquals("Message 99 not found.", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void groupMembersAreRemovedThenAdded() {
    GroupMembersFragment members = new GroupMembersFragment();
    DcContext dc = members.dcContext;
    members.chatId = dc.createGroupChat();
    int a = dc.createContact("A", "a@example.org");
    int b = dc.createContact("B", "b@example.org");
    int c = dc.createContact("C", "c@example.org");
    dc.addContactToChat(members.chatId, a);
    dc.addContactToChat(members.chatId, b);
    // Kind 10 removes the payload ids and adds the extra ids; the unknown 99 and the null entry
    // are tolerated and the null/null run changes nothing, so a leaves, b stays and c joins,
    // giving {b, c}.
    run(members, Arrays.asList(a, 99), Arrays.asList(c, null), 10);
    run(members, null, null, 10);
    assertArrayEquals(new int[] {b, c}, dc.getChatContacts(members.chatId));
  }

  @Test
  public void backupIsCopiedThenImportedAndAFailedCopyResets() throws Exception {
    WelcomeActivity failing = Robolectric.setupActivity(WelcomeActivity.class);
    failing.progress = new Animatable() {
      @Override public void start() {}
      @Override public void stop() { calls.add("stopped"); }
      @Override public boolean isRunning() { return true; }
    };
    // Kind 11 copies the backup from the Uri; the file does not exist, so the copy fails, the
    // progress animation is stopped and dropped, and the flag holder is enabled again.
    run(failing, null, Uri.fromFile(new File(folder.getRoot(), "missing")), 11);
    assertEquals(List.of("stopped"), calls);
    assertNull(failing.progress);
    assertTrue(ContextHelper.getFlagHolder(failing).enabled);

    WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
    // A one-byte file is enough for the copy to succeed and the import to mark the shared account
    // configured, after which the flag stays disabled.
    File backup = folder.newFile();
    Files.write(backup.toPath(), new byte[1]);
    DcContext account = ApplicationContext.instance.dcContext;
    assertFalse(account.configured);
    run(welcome, null, Uri.fromFile(backup), 11);
    assertTrue(account.configured);
    assertFalse(ContextHelper.getFlagHolder(welcome).enabled);
  }

  @Test
  public void callAudioPicksTheEarpieceWhenThereIsOneAndAppliesTheRoute() {
    CallAudioManager audio = new CallAudioManager(context);
    AudioManager manager = context.getSystemService(AudioManager.class);
    // The speaker is selected before any dispatch.
    audio.selectEndpoint(new AudioEndpoint(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER));
    AudioRouteRequest request = new AudioRouteRequest(AudioManager.MODE_IN_COMMUNICATION);
    // Kind 13 with no endpoint in the payload applies the requested mode, and speakerphone comes
    // on, matching the speaker chosen above.
    run(audio, null, request, 13);
    assertEquals(AudioManager.MODE_IN_COMMUNICATION, manager.getMode());
    assertTrue(manager.isSpeakerphoneOn());
    // Passing the earpiece routes audio to it, which turns speakerphone off.
    run(audio, new AudioEndpoint(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE), request, 13);
    assertFalse(manager.isSpeakerphoneOn());
  }

  @Test
  public void executedWorkLeavesTheProcessorAndListenersHearIt() {
    WorkProcessor processor = new WorkProcessor();
    // Records spec id, generation and the reschedule flag for each runner that finishes.
    processor.executionListeners.add((id, reschedule) -> calls.add(List.of(id.specId, id.generation, reschedule)));
    WorkRunner done = new WorkRunner(null, new WorkSpec("w1", 2));
    // Runnable::run executes completion callbacks inline, so setting the future finishes the
    // runner at once.
    processor.enqueue(done, Runnable::run);
    // Completing with false removes the runner and notifies with reschedule false.
    done.future.set(false);
    assertNull(processor.findRunner("w1"));
    // A failed result reschedules.
    WorkRunner failed = new WorkRunner(null, new WorkSpec("w2", 0));
    processor.enqueue(failed, Runnable::run);
    failed.future.setException(new Exception());
    assertEquals(List.of(List.of("w1", 2, false), List.of("w2", 0, true)), calls);
  }

  @Test
  public void emojiFontLoadsOnTheExecutorOrTheCallbackHearsTheFailure() throws Exception {
    LoadCallback callback = new LoadCallback() {
      @Override public void onLoaded(byte[] font) { calls.add(List.of(font.length, Thread.currentThread())); }
      @Override public void onFailed(Throwable error) { calls.add(error.getMessage()); }
    };
    // Single-thread pool that the loader shuts down when done, which the isShutdown and
    // awaitTermination checks depend on.
    ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    // Kind 15 with no font provider installed reports the failure message on the calling thread
    // and still shuts the pool down.
    run(new EmojiConfigLoader(context), callback, executor, 15);
    assertEquals(List.of("EmojiCompat font provider not available on this device."), calls);
    assertTrue(executor.isShutdown());

    // A system-flagged provider that answers the emoji font intent, backed by a three-byte stream,
    // lets the second load succeed.
    ProviderInfo provider = new ProviderInfo();
    provider.packageName = provider.name = provider.authority = "org.example.fonts";
    provider.applicationInfo = new ApplicationInfo();
    provider.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
    var packages = shadowOf(context.getPackageManager());
    packages.addOrUpdateProvider(provider);
    packages.addIntentFilterForProvider(new ComponentName(provider.packageName, provider.name),
        new IntentFilter(FontConfigFactory.ACTION_LOAD_EMOJI_FONT));
    shadowOf(context.getContentResolver()).registerInputStream(
        Uri.parse("content://org.example.fonts/emoji"), new ByteArrayInputStream(new byte[3]));
    executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    run(new EmojiConfigLoader(context), callback, executor, 15);
    // The load runs on the pool's thread, so wait for it to finish before reading calls.
    assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
    // Entry 1 follows the earlier failure message and holds the font length, 3, and the thread
    // that loaded it.
    assertEquals(3, ((List<?>) calls.get(1)).get(0));
    assertNotSame(Thread.currentThread(), ((List<?>) calls.get(1)).get(1));
  }

  @Test
  public void rendererStepsAddListenersAndWriteFrames() {
    EglRenderer renderer = new EglRenderer();
    CountDownLatch latch = new CountDownLatch(2);
    // Kinds 16 and 17 each register one listener and count the latch down once, taking it from 2
    // to 0.
    run(renderer, latch, new EglRenderer.FrameListener() {}, 16);
    run(renderer, latch, new EglRenderer.RenderListener() {}, 17);
    assertEquals(0, latch.getCount());
    assertEquals(2, renderer.frameListeners.size() + renderer.renderListeners.size());

    ByteArrayOutputStream out = new ByteArrayOutputStream();
    VideoFrame.I420Buffer buffer = new VideoFrame.I420Buffer(new byte[] {1, 2, 3, 4, 5, 6});
    // Kind 18 writes a FRAME header line and then the buffer's raw bytes to the stream.
    run(new VideoFileRenderer(out), buffer, new VideoFrame(buffer), 18);
    assertArrayEquals(new byte[] {'F', 'R', 'A', 'M', 'E', '\n', 1, 2, 3, 4, 5, 6}, out.toByteArray());
  }

  /**
   * Kind 20 with the source as target, a fresh completer as payload and the function as extra; the
   * completer is returned so callers can inspect how it was settled.
   */
  private static SettableResult transform(SettableResult source, ResultFunction function) {
    SettableResult completer = new SettableResult();
    run(source, completer, function, 20);
    return completer;
  }

  @Test
  public void transformedResultCompletesTheCompleter() throws Exception {
    // With the source set to 4, the completer should hold 4 × 10 = 40.
    ResultFunction times10 = value -> (Integer) value * 10;
    SettableResult source = new SettableResult();
    source.set(4);
    assertEquals(40, transform(source, times10).get());
    // A cancelled source cancels; a failed one, a throwing function and an unfinished source fail.
    SettableResult cancelled = new SettableResult();
    cancelled.cancel(false);
    assertTrue(transform(cancelled, times10).isCancelled());
    Exception cause = new Exception();
    SettableResult failed = new SettableResult();
    failed.setException(cause);
    assertSame(cause, failure(transform(failed, times10)));
    RuntimeException thrown = new RuntimeException();
    // The thrown exception itself, not a wrapper, becomes the completer's failure cause.
    assertSame(thrown, failure(transform(source, value -> { throw thrown; })));
  }

  @Test
  public void pendingSessionTaskRunsUnlessCancelledAndCompletes() throws Exception {
    SerialRunner serial = new SerialRunner(Runnable::run);
    // With Runnable::run as executor the serial runner runs tasks inline, so the task's entry is
    // visible immediately.
    DispatchTask task = new DispatchTask(6, serial, (Runnable) () -> calls.add("task"));
    SessionResult result = new SessionResult(0);
    SettableResult pending = new SettableResult();
    // Kind 21 completes the pending result with the session result and runs the task.
    run(pending, task, result, 21);
    assertSame(result, pending.get());
    SettableResult cancelled = new SettableResult();
    cancelled.cancel(false);
    // A cancelled result skips the task, so calls ends with a single "task".
    run(cancelled, task, result, 21);
    assertEquals(List.of("task"), calls);
  }

  @Test
  public void customCommandIsSentOnlyWhileAMatchingOneIsAvailable() {
    SessionController controller = new SessionController(new Handler(Looper.getMainLooper()));
    List<Message> sent = new ArrayList<>();
    Bundle args = new Bundle();
    args.putInt("n", 1);
    // The four-argument form runs before any remote session exists, so it cannot reach the
    // messenger.
    new DispatchRunnable(null, controller, "like", args).run();
    controller.impl.remoteSession = new RemoteSession(new Messenger(
        new Handler(Looper.getMainLooper(), message -> sent.add(Message.obtain(message)))));
    // A remote session but no available commands: kind 22 sends nothing.
    run(controller, "like", args, 22);
    controller.impl.availableCommands = new SessionCommands(List.of(new SessionCommand("like", null)));
    // Only "like" is available, so "share" is dropped and the second "like" becomes the one
    // message, carrying the bundle under "extras".
    run(controller, "share", args, 22);
    run(controller, "like", args, 22);
    // Messenger delivers through the main-looper handler, so messages appear in sent only after
    // idle.
    idle();
    assertEquals(1, sent.size());
    assertEquals(1, sent.get(0).getData().getBundle("extras").getInt("n"));
  }

  @Test
  public void mediaKeysReachTheSessionAndPlayerUpdatesStopOnceReleased() {
    SessionImpl session = new SessionImpl(context, new Handler(Looper.getMainLooper()));
    KeyEventHandler keys = new KeyEventHandler(session);
    KeyEvent playPause = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
    // A placeholder pending task, so the test can see that the dispatch clears it.
    keys.pendingTask = () -> { };
    // Kind 23 from the app's own package handles play-pause directly, starting playback and
    // clearing the pending task.
    run(keys, new ControllerInfo(new RemoteUserInfo(context.getPackageName()), true), playPause, 23);
    assertTrue(session.playerState.playing);
    assertNull(keys.pendingTask);
    // Other controllers go through the stub, which posts to the application thread.
    run(keys, new ControllerInfo(new RemoteUserInfo("org.example"), false), playPause, 23);
    // The stub posts to the application thread, so the second toggle lands only after idle.
    idle();
    assertFalse(session.playerState.playing);

    PlayerCallback callback = calls::add;
    // Kind 24 pushes one state update before release; after release the kind -1 run adds nothing,
    // leaving one entry and version 1.
    run(session, new PlayerWrapper(), callback, 24);
    session.release();
    run(session, new PlayerWrapper(), callback, -1);
    assertEquals(List.of(session.playerState), calls);
    assertEquals(1, session.playerState.version);
  }
}
