/*
 * Robolectric tests that run DispatchTask with many different ids against UI, work, media, network
 * and QR objects and assert the effect of each. Every case goes through the run helper, which
 * builds a task and runs it on the test thread. Where a task posts work, the test idles the main
 * looper before it asserts, and it often asserts first that nothing has happened yet. The seen
 * list collects listener output within one test; JUnit creates a fresh instance for each test
 * method, so it starts empty every time.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.emoji2.emojipicker.EmojiView;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.b44t.messenger.DcContact;
import com.b44t.messenger.DcEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.thoughtcrime.securesms.contacts.ContactSelectionListItem;
import org.thoughtcrime.securesms.qr.QrActivity;

import async.CancelledState;
import async.ResultSettableFuture;
import attachments.AttachmentManager;
import audio.AudioManagerHolder;
import events.EventObserver;
import functions.StateUpdate;
import futures.WorkFuture;
import listeners.ChangeListener;
import notifier.ListenerNotifier;
import progressive.ProgressiveLoader;
import qrscan.BackupReceiverFragment;
import qrscan.ScanHandler;
import qrscan.ScannerFragment;
import recipients.Recipient;
import results.ScanResult;
import seeking.ExtractorSeekMap;
import seeking.UnseekableSeekMap;
import state.StateHolder;
import tasks.CallbackHolder;
import ui.HostContext;
import ui.TabAdapter;
import util.Latch;
import util.LooperHandler;
import util.NetworkTypeWatcher;
import work.RetryResult;
import workimpl.SerialRunner;
import workimpl.WorkRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
  /**
   * Passed as the unseekable map's duration and expected back unchanged in the listener's output.
   */
  private static final long UNSET = -9223372036854775807L;

  private final List<Object> seen = new ArrayList<>();
  private Application app;
  private Activity activity;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    activity = Robolectric.setupActivity(Activity.class);
  }

  /**
   * Builds a one-shot DispatchTask and runs it synchronously; any exception it throws reaches the
   * test.
   */
  private static void run(int id, Object target, Object argument) {
    new DispatchTask(id, target, argument).run();
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void emojiIsDrawnWithItsVariantBadgeAndNullTextClears() {
    EmojiView view = new EmojiView(activity);
    view.c = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
    view.v = "x";
    view.a = true;
    // Gives "x", the value set on view.v, one variant; the corner pixel check below depends on it.
    EmojiListLoader.variants = Map.of("x", List.of("y"));
    run(0, "x", view);
    assertEquals("x", view.getContentDescription());
    // The bottom-right corner takes the checked colour while the bottom-left corner stays fully
    // transparent, so that mark is drawn only in one corner.
    assertEquals(0xff616161, view.c.getPixel(39, 39));
    assertEquals(0, view.c.getPixel(0, 39));

    view.c.eraseColor(Color.RED);
    // A null first argument clears the drawing: the red fill is gone at the centre.
    run(0, null, view);
    assertEquals(0, view.c.getPixel(20, 20));
  }

  @Test
  public void listenersGetTheValueInOrderAndObserversTheEvent() {
    ChangeListener first = value -> seen.add("first " + value);
    ChangeListener second = value -> seen.add("second " + value);
    // Id 1 hands the notifier's value to each listener in list order.
    run(1, List.of(first, second), new ListenerNotifier("on"));
    assertEquals(List.of("first on", "second on"), seen);

    DcEvent event = new DcEvent(2000, 1, null);
    // Id 2 passes the event object itself; it lands at index 2 because the two strings above come
    // first.
    run(2, (EventObserver) seen::add, event);
    assertSame(event, seen.get(2));
  }

  @Test
  public void qrScreenScansWithTabOneAndResultsGoBackToIt() {
    QrActivity qr = Robolectric.setupActivity(QrActivity.class);
    ScannerFragment scanner = new ScannerFragment();
    qr.getFragmentManager().beginTransaction().add(scanner, "scanner").commitNow();
    // Id -1 with the tab adapter should start preview on the scanner, the adapter's second
    // fragment.
    run(-1, qr, new TabAdapter(new Fragment(), scanner));
    assertTrue(scanner.barcodeView.previewing);

    // Id 3 through the scanner's callback finishes the activity with the scanned text under
    // QR_DATA.
    run(3, new CallbackHolder(scanner.barcodeView.callback), new ScanResult("code 1"));
    assertTrue(qr.isFinishing());
    assertEquals("code 1", shadowOf(qr).getResultIntent().getStringExtra(ScanHandler.QR_DATA));
    // Id 28 through a ScanHandler replaces the result, so the second code wins.
    run(28, new ScanHandler(qr), new ScanResult("code 2"));
    assertEquals("code 2", shadowOf(qr).getResultIntent().getStringExtra(ScanHandler.QR_DATA));
  }

  @Test
  public void contactRowShowsNameAndSeenRecently() {
    DcContact contact = new DcContact("", "bob@example.org");
    // Seen just now, so the seen-recently indicator should be visible.
    contact.lastSeen = System.currentTimeMillis();
    ContactSelectionListItem row = new ContactSelectionListItem(activity);
    run(4, row, new Recipient(contact, "bob@example.org"));
    assertEquals("bob@example.org", row.nameView.getText().toString());
    assertEquals(View.VISIBLE, row.avatar.seenRecentlyIndicator.getVisibility());

    // With no contact the row shows the given name and the indicator is GONE.
    run(4, row, new Recipient(null, "Ann"));
    assertEquals("Ann", row.nameView.getText().toString());
    assertEquals(View.GONE, row.avatar.seenRecentlyIndicator.getVisibility());
  }

  @Test
  public void workStartsUnlessCancelledAndWorkersCompleteOrChain() throws Exception {
    ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
    WorkRunner runner = new WorkRunner(worker, null);
    WorkFuture started = new WorkFuture();
    run(5, runner, started);
    // The value set on worker.z after the run still completes started, so id 5 links the two
    // futures.
    worker.z.set("done");
    assertEquals("done", started.get());
    runner.future.cancel(false);
    WorkFuture notStarted = new WorkFuture();
    // Once the runner's own future is cancelled, id 5 does not start the work and the new future
    // ends cancelled with interrupted true.
    run(5, runner, notStarted);
    assertTrue(((CancelledState) notStarted.value).interrupted);

    ConstraintTrackingWorker chained = new ConstraintTrackingWorker();
    WorkFuture inner = new WorkFuture();
    run(7, chained, inner);
    // Id 7 forwards inner's result into chained.z.
    inner.set("ok");
    assertEquals("ok", chained.z.get());
    ConstraintTrackingWorker unmet = new ConstraintTrackingWorker();
    unmet.y = true;
    // With y set, the same run ends in a RetryResult instead.
    run(7, unmet, inner);
    assertTrue(unmet.z.get() instanceof RetryResult);
  }

  @Test
  public void serialRunnerMovesOnEvenAfterAFailure() {
    List<Runnable> queued = new ArrayList<>();
    SerialRunner serial = new SerialRunner(queued::add);
    serial.execute(() -> { throw new IllegalStateException(); });
    serial.execute(() -> seen.add("second"));
    // While the first task is pending only it has been handed on.
    assertEquals(1, queued.size());
    assertThrows(IllegalStateException.class, queued.get(0)::run);
    // The failure reaches whoever runs the first queued task, yet the second is still handed on
    // and runs.
    queued.get(1).run();
    assertEquals(List.of("second"), seen);
  }

  @Test
  public void videoCaptureGoesToTheCameraOrShowsADialog() {
    AttachmentManager manager = new AttachmentManager(new HostContext(activity));
    // With no activity for the video capture action, a dialog with this message is shown.
    run(8, manager, activity);
    ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
    assertEquals("Video recording not available", dialog.getMessage().toString());

    ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
    IntentFilter filter = new IntentFilter("android.media.action.VIDEO_CAPTURE");
    // Implicit activity resolution only matches filters that carry CATEGORY_DEFAULT, so the camera
    // would not be found without it.
    filter.addCategory(Intent.CATEGORY_DEFAULT);
    shadowOf(activity.getPackageManager()).addActivityIfNotPresent(camera);
    shadowOf(activity.getPackageManager()).addIntentFilterForActivity(camera, filter);
    run(8, manager, activity);
    Uri uri = manager.videoCaptureUri;
    run(8, manager, activity);
    // A second run reuses the same Uri object instead of making a new one.
    assertSame(uri, manager.videoCaptureUri);
    ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
    // The request code equals the id 8; the output extra carries the Uri and the flags grant
    // exactly read and write.
    assertEquals(8, started.requestCode);
    assertEquals(uri, started.intent.getParcelableExtra("output"));
    assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
        started.intent.getFlags());
  }

  @Test
  public void audioManagerIsStoredBeforeTheLatchOpens() throws Exception {
    Latch latch = new Latch();
    run(9, app, latch);
    // block() returns only after the latch opens, and by then the holder must already have the
    // application's AudioManager.
    latch.block();
    assertSame(app.getSystemService(AudioManager.class), AudioManagerHolder.audioManager);
  }

  @Test
  public void loaderTakesTheSeekMapAndFinishesPreparing() {
    ProgressiveLoader live = new ProgressiveLoader((d, seekable, isLive) -> seen.add(d + " " + seekable + " " + isLive));
    // An unseekable map of a live stream sets dataType 7, finishes preparing and reports (UNSET,
    // false, true) to the listener.
    run(10, live, new UnseekableSeekMap(UNSET));
    assertEquals(7, live.dataType);
    assertTrue(live.prepared);

    ProgressiveLoader icy = new ProgressiveLoader((d, seekable, isLive) -> seen.add(d + " " + seekable + " " + isLive));
    icy.metadataHeaders = "icy-name";
    icy.lengthKnown = true;
    // With ICY headers and a known length, the stored map is not seekable even though this one is,
    // and dataType is 1.
    run(10, icy, new ExtractorSeekMap() {
      public long getDurationUs() {
        return 5000;
      }

      public boolean isSeekable() {
        return true;
      }
    });
    assertFalse(icy.seekMap.isSeekable());
    assertEquals(1, icy.dataType);
    assertEquals(List.of(UNSET + " false true", "5000 true false"), seen);
  }

  @Test
  public void stateUpdateIsStoredAndPostedToItsLooper() {
    StateHolder holder = new StateHolder(1, new LooperHandler(Looper.getMainLooper()), seen::add);
    // Id 11 applies the update at once, 1 becoming 2, but the callback is posted to the looper, so
    // seen stays empty until it is idled.
    run(11, holder, (StateUpdate) state -> (Integer) state + 1);
    assertEquals(2, holder.state);
    assertTrue(seen.isEmpty());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of(2), seen);
  }

  @Test
  public void watcherFollowsConnectivityAndMapsTheNetworkType() {
    // Runnable::run makes the watcher run its work inline on the calling thread.
    NetworkTypeWatcher watcher = new NetworkTypeWatcher(Runnable::run);
    ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
    shadowOf(connectivity).setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI, 0));
    // Id 12 registers the watcher for connectivity broadcasts; after a broadcast and an idle,
    // Wi-Fi maps to 2.
    run(12, watcher, app);
    app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(2, watcher.networkType);

    Object receiver = new receivers.TaskReceiver(watcher, 7);
    shadowOf(connectivity).setActiveNetworkInfo(null);
    // Id 13 on the receiver updates the watcher directly, with no broadcast: no active network
    // gives 1.
    run(13, receiver, app);
    assertEquals(1, watcher.networkType);
    shadowOf(connectivity).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE));
    shadowOf(app.getSystemService(TelephonyManager.class)).setTelephonyDisplayInfo(new TelephonyDisplayInfo(
        TelephonyManager.NETWORK_TYPE_LTE, TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA));
    // LTE with the NR NSA display override maps to 10.
    run(13, receiver, app);
    assertEquals(10, watcher.networkType);
  }

  private static NetworkInfo network(int type, int subtype) {
    // Builds a connected NetworkInfo of the given type and subtype for the shadow connectivity
    // manager.
    return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED);
  }

  @Test
  public void cancelledOuterFutureCancelsThePendingOne() {
    ResultSettableFuture outer = new ResultSettableFuture();
    WorkFuture pending = new WorkFuture();
    run(14, outer, pending);
    // While the outer future is live, id 14 leaves the pending one open.
    assertFalse(pending.isDone());
    outer.cancel(true);
    run(14, outer, pending);
    // After the outer future is cancelled, a second run cancels the pending one, not interrupted
    // even though the outer used cancel(true).
    assertFalse(((CancelledState) pending.value).interrupted);
  }

  @Test
  public void backupIsReceivedFromTheQrCodeOnce() {
    BackupReceiverFragment fragment = new BackupReceiverFragment();
    run(25, fragment, "backup offer");
    // Each run logs two lines under the tag, so entries 1 and 3 hold the two results: the first
    // receive succeeds, the second reports false.
    run(25, fragment, "backup offer");
    List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(BackupReceiverFragment.TAG);
    assertEquals("##### receiveBackup() done with result: true", logs.get(1).msg);
    assertEquals("##### receiveBackup() done with result: false", logs.get(3).msg);
  }

  @Test
  public void wifiNameIsAddedToTheLabelUnlessHidden() {
    TextView label = new TextView(activity);
    label.setText("Same Wi-Fi");
    WifiManager wifi = app.getSystemService(WifiManager.class);
    wifi.setWifiEnabled(true);
    WifiInfo info = ShadowWifiInfo.newInstance();
    shadowOf(wifi).setConnectionInfo(info);
    // With the connection info as created, id 26 leaves the label unchanged.
    run(26, activity, label);
    assertEquals("Same Wi-Fi", label.getText().toString());
    shadowOf(info).setSSID("home");
    run(26, activity, label);
    // With an SSID set, its quoted name is appended in parentheses.
    assertEquals("Same Wi-Fi (\"home\")", label.getText().toString());
  }
}
