/*
 * Robolectric tests for EventDispatcher covering event delivery, log levels, the ready flag and
 * media source factories. Listeners registered per event id are reached through dispatchEvent,
 * which posts to the main looper, so each test idles the looper before it checks calls. logEvent
 * and reportError are checked through ShadowLog entries. The factory test calls
 * createMediaSourceFactory for each content type and checks that it caches one supplier per type
 * and rejects an unknown one.
 */
package app.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;

import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.rtsp.RtspMediaSource;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;

import com.b44t.messenger.DcEvent;

import extract.ExtractorFactory;
import listeners.DcEventListener;
import parse.ParserFactory;
import source.DataFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EventDispatcherTest {

  /**
   * Returns the newest entry for the tag; with no entries, get(-1) throws.
   */
  private static ShadowLog.LogItem lastLog(String tag) {
    List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
    return logs.get(logs.size() - 1);
  }

  @Test
  public void listenersGetTheirEventsOnTheMainThread() {
    EventDispatcher d = new EventDispatcher(RuntimeEnvironment.getApplication());
    List<String> calls = new ArrayList<>();
    DcEventListener first = e -> calls.add("first " + e.getData2Str());
    DcEventListener failing = e -> { throw new IllegalStateException(); };
    DcEventListener last = e -> calls.add("last " + e.getData2Str());
    d.addEventListener(2000, first);
    d.addEventListener(2000, failing);
    d.addEventListener(2000, last);
    d.addMediaListener(2000, e -> calls.add("media " + e.getData2Str()));

    d.dispatchEvent((Hashtable) d.listenersById, new DcEvent(2000, 1, "a"));
    d.dispatchEvent((Hashtable) d.mediaFactories, new DcEvent(2000, 1, "b"));
    // Both dispatches are only posted; no listener has run yet.
    assertTrue(calls.isEmpty());
    shadowOf(Looper.getMainLooper()).idle();
    // The failing listener does not stop the ones after it; its exception is logged under tag "p"
    // instead.
    assertEquals(List.of("first a", "last a", "media b"), calls);
    assertEquals("Error calling observer.handleEvent()", lastLog("p").msg);

    // Only the removed listener stops; "last" still gets event "c".
    d.removeListener(first);
    d.dispatchEvent((Hashtable) d.listenersById, new DcEvent(2000, 1, "c"));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of("first a", "last a", "media b", "last c"), calls);
  }

  @Test
  public void logEventLogsInfoWarningAndErrorOnly() {
    int[] ids = {100, 300, 400, 2000};
    for (int id : ids) {
      // Account id 3 shows up as the accId prefix in each logged message.
      EventDispatcher.logEvent(new DcEvent(id, 3, "data " + id));
    }
    List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Brightpost");
    // Id 2000 logs nothing; 100, 300 and 400 log at INFO, WARN and ERROR in that order.
    assertEquals(3, logs.size());
    int[] levels = {Log.INFO, Log.WARN, Log.ERROR};
    for (int i = 0; i < 3; i++) {
      assertEquals(levels[i], logs.get(i).type);
      assertEquals("[accId=3] data " + ids[i], logs.get(i).msg);
    }
  }

  @Test
  public void reportErrorLogsSetsReadyAndReportsTheOldValue() {
    EventDispatcher d = new EventDispatcher(RuntimeEnvironment.getApplication());
    d.ready = false;
    d.markReady();
    assertTrue(d.ready);

    d.ready = false;
    // reportError sets ready and logs the message at ERROR at once; a second line posted to the
    // main looper reports the value ready held before, false here.
    d.reportError(400, "connection lost");
    assertTrue(d.ready);
    assertEquals(Log.ERROR, lastLog("Brightpost").type);
    assertEquals("connection lost", lastLog("Brightpost").msg);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("Error event 400 reported, was ready: false", lastLog("Brightpost").msg);
  }

  @Test
  public void factoryModeCachesOneSupplierPerContentType() {
    ExtractorFactory extractors = new ExtractorFactory() {};
    DataFactory data = new DataFactory() {};
    EventDispatcher d = new EventDispatcher(extractors, new ParserFactory() {});
    d.appContext = data;

    Class<?>[] expected = {DashMediaSource.Factory.class, SsMediaSource.Factory.class,
        HlsMediaSource.Factory.class, RtspMediaSource.Factory.class, DelegateSupplier.Progressive.class};
    for (int type = 0; type <= 4; type++) {
      // The same supplier object comes back on each call for a type, and its get() yields the
      // factory class expected at that index.
      assertSame(d.createMediaSourceFactory(type), d.createMediaSourceFactory(type));
      assertSame(expected[type], d.createMediaSourceFactory(type).get().getClass());
    }
    // The progressive supplier keeps the extractor factory given to the constructor.
    assertSame(extractors, ((DelegateSupplier.Progressive) d.createMediaSourceFactory(4).get()).extractorFactory);

    IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> d.createMediaSourceFactory(5));
    assertEquals("Unrecognized contentType: 5", e.getMessage());
    // The rejected type leaves no entry behind in the cache.
    assertFalse(((HashMap) d.mediaFactories).containsKey(5));
  }
}
