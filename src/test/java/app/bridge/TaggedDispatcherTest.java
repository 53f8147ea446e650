/*
 * Exercises TaggedDispatcher, whose constructors take a target plus an integer tag and whose
 * methods are callbacks of many unrelated interfaces. Each test builds the target, invokes the
 * matching callback and asserts on the target's state, on shadowed Android services or on the
 * shared events list. The helpers top and encode build inputs: window insets with only a top edge,
 * and data extended with parity symbols for the decoder check. Tests whose work is posted to the
 * main looper idle it before asserting.
 */
package app.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.*;
import android.content.*;
import android.content.pm.ShortcutInfo;
import android.graphics.*;
import android.graphics.drawable.ColorDrawable;
import android.os.*;
import android.view.*;
import android.widget.*;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import R.f_2;
import androidx.profileinstaller.ProfileInstallReceiver;
import app.activity.BaseActivity;
import app.ui.R;
import com.b44t.messenger.DcContext;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import conversation.ConversationFragment;
import editormodel.EditorElement;
import editorrenderers.TextRenderer;
import editorscreen.*;
import viewmodel.ConversationViewModel;

import java.util.*;
import java.util.function.IntPredicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.thoughtcrime.securesms.ApplicationContext;

@RunWith(RobolectricTestRunner.class)
public class TaggedDispatcherTest {
  private final Context context = RuntimeEnvironment.getApplication();
  /**
   * Log filled by callbacks and receivers; it is fresh for each test because JUnit creates a new
   * instance per method.
   */
  private final List<Object> events = new ArrayList<>();

