/*
 * Exercises MediaHelper, which is built from many constructor shapes (an int kind alone or with
 * more arguments, a database, a view stub, a context) and does a different job in each, asserted
 * through its shared payload and extra fields and kind-specific methods. Each test builds its own
 * helper, often from the application context c. Many tests gather several results into one list
 * and compare it with one assertion, so one failure shows every mismatch.
 */
package app.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.ProviderInfo;
import android.graphics.*;
import android.media.session.*;
import android.net.Uri;
import android.os.*;
import android.support.v4.media.MediaDescriptionCompat;
import android.system.Os;
import android.text.Spannable;
import android.view.*;
import android.widget.*;
import androidx.lifecycle.L_2;
import androidx.preference.Preference;
import androidx.work.impl.WorkDatabase;
import app.ui.R;
import java.io.*;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MediaHelperTest {
  /**
   * A field initializer, so it is read again for each test, since JUnit makes a new instance per
   * test method.
   */
  android.content.Context c = RuntimeEnvironment.getApplication();

  @Test
  public void digestIsCached() {
    // n counts the key's runs; each run feeds an array of n bytes and then increments n, so the
    // first run feeds zero bytes.
    int[] n = {0};
    p2.e_2 key = d -> d.update(new byte[n[0]++]);
    var h = new MediaHelper(16);
    // The first call computes the digest and runs the key once, taking n from 0 to 1.
    assertEquals(List.of("e3b0c44298fc1c149afbf4c8996fb92427ae41e4649b934ca495991b7852b855", 1),
        List.of(h.getOrComputeCached(key), n[0]));
    // The second call must come from the cache: a fresh run would feed one byte, not the nothing
    // that computeDigest is given here.
    assertEquals(h.getOrComputeCached(key), h.computeDigest(d -> {}));
  }

  @Test
  public void workPreferences() {
    // Two inserts under "a" leave 7, so the later record replaces the earlier; an unknown key
    // gives null, not a default.
    var h = new MediaHelper(new WorkDatabase(c));
    h.insertRecord(new WorkPreference("a", 5L));
    h.insertRecord(new WorkPreference("a", 7L));
    assertEquals(Arrays.asList(7L, null), Arrays.asList(h.getLongPreference("a"), h.getLongPreference("x")));
  }

  @Test
  public void mapCopiedOnce() {
    // The map is changed after the first getUnmodifiableMap call, and expecting only {1=2} shows
    // that call took a copy that later calls return.
    var h = new MediaHelper(5);
    ((Map) h.payload).put(1, 2);
    h.getUnmodifiableMap();
    ((Map) h.payload).put(3, 4);
    assertEquals(Map.of(1, 2), h.getUnmodifiableMap());
  }

  @Test
  public void viewsInBounds() {
    FrameLayout p = new FrameLayout(c);
    // Along the vertical axis (orientation 1) the parent spans 0 to 100 and the children 0-50,
    // 40-90 and 80-130, so v[0] lies inside and v[2] runs past the end.
    p.layout(0, 0, 10, 100);
    View[] v = new View[3];
    for (int i = 0; i < 3; i++) {
      p.addView(v[i] = new View(c));
      v[i].layout(0, i * 40, 10, i * 40 + 50);
    }
    var h = new MediaHelper(new F1.T_2(1, new F1.LayoutManager(p)));
    // In the B3.b_2 flag layout 24579 is 0x6003: start at or after the parent's start and end at
    // or before its end; searched from 2 toward -1, v[2] fails the end check and v[1] passes. With
    // 0x40 only a start before the parent's end is asked, which all three children meet, and v[2]
    // is the view expected.
    assertEquals(Arrays.asList(true, false, v[1], v[2]), Arrays.asList(h.matchView(v[0]), h.matchView(v[2]),
        h.findViewInRange(2, -1, 24579, 0), h.findViewInRange(0, 3, 0, 0x40)));
  }

  @Test
  public void stubInflatedOnce() {
    ViewStub s = new ViewStub(c, R.layout.dialog_with_checkbox);
    // ViewStub can inflate only with a parent, so it is given a throwaway FrameLayout.
    new FrameLayout(c).addView(s);
    var h = new MediaHelper(s, 1);
    assertFalse(h.hasView());
    // The list's first element is evaluated first, so the second getInflatedView call must return
    // that same view; afterwards hasView is true and payload is null.
    assertEquals(Arrays.asList(h.getInflatedView(), true, null), Arrays.asList(h.getInflatedView(), h.hasView(), h.payload));
  }

  @Test
  public void deletionSetting() {
    Preference p = new Preference(c, "t");
    var h = new MediaHelper(6, "delete_device_after", new u6.n_2(c));
    assertTrue(h.j(p, "1"));
    AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("0 messages older than 00:01 will be deleted from this device.", ((TextView) d.findViewById(R.id.dialog_text)).getText().toString());
    ((CheckBox) d.findViewById(R.id.dialog_checkbox)).setChecked(true);
    // -1 is DialogInterface.BUTTON_POSITIVE; idling the main looper runs work posted by the click
    // before the summary is read.
    d.getButton(-1).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("00:01", p.summary);
    // With is_chatmail set to 1, the server-deletion dialog is expected to ask about deleting at
    // once; j is given an int here rather than a string.
    f6.e_2.g(c).setConfigInt("is_chatmail", 1);
    h = new MediaHelper(6, "delete_server_after", new u6.n_2(c));
    h.j(p, 1);
    assertEquals("Delete messages from the server at once?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
  }

  @Test
  public void emojiSpans() {
    var h = new MediaHelper(7, null, new androidx.lifecycle.X_2());
    // Only the second call produces a result, and its span starts at index 1, where that call's
    // range begins.
    h.c("ab", 0, 1, new g0.u_2(4));
    assertNull(h.getResult());
    h.c("ab", 1, 2, new g0.u_2(0));
    Spannable s = (Spannable) h.getResult();
    assertEquals(1, s.getSpanStart(s.getSpans(0, 2, g0.v_2.class)[0]));
  }

  @Test
  public void programTableAddsReaders() {
    h3.z_2 ex = new h3.z_2();
    byte[] b = {0, 0, (byte) 0xB0, 21, 0, 1, (byte) 0xC1, 0, 0, 0, 0, (byte) 0xE0, 16, 0, 1, (byte) 0xE1, 0, 0, 2, (byte) 0xE1, 0, 1, 2, 3, 4};
    ((h3.y_2) ex.e.get(0)).c(new J3.x_2(b, 25), true);
    // After the 25 bytes are fed to the first reader, the extractor holds one reader keyed 256 and
    // k_2 is 1.
    assertEquals(List.of(1, 1, 256), List.of(ex.k_2, ex.e.size(), ex.e.keyAt(0)));
  }

  @Test
  public void qrGeometry() throws Exception {
    H4.b_2 m = new H4.b_2(20, 20);
    for (int x = 0; x < 20; x++)
      for (int y = 0; y < 20; y++) {
        // Around (3,3) the rings at distance 0, 1 and 3 are set, a 7 by 7 block over 0 to 6;
        // around (14,14) the centre and the ring at distance 2 are set, a 5 by 5 block over 12 to
        // 16.
        int r = Math.max(Math.abs(x - 3), Math.abs(y - 3)), a = Math.max(Math.abs(x - 14), Math.abs(y - 14));
        if (r < 4 && r != 2 || a == 0 || a == 2) m.c(x, y);
      }
    var h = new MediaHelper(9, m, null);
    a5.a_2 found = h.findAlignmentPattern(1, 4, 14, 14);
    // The found centre is 14.5 on both axes, half a module past the set centre module (14,14).
    assertEquals(List.of(4f, 7f, 1f, 14.5f, 14.5f), List.of(h.measureLine(3, 3, 10, 3), h.measureLineScore(3, 3, 10, 3),
        h.patternSimilarity(new a5.c_2(3, 3), new a5.c_2(10, 3)), found.a, found.b));
    // With 1 instead of 4 as the first argument, the search throws B4.h_2.
    assertThrows(B4.h_2.class, () -> h.findAlignmentPattern(1, 1, 14, 14));
  }

  @Test
  public void localVideoStartsCallOnce() {
    int[] calls = {0};
    L_2 track = new L_2();
    track.observeForever(new MediaHelper(10, track, new X5.z_2(() -> calls[0]++)));
    // null is set first, then two distinct tracks, and the call must start only once.
    for (Object t : new Object[] {null, new org.webrtc.VideoTrack(), new org.webrtc.VideoTrack()}) track.setValue(t);
    assertEquals(1, calls[0]);
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void onlyAnimatedDecoded() throws Exception {
    // Native graphics mode lets ImageDecoder decode the bytes; only the first source is expected
    // to give a non-null drawable, and the second throws IOException.
    byte[] gif = Base64.getDecoder().decode("R0lGODlhAQABAIAAAP///wAAACH/C05FVFNDQVBFMi4wAwEAAAAh+QQECgAAACwAAAAAAQABAAACAkQBACH5BAQKAAAALAAAAAABAAEAAAICTAEAOw==");
    assertNotNull(MediaHelper.decodeAnimated(ImageDecoder.createSource(ByteBuffer.wrap(gif)), 1, 1, null).a);
    byte[] png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
    assertThrows(IOException.class, () -> MediaHelper.decodeAnimated(ImageDecoder.createSource(ByteBuffer.wrap(png)), 1, 1, null));
  }

  @Test
  public void provisioningBatched() {
    List<Object> sent = new ArrayList<>();
    // Each message the shared request handler receives is recorded, so sent counts the requests
    // actually posted.
    Handler r = new Handler(Looper.getMainLooper(), m -> sent.add(m.obj));
    D0.Drm drm = () -> new D0.s_2(new byte[0], "u");
    D0.d_2 t1 = new D0.d_2(drm, r), t2 = new D0.d_2(drm, r);
    var h = new MediaHelper(3);
    h.enqueue(t1);
    h.enqueue(t2);
    Exception e = new Exception();
    // The failure reaches both queued sessions with reason 1, and t2 keeps the exception;
    // enqueueing t2 again afterwards posts the second request.
    h.notifyFailure(e, true);
    h.enqueue(t2);
    shadowOf(Looper.getMainLooper()).idle();
    // The first posted task carries t1's request, so the first session enqueued is the one that
    // starts provisioning.
    assertEquals(List.of(2, t1.x, e, 1, 1), List.of(sent.size(), ((D0.b_2) sent.get(0)).d, t2.error, t1.errorReason, t2.errorReason));
  }

  @Test
  public void ownFilesAndContentRefused() throws Exception {
    ProviderInfo own = new ProviderInfo();
    own.authority = "a;own";
    own.packageName = c.getPackageName();
    own.name = "P";
    shadowOf(c.getPackageManager()).addOrUpdateProvider(own);
    Uri other = Uri.parse("content://b/1"), file = Uri.fromFile(new File(c.getCacheDir(), "f"));
    shadowOf(c.getContentResolver()).registerInputStream(other, new ByteArrayInputStream(new byte[] {5}));
    new FileOutputStream(file.getPath()).write(7);
    int uid = Os.stat(file.getPath()).st_uid;
    // Running as a uid other than the file's owner lets the file be read; switching back to the
    // owner's uid makes the same file refused.
    ShadowProcess.setUid(uid + 1);
    var h = new MediaHelper(c);
    try (InputStream a = h.openInputStream(other); InputStream b = h.openInputStream(file)) {
      assertEquals(List.of(5, 7), List.of(a.read(), b.read()));
    }
    assertThrows(FileNotFoundException.class, () -> h.openInputStream(Uri.parse("content://own/1")));
    ShadowProcess.setUid(uid);
    assertThrows(FileNotFoundException.class, () -> h.openInputStream(file));
  }

  @Test
  public void controllerCompat() throws Exception {
    var h = new MediaHelper(c, new z1.W_2(new MediaSession(c, "t").getSessionToken(), null));
    var mc = ((z1.D_2) h.payload).a;
    // State 3 at position 5 with speed 1, and a maximum volume of 9, are expected back through the
    // compat wrappers.
    shadowOf(mc).setPlaybackState(new PlaybackState.Builder().setState(3, 5, 1).build());
    shadowOf(mc).setPlaybackInfo(PlaybackInfoBuilder.newBuilder().setMaxVolume(9).build());
    z1.J_2 item = new z1.J_2("m");
    assertThrows(UnsupportedOperationException.class, () -> h.addQueueItemAt(item, 2));
    List<Object[]> sent = new ArrayList<>();
    // The proxy answers getFlags with 4 and records the arguments of every other call; with those
    // flags the add that threw before is sent as a command.
    ReflectionHelpers.setField(mc, "mSessionBinder", Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {ISessionController.class},
        (o, m, a) -> m.getName().equals("getFlags") ? 4L : sent.add(a) ? null : null));
    h.addQueueItemAt(item, 2);
    h.removeQueueItem(item);
    // sent[0][2] is the add command's extras, read with the compat key prefix; sent[1][1] is the
    // remove command's name.
    Bundle b = (Bundle) sent.get(0)[2];
    String k = "android.support.v4.media.session.command.";
    assertEquals(List.of(9, 3, mc.getTransportControls(), "m", 2, k + "REMOVE_QUEUE_ITEM"),
        List.of(h.getPlaybackInfoCompat().d, h.getPlaybackStateCompat().a, h.getTransportControlsCompat().a,
            ((MediaDescriptionCompat) b.getParcelable(k + "ARGUMENT_MEDIA_DESCRIPTION")).mediaId, b.getInt(k + "ARGUMENT_INDEX"), sent.get(1)[1]));
  }

  @Test
  public void matricesSetAndReset() {
    var h = new MediaHelper(15);
    o6.j_2 next = new o6.j_2();
    next.c.setTranslate(1, 0);
    next.v.setScale(2, 2);
    Matrix want = new Matrix(next.c);
    // want applies the 2x scale and then the translation, so a point (1,1) maps to (3,2).
    want.preConcat(next.v);
    ((Matrix) h.extra).setScale(3, 3);
    // With null as the first argument extra is reset to identity, dropping the 3x scale, and
    // payload takes the combined matrix; passing next for both puts it in extra too.
    h.setMatrices(null, next);
    assertEquals(List.of(new Matrix(), want), List.of(h.extra, h.payload));
    h.setMatrices(next, next);
    assertEquals(want, h.extra);
    h.reset();
    assertNull(h.payload);
  }
}
