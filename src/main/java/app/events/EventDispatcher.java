/*
 * Keeps listener lists keyed by integer ids, posts matching events to them on the main thread,
 * logs core events by level, and builds and caches media source suppliers per content type.
 * Listener changes and dispatch synchronize on listenerLock, and the ready flag is guarded by
 * stateLock. The two constructors fill the Object fields differently. The listener methods cast
 * both maps to Hashtable, as the Context constructor sets them. createMediaSourceFactory casts
 * mediaFactories to HashMap and appContext to DataFactory.
 */
package app.events;

import android.content.Context;
import android.util.Log;

import com.b44t.messenger.DcEvent;

import app.dispatch.DispatchTask;
import extract.ExtractorFactory;
import format.TextJoin;
import listeners.DcEventListener;
import parse.ParserFactory;
import source.DataFactory;
import supply.FactorySupplier;
import tasks.ReportRunnable;
import text.StringBuilders;
import util.MainThread;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Objects;
import java.util.Set;

import org.thoughtcrime.securesms.ApplicationContext;

/**
 * Dispatches core events to registered listeners and creates media source
 * factories by content type.
 */
public final class EventDispatcher {

  private static final String TAG = "Brightpost";

  // the fields hold listener state or media factory state, depending on the constructor used
  public Object appContext;
  public final Object listenersById;
  public final Object mediaFactories;
  public final Object listenerLock;
  public Object stateLock;
  public boolean ready;

  /**
   * Both listener maps are Hashtables, and appContext holds the application context rather than
   * the Context passed in.
   */
  public EventDispatcher(Context c){
    listenersById = new Hashtable<>();
    mediaFactories = new Hashtable<>();
    listenerLock = new Object();
    stateLock = new Object();
    ready = true;
    appContext = (ApplicationContext) c.getApplicationContext();
  }

  /**
   * The parser factory lands in stateLock, so markReady and reportError lock on it. mediaFactories
   * becomes the supplier cache, and appContext stays null.
   */
  public EventDispatcher(ExtractorFactory extractorFactory, ParserFactory parserFactory) {
    listenersById = extractorFactory;
    stateLock = parserFactory;
    mediaFactories = new HashMap<>();
    listenerLock = new HashMap<>();
    ready = true;
  }

  public void addMediaListener(int contentType, DcEventListener eventListener) {
    addListener((Hashtable) mediaFactories, contentType, eventListener);
  }

  public void addEventListener(int eventId, DcEventListener eventListener) {
    addListener((Hashtable) listenersById, eventId, eventListener);
  }

  /**
   * Creates the list for a key on first use and appends without checking for duplicates, so a
   * listener added twice under one key receives each matching event twice.
   */
  public void addListener(Hashtable listeners, int key, DcEventListener eventListener) {
    synchronized (listenerLock) {
      ArrayList<DcEventListener> list = (ArrayList<DcEventListener>) listeners.get(key);
      if (list == null) {
        list = new ArrayList<>();
        listeners.put(key, list);
      }
      list.add(eventListener);
    }
  }

  /**
   * Removes one occurrence per list across both maps, since ArrayList.remove drops only the first
   * match. Lists emptied this way stay in the maps.
   */
  public void removeListener(DcEventListener eventListener) {
    synchronized (listenerLock) {
      for (Integer key : (Set<Integer>) ((Hashtable) listenersById).keySet()) {
        ArrayList<DcEventListener> list = (ArrayList<DcEventListener>) ((Hashtable) listenersById).get(key);
        if (list != null) {
          list.remove(eventListener);
        }
      }

      for (Integer key : (Set<Integer>) ((Hashtable) mediaFactories).keySet()) {
        ArrayList<DcEventListener> list = (ArrayList<DcEventListener>) ((Hashtable) mediaFactories).get(key);
        if (list != null) {
          list.remove(eventListener);
        }
      }
    }
  }