  /**
   * Insets with only the top system-window edge set to the given height.
   */
  private static WindowInsets top(int inset) {
    return new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, inset, 0, 0)).build();
  }

  @Test
  public void shortcutInfoIsCopiedWithPersonsAndLocusId() {
    PersistableBundle person = new PersistableBundle(), extras = new PersistableBundle();
    person.putString("name", "Ann");
    extras.putInt("extraPersonCount", 1);
    // Persons travel in the extras as a count plus numbered bundles; "Ann" coming back in the copy
    // shows they are read from there.
    extras.putPersistableBundle("extraPerson_1", person);
    ShortcutInfo.Builder info = new ShortcutInfo.Builder(context, "s").setShortLabel("Chat")
        .setIntent(new Intent(Intent.ACTION_VIEW)).setRank(3);
    J.c_2 shortcut = (J.c_2) new TaggedDispatcher(context,
        info.setLocusId(new LocusId("chat-1")).setExtras(extras).build()).target;
    // Expected: the id, the person's name, the locus id and the rank 3, in that order.
    assertEquals(List.of("s", "Ann", "chat-1", 3), List.of(shortcut.b, shortcut.i[0].a, shortcut.k.a, shortcut.m));
  }

  @Test
  public void applySelectionSelectsOnlyOnTrue() {
    // Tag 26 needs no target object; only the call with true adds its index, so the set ends as
    // {3}.
    TaggedDispatcher selection = new TaggedDispatcher(26);
    selection.applySelection(3, true);
    selection.applySelection(4, false);
    assertEquals("{3}", ((J3.f_2) selection.target).b.toString());
  }

  @Test
  public void profileInstallResultIsLoggedAndSetOnTheBroadcast() {
    // Ordered broadcast of the install-profile action to this package; the final receiver records
    // the result code left by the profile receiver.
    context.sendOrderedBroadcast(new Intent(ProfileInstallReceiver.ACTION_INSTALL_PROFILE)
        .setPackage(context.getPackageName()), null, new BroadcastReceiver() {
          @Override
          public void onReceive(Context context, Intent intent) {
            events.add(getResultCode());
          }
        }, null, 0, null, null);
    shadowOf(Looper.getMainLooper()).idle();
    new TaggedDispatcher(null, 3).z();
    List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ProfileInstaller");
    // Compares the result code the receiver saw, the first logged message, whether that entry
    // carries a throwable, and the second logged message.
    assertEquals(List.of(6, "RESULT_BASELINE_PROFILE_NOT_FOUND", true, "DIAGNOSTIC_PROFILE_IS_COMPRESSED"),
        List.of(events.get(0), logs.get(0).msg, logs.get(0).throwable != null, logs.get(1).msg));
  }

  /**
   * Builds a codeword of the data followed by ec parity symbols, combining values with field.b and
   * adding them with XOR.
   */
  private static int[] encode(J4.a_2 field, int[] data, int ec) {
    int[] generator = {1}, code = Arrays.copyOf(data, data.length + ec);
    // Each round lengthens the generator by one coefficient and folds in the table entry at
    // field.g + i, so ec rounds give ec + 1 coefficients.
    for (int i = 0; i < ec; i++) {
      generator = Arrays.copyOf(generator, generator.length + 1);
      for (int j = generator.length - 1; j > 0; j--) {
        generator[j] ^= field.b(generator[j - 1], field.a[field.g + i]);
      }
    }
    // Long division of the data by the generator: each leading symbol is scaled into the following
    // positions, leaving the remainder in the last ec slots.
    for (int i = 0; i < data.length; i++) {
      for (int j = 1; j < generator.length; j++) {
        code[i + j] ^= field.b(generator[j], code[i]);
      }
    }
    // The division also altered the data positions, so the data is copied back over the front.
    System.arraycopy(data, 0, code, 0, data.length);
    return code;
  }

  @Test
  public void decodeErrorsCorrectsUpToHalfTheParity() throws Exception {
    int[] data = {0, 91, 11, 120, 209, 114, 220, 77, 67, 64, 236, 17, 236};
    // {primitive, base, parity, errors}; three errors are more than four parity symbols correct.
    for (int[] c : new int[][] {{0x011D, 0, 7, 3}, {0x012D, 1, 10, 5}, {0x011D, 0, 4, 3}}) {
      J4.a_2 field = new J4.a_2(c[0], 256, c[1]);
      // received is a clone so sent stays intact for the final comparison.
      int[] sent = encode(field, data, c[2]), received = sent.clone();
      for (int i = 0; i < c[3]; i++) {
        // Errors go to positions 2, 3, 4 … by XOR with 7, 8, 9 …, all nonzero, so every targeted
        // symbol really changes.
        received[i + 2] ^= 7 + i;
      }
      try {
        // Repairs received in place; 3 errors with 7 parity symbols and 5 with 10 are within half
        // the parity, so the arrays match again.
        new TaggedDispatcher(field, 4).decodeErrors(received, c[2]);
        assertArrayEquals(sent, received);
      } catch (J4.b_2 e) {
        // Only the 4-parity case, where 3 errors exceed the 2 it can correct, may throw.
        assertEquals(4, c[2]);
      }
    }
  }

  @Test
  public void previewSelectionSetsTheHudMode() {
    ImageEditorFragment editor = new ImageEditorFragment();
    // Tag 5 routes the preview callbacks to the editor.
    TaggedDispatcher callback = new TaggedDispatcher(editor, 5);
    EditorElement text = new EditorElement(new TextRenderer(Color.RED));
    editor.editorView.model.editingElement = text;
    callback.onPreviewSelected(text);
    // A text element gives the TEXT mode and takes its renderer's red as the active color.
    assertEquals(List.of(text, text, HudMode.TEXT, Color.RED), List.of(editor.currentSelection, editor.editorView.model.editingElement, editor.hud.mode, editor.hud.activeColor));
    callback.onPreviewSelected(new EditorElement(new imageeditor.Renderer() {}));
    // An element with any other renderer gives MOVE_DELETE.
    assertEquals(HudMode.MOVE_DELETE, editor.hud.mode);
    callback.onPreviewChanged(null);
    // A null change clears both the selection and the editing element and sets the HUD mode to
    // NONE.
    assertEquals(Arrays.asList(null, null, HudMode.NONE), Arrays.asList(editor.currentSelection, editor.editorView.model.editingElement, editor.hud.mode));
  }

  @Test
  public void zoomGrowsUpToTheLimitAndAlwaysShrinks() {
    Q2.n_2 attacher = new Q2.n_2(new ImageView(context), 3f);
    for (float factor : new float[] {2f, 2f, 2f, 0.5f}) {
      new TaggedDispatcher(attacher, 6).onScale(factor, 0f, 0f);
      events.add(attacher.d());
    }
    // Starting at 1, the scale goes 2, then 4, then stays 4 once past 3f, then halves to 2: growth
    // is refused only after the scale already exceeds the value, while shrinking still applies.
    assertEquals(List.of(2f, 4f, 4f, 2f), events);
  }

  @Test
  public void rendererAndDisplayCallbacks() {
    Handler handler = new Handler(Looper.getMainLooper());
    M0.h_2 renderer = new M0.h_2(new g2.r_2(handler, (output, time) -> events.add(output)));
    TaggedDispatcher video = new TaggedDispatcher(renderer, 7);
    // Without a surface nothing is reported or counted; without a handler nothing is posted.
    video.onFirstFrameRendered();
    video.y();
    // The wake callback is set before B runs, so "wake" is the first event.
    renderer.Y = () -> events.add("wake");
    video.B();
    // Once a surface exists, the same calls report the surface and produce the flag and count
    // checked below.
    renderer.p1 = new Surface(new SurfaceTexture(0));
    video.y();
    video.onFirstFrameRendered();
    Exception error = new Exception();
    // The audio sink error is posted through the handler and recorded only after the idle that
    // follows.
    new TaggedDispatcher(new C0.H_2(new g2.c_2(handler, events::add)), 7).onAudioSinkError(error);
    shadowOf(Looper.getMainLooper()).idle();
    new TaggedDispatcher(context.getSystemService(WindowManager.class), 7).a(events::add);
    assertEquals(List.of("wake", renderer.p1, error, true, 1), List.of(events.get(0), events.get(1), events.get(2), renderer.s1, renderer.droppedBuffers));
    // The fourth event, added by the window-manager dispatch, must be a Display.
    assertTrue(events.get(3) instanceof Display);
  }

  @Test
  public void windowInsetsReachTheLayoutsAndTheBottomSheet() {
    CoordinatorLayout coordinator = new CoordinatorLayout(context);
    View child = new View(context);
    child.setFitsSystemWindows(true);
    coordinator.addView(child, new ViewGroup.LayoutParams(1, 1));
    // A nonzero top inset makes the coordinator draw; a zero inset turns drawing off again.
    coordinator.dispatchApplyWindowInsets(top(24));
    assertFalse(coordinator.willNotDraw());
    coordinator.dispatchApplyWindowInsets(top(0));
    assertTrue(coordinator.willNotDraw());
    AppBarLayout bar = new AppBarLayout(context);
    bar.setFitsSystemWindows(true);
    bar.M = new ColorDrawable();
    bar.dispatchApplyWindowInsets(top(24));
    assertEquals(List.of(24, false), List.of(bar.getTopInset(), bar.willNotDraw()));
    X5.c_2 dialog = new X5.c_2(context);
    dialog.A.dispatchApplyWindowInsets(top(24));
    // Applied twice with equal insets, the list must still hold one entry, so a repeat does not
    // add again.
    dialog.A.dispatchApplyWindowInsets(top(24));
    assertEquals(List.of(dialog.E), dialog.x.W_3);
  }

  @Test
  public void actionModeItemsActOnTheSelectedMessages() {
    BaseActivity activity = Robolectric.setupActivity(BaseActivity.class);
    DcContext dcContext = ApplicationContext.instance.dcContext;
    ConversationFragment fragment = new ConversationFragment();
    fragment.chatId = dcContext.createGroupChat();
    int first = dcContext.sendTextMsg(fragment.chatId, "hi");
    dcContext.sendTextMsg(fragment.chatId, "yo");
    activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    ListView list = (ListView) fragment.getView();
    TaggedDispatcher callback = new TaggedDispatcher(fragment, 1);
    // Long-press goes through the list's real listener, which opens or extends the action mode.
    IntPredicate longClick = position -> list.getOnItemLongClickListener().onItemLongClick(list, null, position, 0);
    // Clicks go through the dispatcher with the fragment's current action mode and the menu item
    // found by id.
    IntPredicate click = id -> callback.e(fragment.actionMode, fragment.actionMode.e().findItem(id));
    // Reply and share leave the action mode open; the web app and details end it.
    assertTrue(longClick.test(0) && click.test(R.id.menu_reply) && click.test(R.id.menu_share) && click.test(R.id.menu_open_webxdc));
    // Reply quoted the first message, the one long-pressed at position 0.
    assertEquals(first, fragment.quote.getId());
    Intent webxdc = shadowOf(activity).getNextStartedActivity();
    assertEquals(first, webxdc.getIntExtra("appMessageId", 0));
    assertNotNull(activity.getPackageManager().resolveActivity(webxdc, 0));
    Intent shared = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("hi", shared.getStringExtra(Intent.EXTRA_TEXT));
    assertTrue(longClick.test(0) && click.test(R.id.menu_message_details));
    assertEquals("hi", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

    // Long-pressing 1 and then 0 selects both, so the title shows 2 and reply is hidden for the
    // multi-selection.
    assertTrue(longClick.test(1) && longClick.test(0));
    assertEquals("2", fragment.actionMode.title);
    assertFalse(fragment.actionMode.e().findItem(R.id.menu_reply).isVisible());
    assertTrue(click.test(R.id.menu_copy) && click.test(R.id.menu_resend));
    ClipData copied = activity.getSystemService(ClipboardManager.class).getPrimaryClip();
    // Copy joins the selected texts with a newline in chat order.
    assertEquals("hi\nyo", copied.getItemAt(0).getText().toString());
    assertEquals(1, new androidx.lifecycle.g0_2(activity).a(ConversationViewModel.class).changes);

    // Select all and delete leaves the count at 2; confirming the dialog and idling removes both
    // messages and ends the mode.
    assertTrue(longClick.test(0) && click.test(R.id.menu_select_all) && click.test(R.id.menu_delete));
    assertEquals("2", fragment.actionMode.title);
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0, list.getAdapter().getCount());
    assertNull(fragment.actionMode);
  }

  @Test
  public void factoryForTypeFiveIsSharedOthersAreMadeOnce() {
    TaggedDispatcher factories = new TaggedDispatcher(10, false);
    // Tag 10: type 5 must yield the shared instance, and types 1 and 2 the same object as each
    // other.
    assertSame(J2.b_2.a, factories.d(5));
    assertSame(factories.d(1), factories.d(2));
  }

  @Test
  public void swipeDismissMovesByTheWidthSignedByDirection() {
    SwipeDismissBehavior behavior = new SwipeDismissBehavior();
    behavior.b = events::add;
    // {direction, layout direction, left after}
    for (int[] c : new int[][] {{0, 0, 100}, {0, 1, -100}, {1, 0, -100}, {1, 1, 100}}) {
      View view = new View(context);
      view.setLayoutDirection(c[1]);
      // Width 100: direction 0 in left-to-right moves the view right by 100, a right-to-left
      // layout flips the sign, and direction 1 flips it again.
      view.layout(0, 0, 100, 10);
      behavior.e = c[0];
      assertTrue(new TaggedDispatcher(behavior, 11).c(view));
      assertEquals(List.of(c[2], 0f), List.of(view.getLeft(), view.getAlpha()));
    }
    // The dismiss listener heard each of the four swipes.
    assertEquals(4, events.size());
  }

  @Test
  public void executionToStringWrapsTheSignature() {
    // The signature string is wrapped as execution(...).
    assertEquals("execution(void a.b())", new TaggedDispatcher(new P5.b_2("void a.b()"), 20).toString());
  }

  @Test
  public void speakerSwitchFollowsTheEndpointRules() {
    TaggedDispatcher rules = new TaggedDispatcher(new E2.n_2(context), 13);
    // Endpoints carry an address and a type number; only the watch has an address set.
    f_2 earpiece = new f_2("", 1), speaker = new f_2("", 4), watch = new f_2("00:11:22:33:44:66", 2);
    // No switch without the first flag, without a current endpoint, or with no available
    // endpoints.
    assertFalse(rules.shouldSwitchToSpeaker(false, earpiece, List.of(speaker))
        || rules.shouldSwitchToSpeaker(true, null, List.of(speaker)) || rules.shouldSwitchToSpeaker(true, earpiece, List.of()));
    assertTrue(rules.shouldSwitchToSpeaker(true, earpiece, List.of(speaker)));
    // Without the permission a Bluetooth device is assumed to be there.
    assertFalse(rules.shouldSwitchToSpeaker(true, earpiece, List.of(speaker, watch)));
    // Once permission is granted, bonded devices are checked: a bonded wrist watch does not block
    // the switch.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.BLUETOOTH_CONNECT");
    BluetoothAdapter adapter = context.getSystemService(BluetoothManager.class).getAdapter();
    BluetoothDevice watchDevice = adapter.getRemoteDevice(watch.a);
    Parcel wearable = Parcel.obtain();
    wearable.writeInt(BluetoothClass.Device.WEARABLE_WRIST_WATCH);
    wearable.setDataPosition(0);
    shadowOf(watchDevice).setBluetoothClass(BluetoothClass.CREATOR.createFromParcel(wearable));
    shadowOf(adapter).setBondedDevices(Set.of(watchDevice, adapter.getRemoteDevice("00:11:22:33:44:55")));
    assertTrue(rules.shouldSwitchToSpeaker(true, earpiece, List.of(speaker, watch)));
    // The other bonded address has no class set and blocks the switch again.
    assertFalse(rules.shouldSwitchToSpeaker(true, earpiece, List.of(speaker, new f_2("00:11:22:33:44:55", 2), watch)));
  }
}