  /**
   * Events with no list for their id are dropped. The lock covers only iteration and posting, and
   * each listener runs later on the main thread through its own DispatchTask.
   */
  public void dispatchEvent(Hashtable listeners, DcEvent event) {
    synchronized (listenerLock) {
      ArrayList<DcEventListener> listenersObj = (ArrayList<DcEventListener>) listeners.get(event.getId());
      if (listenersObj != null) {
        for (DcEventListener listener : listenersObj) {
          MainThread.post(new DispatchTask(2, listener, event));
        }
      }
    }
  }

  public static void logEvent(DcEvent event) {
    // For account 3 the line reads "[accId=3] " followed by the event's second data string, and
    // ids other than the three handled below log nothing.
    String prefix = "[accId=" + event.getAccountId() + "] ";
    // 100: info, 300: warning, 400: error
    switch (event.getId()) {
      case 100:
        Log.i(TAG, StringBuilders.create(prefix).append(event.getData2Str()).toString());
        break;
      case 300:
        Log.w(TAG, StringBuilders.create(prefix).append(event.getData2Str()).toString());
        break;
      case 400:
        Log.e(TAG, StringBuilders.create(prefix).append(event.getData2Str()).toString());
        break;
    }
  }

  /**
   * Marks the state ready.
   */
  public void markReady() {
    synchronized (stateLock) {
      ready = true;
    }
  }

  public void reportError(int eventType, String msg) {
    Log.e(TAG, msg);

    // Reading and setting the flag in one locked step hands ReportRunnable the state from before
    // this error.
    boolean oldReady;
    synchronized (stateLock) {
      oldReady = ready;
      ready = true;
    }

    MainThread.post(new ReportRunnable(this, oldReady, eventType, 1));
  }

  public FactorySupplier createMediaSourceFactory(final int contentType) {
    try {
      // A cached supplier is returned at once, so a second call with type 2 skips the HLS class
      // lookup.
      FactorySupplier mediaSourceFactory = (FactorySupplier) ((HashMap) mediaFactories).get(contentType);
      if (mediaSourceFactory != null) {
        return mediaSourceFactory;
      }
      DataFactory dataFactory = (DataFactory) appContext;
      Objects.requireNonNull(dataFactory);

      // Types 0, 1 and 2 wrap a reflectively loaded class with the data factory, type 4 passes
      // this dispatcher instead, and type 3 uses ClassSupplier. Any other value, such as 5, throws
      // IllegalArgumentException and caches nothing.
      switch (contentType) {
        case 0:
          Class factoryClass = Class.forName("androidx.media3.exoplayer.dash.DashMediaSource$Factory").asSubclass(MediaSourceFactory.class);
          mediaSourceFactory = new DelegateSupplier(0, dataFactory, factoryClass);
          break;
        case 1:
          factoryClass = Class.forName("androidx.media3.exoplayer.smoothstreaming.SsMediaSource$Factory").asSubclass(MediaSourceFactory.class);
          mediaSourceFactory = new DelegateSupplier(1, dataFactory, factoryClass);
          break;
        case 2:
          factoryClass = Class.forName("androidx.media3.exoplayer.hls.HlsMediaSource$Factory").asSubclass(MediaSourceFactory.class);
          mediaSourceFactory = new DelegateSupplier(2, dataFactory, factoryClass);
          break;
        case 4:
          mediaSourceFactory = new DelegateSupplier(3, dataFactory, this);
          break;
        case 3:
          factoryClass = Class.forName("androidx.media3.exoplayer.rtsp.RtspMediaSource$Factory").asSubclass(MediaSourceFactory.class);
          mediaSourceFactory = new ClassSupplier(factoryClass, 0);
          break;
        default:
          throw new IllegalArgumentException(TextJoin.join(contentType, "Unrecognized contentType: "));
      }
      ((HashMap) mediaFactories).put(contentType, mediaSourceFactory);
      return mediaSourceFactory;
    } catch (ClassNotFoundException e) {
      throw sneakyThrow(e);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
