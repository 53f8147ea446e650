/*
 * Routes callbacks from many unrelated framework interfaces through one class, where target holds
 * the object a callback acts on and kind, fixed at construction, picks the branch in the methods
 * that several uses share (the constructors, g and toString). Each method casts target to the type
 * it expects, so a dispatcher only works for the callbacks that match the target it was built
 * with; any other call fails with ClassCastException. The callbacks cover image-editor selection,
 * the conversation action-mode menu, window insets for a coordinator layout, an app bar and a
 * bottom-sheet dialog, profile-installer results, swipe-dismiss and a speaker-routing decision. It
 * also holds a Reed-Solomon decoder and a constructor that copies a ShortcutInfo into a builder.
 */
package app.bridge;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.LocusId;
import android.content.pm.ShortcutInfo;
import android.os.Build;
import android.os.Handler;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.b44t.messenger.DcMsg;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import conversation.ConversationAdapter;
import conversation.ConversationFragment;
import conversation.SelectionUtil;
import conversation.ViewModelCallback;
import editormodel.EditorElement;
import editorrenderers.TextRenderer;
import editorscreen.HudMode;
import editorscreen.ImageEditorFragment;
import helpers.TaggedRunnable;
import helpers.Utils;
import imageeditor.ColorableRenderer;
import imageeditor.EditorCallback;
import imageeditor.Renderer;
import sharing.MessageSharing;
import viewmodel.ConversationViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import org.thoughtcrime.securesms.WebxdcActivity;

public final class TaggedDispatcher
        implements
        D1.c_2,
        EditorCallback,
        W.n_2,
        I0.d_2,
        J2.d_2,
        K3.r_2,
        M0.u_2,
        O5.a_2,
        X.r_2,
        o.a_2 {
    /**
     * Chooses the branch in the shared methods; the values this code tests are 8, 12, 18, 19, 20
     * and 26, and every other value falls to a default branch.
     */
    public final int kind;
    /**
     * Not final, because d() fills it in on first use when it is still null.
     */
    public Object target;

    /**
     * Sets kind only, so target stays null, which d() treats as a request to create its object on
     * the first call; the boolean argument is not stored.
     */
    public TaggedDispatcher(int kind, boolean flag) {
        this.kind = kind;
    }

    public TaggedDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 18 leaves target null for d() to fill, 26 creates the J3.f_2 that applySelection casts
     * to, and every other kind gets a j3.v_2.
     */
    public TaggedDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 18 -> this.target = null;
            case 26 -> this.target = new J3.f_2(0);
            default -> this.target = new j3.v_2(6);
        }
    }

    /**
     * Copies a platform ShortcutInfo into a J.c_2 builder kept as target, with kind fixed at 12;
     * Arrays.copyOf gives the builder its own intents array.
     */
    public TaggedDispatcher(Context context, ShortcutInfo shortcutInfo) {
        this.kind = 12;
        J.c_2 builder = new J.c_2();
        this.target = builder;
        builder.a = context;
        builder.b = shortcutInfo.getId();
        shortcutInfo.getPackage();
        Intent[] intents = shortcutInfo.getIntents();
        builder.c = Arrays.copyOf(intents, intents.length);
        builder.d = shortcutInfo.getActivity();
        builder.e = shortcutInfo.getShortLabel();
        builder.f = shortcutInfo.getLongLabel();
        builder.g = shortcutInfo.getDisabledMessage();
        int sdkInt = Build.VERSION.SDK_INT;
        boolean hasPersons = true;
        if (sdkInt >= Build.VERSION_CODES.P) {
            shortcutInfo.getDisabledReason();
        } else {
            shortcutInfo.isEnabled();
        }
        builder.j = shortcutInfo.getCategories();
        PersistableBundle extras = shortcutInfo.getExtras();
        // Persons are read only when the extras exist and carry the count key; otherwise builder.i
        // is set to null rather than to an empty array.
        if (extras == null || !extras.containsKey("extraPersonCount")) {
            hasPersons = false;
        }
        H.H_2[] persons = null;
        if (hasPersons) {
            int personCount = extras.getInt("extraPersonCount");
            persons = new H.H_2[personCount];
            int index = 0;
            // Bundle keys start at 1, so a count of 2 reads extraPerson_1 and extraPerson_2 into
            // slots 0 and 1.
            while (index < personCount) {
                int next = index + 1;
                persons[index] = H.G_2.a(extras.getPersistableBundle("extraPerson_" + next));
                index = next;
            }
        }
        builder.i = persons;
        shortcutInfo.getUserHandle();
        shortcutInfo.getLastChangedTimestamp();
        if (sdkInt >= Build.VERSION_CODES.R) {
            shortcutInfo.isCached();
        }
        shortcutInfo.isDynamic();
        shortcutInfo.isPinned();
        shortcutInfo.isDeclaredInManifest();
        shortcutInfo.isImmutable();
        shortcutInfo.isEnabled();
        shortcutInfo.hasKeyFieldsOnly();
        I.i_2 locusIdCompat = null;
        // Below Android Q the locus id can only come from the extraLocusId string in the extras;
        // from Q on it is read from ShortcutInfo itself, and an empty id string there throws
        // IllegalArgumentException.
        if (sdkInt < Build.VERSION_CODES.Q) {
            PersistableBundle legacyExtras = shortcutInfo.getExtras();
            if (legacyExtras != null) {
                String legacyLocusId = legacyExtras.getString("extraLocusId");
                if (legacyLocusId != null) {
                    locusIdCompat = new I.i_2(legacyLocusId);
                }
            }
        } else if (shortcutInfo.getLocusId() != null) {
            LocusId locusId = shortcutInfo.getLocusId();
            g2.f_2.f(locusId, "locusId cannot be null");
            String locusIdString = I.h_2.b(locusId);
            if (TextUtils.isEmpty(locusIdString)) {
                throw new IllegalArgumentException("id cannot be empty");
            }
            locusIdCompat = new I.i_2(locusIdString);
        }
        builder.k = locusIdCompat;
        builder.m = shortcutInfo.getRank();
        builder.n = shortcutInfo.getExtras();
    }

    /**
     * Only a true flag passes the index on, so this call can add an index but never removes one.
     */
    public void applySelection(int index, boolean selected) {
        J3.f_2 selection = (J3.f_2) this.target;
        if (selected) {
            selection.a(index);
        }
    }

    @Override
    public void B() {
        // Runs the renderer's Y object when one is set; null means there is nothing to run.
        A0.U_2 pending = ((M0.h_2) this.target).Y;
        if (pending != null) {
            pending.a();
        }
    }

    @Override
    public void A(int resultCode, Object extras) {
        String str;
        // Turns the installer result code into its name for the log; 9 and any unknown code give
        // an empty message.
        switch (resultCode) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                str = "";
                break;
        }
        // Codes 6, 7 and 8 are failures whose extras are cast to Throwable and logged as the
        // cause, so for these codes the caller must pass a Throwable or null. Every code is then
        // set as the receiver's broadcast result.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", str, (Throwable) extras);
        } else {
            Log.d("ProfileInstaller", str);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(resultCode);
    }

    // Reed-Solomon decoding: corrects the received codewords in place.
    public void decodeErrors(int[] received, int twoS) throws J4.b_2 {
        // Trimming never touches received: coefficients drops leading zeros, so {0,0,5,7} becomes
        // {5,7} and an all-zero input becomes {0}. The corrections at the end are written into
        // received itself.
        int[] coefficients = received;
        J4.a_2 field = (J4.a_2) this.target;
        if (received.length == 0) {
            throw new IllegalArgumentException();
        }
        int length = received.length;
        if (length > 1 && received[0] == 0) {
            int firstNonZero;
            for (firstNonZero = 1; firstNonZero < length && received[firstNonZero] == 0; firstNonZero++) {
            }
            if (firstNonZero == length) {
                coefficients = new int[]{0};
            } else {
                int remaining = length - firstNonZero;
                coefficients = new int[remaining];
                System.arraycopy(received, firstNonZero, coefficients, 0, remaining);
            }
        }
        // Evaluates the trimmed polynomial at twoS points read from field.a at indices field.g
        // through field.g + twoS - 1. Results are stored in reverse, so the last point's value
        // becomes the first coefficient of the syndrome array.
        int[] syndromeCoefficients = new int[twoS];
        int noError = 1;
        for (int i = 0; i < twoS; i++) {
            int exponent = field.g + i;
            int point = field.a[exponent];
            int value;
            // Point 0 yields the constant term, which is the last coefficient; point 1 yields the
            // XOR of all coefficients; any other point folds in one coefficient per step by
            // Horner's scheme, with XOR as addition.
            if (point == 0) {
                value = coefficients[coefficients.length - 1];
            } else if (point == 1) {
                int count = coefficients.length;
                value = 0;
                for (int j = 0; j < count; j++) {
                    value ^= coefficients[j];
                }
            } else {
                value = coefficients[0];
                int count = coefficients.length;
                for (int j = 1; j < count; j++) {
                    value = field.b(point, value) ^ coefficients[j];
                }
            }
            syndromeCoefficients[twoS - 1 - i] = value;
            if (value != 0) {
                noError = 0;
            }
        }
        // All-zero syndromes mean the message has no detectable error, so received is left
        // unchanged.
        if (noError == 0) {
            z1.X_2 dividend = new z1.X_2(field, syndromeCoefficients);
            z1.X_2 zero = field.c;
            if (twoS < 0) {
                throw new IllegalArgumentException();
            }
            // Coefficients are stored highest first, so an array of twoS + 1 entries with only the
            // first set to 1 is the monomial x^twoS, which starts the Euclidean algorithm
            // alongside the syndrome polynomial.
            int[] monomialCoefficients = new int[twoS + 1];
            monomialCoefficients[0] = 1;
            z1.X_2 divisor = new z1.X_2(field, monomialCoefficients);
            if (divisor.T() >= dividend.T()) {
                z1.X_2 swap = divisor;
                divisor = dividend;
                dividend = swap;
            }
            z1.X_2 t = field.d;
            z1.X_2 tPrevious = zero;
            // Extended Euclidean loop: each pass divides dividend by divisor, forms the next t
            // from the quotient, t and tPrevious, then swaps roles. It stops once divisor.T()
            // drops below twoS / 2, leaving t and the last remainder to build the locator and
            // evaluator.
            while (divisor.T() >= twoS / 2) {
                if (divisor.a0()) {
                    throw new J4.b_2("r_{i-1} was zero");
                }
                int leadingInverse = field.a(divisor.S(divisor.T()));
                z1.X_2 quotient = zero;
                z1.X_2 product;
                // Long division: each step builds the term scale·x^degreeDiff, adds it to the
                // quotient and replaces dividend by dividend.u of that term times the divisor,
                // until the dividend is zero or below the divisor.
                for (; dividend.T() >= divisor.T() && !dividend.a0(); dividend = dividend.u(product)) {
                    int degreeDiff = dividend.T() - divisor.T();
                    int scale = field.b(dividend.S(dividend.T()), leadingInverse);
                    if (degreeDiff < 0) {
                        throw new IllegalArgumentException();
                    }
                    z1.X_2 term;
                    if (scale == 0) {
                        term = zero;
                    } else {
                        int[] termCoefficients = new int[degreeDiff + 1];
                        termCoefficients[0] = scale;
                        term = new z1.X_2(field, termCoefficients);
                    }
                    quotient = quotient.u(term);
                    int[] divisorCoefficients = divisor.c;
                    J4.a_2 divisorField = divisor.b;
                    if (degreeDiff < 0) {
                        throw new IllegalArgumentException();
                    }
                    if (scale == 0) {
                        product = divisorField.c;
                    } else {
                        int divisorLength = divisorCoefficients.length;
                        // The degreeDiff extra zero entries at the end shift the scaled divisor up
                        // by degreeDiff to match the term; for example, a divisor of length 3 and
                        // degreeDiff 2 give 5 coefficients, with the last two zero.
                        int[] productCoefficients = new int[degreeDiff + divisorLength];
                        for (int k = 0; k < divisorLength; k++) {
                            productCoefficients[k] = divisorField.b(divisorCoefficients[k], scale);
                        }
                        product = new z1.X_2(divisorField, productCoefficients);
                    }
                }
                J4.a_2 quotientField = quotient.b;
                if (!quotientField.equals(t.b)) {
                    throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
                }
                z1.X_2 quotientTimesT;
                if (!quotient.a0() && !t.a0()) {
                    int[] quotientCoefficients = quotient.c;
                    int quotientLength = quotientCoefficients.length;
                    int[] tCoefficients = t.c;
                    int tLength = tCoefficients.length;
                    // Schoolbook product: coefficient i of the quotient and coefficient j of t add
                    // into slot i + j by XOR, so lengths 2 and 3 fill 4 slots.
                    int[] productCoefficients = new int[quotientLength + tLength - 1];
                    for (int i = 0; i < quotientLength; i++) {
                        int quotientCoefficient = quotientCoefficients[i];
                        for (int j = 0; j < tLength; j++) {
                            productCoefficients[i + j] ^= quotientField.b(quotientCoefficient, tCoefficients[j]);
                        }
                    }
                    quotientTimesT = new z1.X_2(quotientField, productCoefficients);
                } else {
                    quotientTimesT = quotientField.c;
                }
                z1.X_2 nextT = quotientTimesT.u(tPrevious);
                // Each remainder must end below its divisor, or the loop would not shrink and
                // could run without end.
                if (dividend.T() >= divisor.T()) {
                    throw new IllegalStateException("Division algorithm failed to reduce polynomial?");
                }
                z1.X_2 reduced = dividend;
                dividend = divisor;
                divisor = reduced;
                tPrevious = t;
                t = nextT;
            }
            // Both polynomials are scaled by the inverse of t's constant term so the locator
            // starts from 1; a zero constant has no inverse, so decoding fails.
            int sigmaTildeAtZero = t.S(0);
            if (sigmaTildeAtZero == 0) {
                throw new J4.b_2("sigmaTilde(0) was zero");
            }
            int inverse = field.a(sigmaTildeAtZero);
            z1.X_2 errorLocator = t.b0(inverse);
            z1.X_2 errorEvaluator = divisor.b0(inverse);
            int numErrors = errorLocator.T();
            int[] errorLocations;
            // A locator with one error gives its location directly from its x coefficient.
            // Otherwise every field element from 1 to field.e - 1 is tried as a root and its
            // inverse kept, stopping once numErrors are found; fewer roots than expected mean the
            // errors cannot be corrected.
            if (numErrors == 1) {
                errorLocations = new int[]{errorLocator.S(1)};
            } else {
                errorLocations = new int[numErrors];
                int found = 0;
                for (int i = 1; i < field.e && found < numErrors; i++) {
                    if (errorLocator.N(i) == 0) {
                        errorLocations[found] = field.a(i);
                        found++;
                    }
                }
                if (found != numErrors) {
                    throw new J4.b_2("Error locator degree does not match number of roots");
                }
            }
            int errorCount = errorLocations.length;
            int[] errorMagnitudes = new int[errorCount];
            // Forney step: each magnitude is the evaluator at the inverse location divided by the
            // product, over the other locations, of 1 plus X_j times that inverse.
            for (int i = 0; i < errorCount; i++) {
                int locationInverse = field.a(errorLocations[i]);
                int denominator = 1;
                for (int j = 0; j < errorCount; j++) {
                    if (i != j) {
                        int term = field.b(errorLocations[j], locationInverse);
                        // Flipping the low bit is XOR with 1, which is how this field adds 1 to
                        // term.
                        denominator = field.b(denominator, (term & 1) == 0 ? term | 1 : term & ~1);
                    }
                }
                int magnitude = errorMagnitudes[i] = field.b(errorEvaluator.N(locationInverse), field.a(denominator));
                // With a nonzero field.g, the magnitude is multiplied once more by the inverse
                // location.
                if (field.g != 0) {
                    errorMagnitudes[i] = field.b(magnitude, locationInverse);
                }
            }
            // Each location maps through field.b to a power counted back from the end of received;
            // for example, length 10 and power 12 give position -3, which lies outside the
            // message, so decoding fails.
            for (int i = 0; i < errorLocations.length; i++) {
                int lastIndex = received.length - 1;
                int location = errorLocations[i];
                if (location == 0) {
                    throw new IllegalArgumentException();
                }
                int position = lastIndex - field.b[location];
                if (position < 0) {
                    throw new J4.b_2("Bad error location");
                }
                received[position] ^= errorMagnitudes[i];
            }
        }
    }

    /**
     * Only a null element clears the current selection, resets the HUD and clears the view's
     * selection; a non-null element is ignored here.
     */
    public void onPreviewChanged(EditorElement element) {
        ImageEditorFragment editor = (ImageEditorFragment) this.target;
        if (element == null) {
            editor.currentSelection = null;
            editor.hud.setMode(HudMode.NONE, false);
            editor.editorView.clearSelection();
        }
    }

    /**
     * The element becomes currentSelection first, even when null. Text renderers put the HUD in
     * text mode with their own colour and resume text editing if the model is already editing some
     * element; any other renderer gets move/delete mode.
     */
    public void onPreviewSelected(EditorElement element) {
        ImageEditorFragment editor = (ImageEditorFragment) this.target;
        editor.currentSelection = element;
        if (element != null) {
            Renderer renderer = element.renderer;
            if (renderer instanceof TextRenderer) {
                ColorableRenderer colorable = (ColorableRenderer) renderer;
                boolean editing = editor.editorView.model.editingElement != null;
                int color = colorable.getColor();
                editor.hud.setMode(HudMode.TEXT, false);
                editor.hud.setActiveColor(color);
                if (editing) {
                    editor.startTextEditing(element, false);
                    return;
                }
            } else {
                editor.hud.setMode(HudMode.MOVE_DELETE, false);
            }
        }
    }

    public void onScale(float scale, float focusX, float focusY) {
        Q2.n_2 attacher = (Q2.n_2) this.target;
        // Zooming in runs only while d() is below the limit w, while zooming out, with scale under
        // 1, always runs; the matrix scales around the focus point before a() is called.
        if (attacher.d() < attacher.w || scale < 1.0f) {
            attacher.E.postScale(scale, scale, focusX, focusY);
            attacher.a();
        }
    }

    /**
     * Logs the error, then posts it to the handler of the renderer's event dispatcher so listeners
     * receive it there; with no handler the error is only logged.
     */
    public void onAudioSinkError(Exception exception) {
        w0.a_2.g("MediaCodecAudioRenderer", "Audio sink error", exception);
        g2.c_2 dispatcher = ((C0.H_2) this.target).a1;
        Handler handler = dispatcher.b;
        if (handler != null) {
            handler.post(new C0.k(dispatcher, exception, 5));
        }
    }

    @Override
    public void y() {
        M0.h_2 renderer = (M0.h_2) this.target;
        // M0(0, 1) is called only when the renderer has a surface in p1.
        if (renderer.p1 != null) {
            renderer.M0(0, 1);
        }
    }

    @Override
    public void onFirstFrameRendered() {
        // With a surface set, posts it together with the current elapsedRealtime to the
        // dispatcher's handler. s1 is set to true whether or not a handler exists.
        M0.h_2 renderer = (M0.h_2) this.target;
        Surface surface = renderer.p1;
        if (surface != null) {
            g2.r_2 dispatcher = renderer.b1;
            Handler handler = dispatcher.a;
            if (handler != null) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                handler.post(new K3.w_2(dispatcher, surface, elapsedRealtime, 1));
            }
            renderer.s1 = true;
        }
    }

    @Override
    public void a(A0.K_2 listener) {
        listener.g(((WindowManager) this.target).getDefaultDisplay());
    }

    @Override
    public W.t0_2 g(View view, W.t0_2 insets) {
        // Kind 8 acts on a CoordinatorLayout, 19 on an AppBarLayout and any other kind on a
        // bottom-sheet dialog; every branch returns the same insets it was given.
        switch (this.kind) {
            case 8: {
                boolean drawStatusBarBackground;
                boolean willNotDraw;
                W.q0_2 impl = insets.a;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
                // Insets equal to the stored ones skip all the work, so repeated dispatches do not
                // force a new layout pass.
                if (!Objects.equals(coordinatorLayout.F_3, insets)) {
                    coordinatorLayout.F_3 = insets;
                    // A positive d() turns on drawing of the status bar background; the view must
                    // also keep drawing when it has a background of its own.
                    if (insets.d() > 0) {
                        drawStatusBarBackground = true;
                    } else {
                        drawStatusBarBackground = false;
                    }
                    coordinatorLayout.G = drawStatusBarBackground;
                    if (drawStatusBarBackground || coordinatorLayout.getBackground() != null) {
                        willNotDraw = false;
                    } else {
                        willNotDraw = true;
                    }
                    coordinatorLayout.setWillNotDraw(willNotDraw);
                    if (!impl.m()) {
                        int childCount = coordinatorLayout.getChildCount();
                        for (int index = 0; index < childCount; index++) {
                            View childAt = coordinatorLayout.getChildAt(index);
                            if (childAt.getFitsSystemWindows() && ((F.e_2) childAt.getLayoutParams()).a != null && impl.m()) {
                                break;
                            }
                        }
                    }
                    coordinatorLayout.requestLayout();
                }
                return insets;
            }
            case 19: {
                AppBarLayout appBarLayout = (AppBarLayout) this.target;
                W.t0_2 appliedInsets = null;
                // Insets are stored only while the app bar fits system windows, and null
                // otherwise, so a change of that flag still registers as a change in the equality
                // check.
                if (appBarLayout.getFitsSystemWindows()) {
                    appliedInsets = insets;
                }
                if (!Objects.equals(appBarLayout.y, appliedInsets)) {
                    appBarLayout.y = appliedInsets;
                    boolean drawsForeground = false;
                    // Drawing is turned on only when M is set and the top inset is positive.
                    if (appBarLayout.M != null && appBarLayout.getTopInset() > 0) {
                        drawsForeground = true;
                    }
                    appBarLayout.setWillNotDraw(!drawsForeground);
                    appBarLayout.requestLayout();
                }
                return insets;
            }
            default: {
                X5.c_2 dialog = (X5.c_2) this.target;
                S3.g_2 previousCallback = dialog.E;
                // The callback built from earlier insets is removed before a new one is made from
                // these insets, so stale callbacks do not pile up; the contains check keeps the
                // behavior's list free of duplicates.
                if (previousCallback != null) {
                    dialog.x.W_3.remove(previousCallback);
                }
                S3.g_2 edgeToEdgeCallback = new S3.g_2(dialog.A, insets);
                dialog.E = edgeToEdgeCallback;
                edgeToEdgeCallback.e(dialog.getWindow());
                BottomSheetBehavior behavior = dialog.x;
                S3.g_2 currentCallback = dialog.E;
                ArrayList callbacks = behavior.W_3;
                if (!callbacks.contains(currentCallback)) {
                    callbacks.add(currentCallback);
                }
                return insets;
            }
        }
    }

    @Override
    public void z() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void f(t0.p0_2 callback) {
    }

    @Override
    public boolean o(o.b_2 mode, Menu menu) {
        // mode.o receives the selection count as text, as select-all passes the set's size below,
        // so "1" matches a single selected message when the mode starts.
        mode.f().inflate(app.ui.R.menu.conversation_context, menu);
        mode.o("1");
        ((ConversationFragment) this.target).updateActionModeMenu(menu);
        return true;
    }

    /**
     * Returns true for each item it handles and false otherwise. Details, resend and open-webxdc
     * end the mode through mode.b(); share, reply, delete, copy and select-all leave it open.
     */
    @Override
    public boolean e(o.b_2 mode, MenuItem menuItem) {
        ConversationFragment fragment = (ConversationFragment) this.target;
        // The view model is looked up from the fragment's activity, so it is the same instance
        // each time the menu is used.
        ConversationViewModel viewModel = new androidx.lifecycle.g0_2(fragment.requireActivity()).a(ConversationViewModel.class);
        int itemId = menuItem.getItemId();
        if (itemId == app.ui.R.id.menu_message_details) {
            fragment.showMessageDetails(SelectionUtil.firstMessage(fragment.getListAdapter().getSelectedItems()));
            mode.b();
            return true;
        } else if (itemId == app.ui.R.id.menu_resend) {
            int chatId = fragment.chatId;
            Set selected = fragment.getListAdapter().getSelectedItems();
            ViewModelCallback firstCallback = new ViewModelCallback(viewModel, 0);
            ViewModelCallback secondCallback = new ViewModelCallback(viewModel, 0);
            // Both callbacks wrap the same view model with tag 0.
            fragment.processMessages(chatId, DcMsg.msgSetToIds(selected), firstCallback, secondCallback);
            mode.b();
            return true;
        } else if (itemId == app.ui.R.id.menu_share) {
            DcMsg message = SelectionUtil.firstMessage(fragment.getListAdapter().getSelectedItems());
            Context context = fragment.getContext();
            // Shares the first selected message by id through a SEND intent.
            MessageSharing.startIntent(message.getId(), context, "android.intent.action.SEND");
            return true;
        } else if (itemId == app.ui.R.id.menu_open_webxdc) {
            WebxdcActivity.openWebxdcActivity(fragment.getActivity(), SelectionUtil.firstMessage(fragment.getListAdapter().getSelectedItems()).getId());
            mode.b();
            return true;
        } else if (itemId == app.ui.R.id.menu_reply) {
            fragment.replyToMessage(SelectionUtil.firstMessage(fragment.getListAdapter().getSelectedItems()));
            return true;
        } else if (itemId == app.ui.R.id.menu_delete) {
            Set selected = fragment.getListAdapter().getSelectedItems();
            // Deletion waits for the confirmation dialog; the runnable keeps the selection set
            // taken at this moment.
            Utils.showConfirmationDialog(fragment.getContext(), new TaggedRunnable(7, fragment, selected));
            return true;
        } else if (itemId == app.ui.R.id.menu_copy) {
            fragment.handleSelectedMessages(fragment.getListAdapter().getSelectedItems());
            return true;
        } else if (itemId == app.ui.R.id.menu_select_all) {
            // Select all replaces the adapter's selection with every message from its source,
            // refreshes the list, and then updates the count text and the menu to match.
            ConversationAdapter adapter = fragment.getListAdapter();
            HashSet selection = adapter.selection;
            selection.clear();
            selection.addAll(adapter.messageSource.getAllMessages());
            adapter.refresh();
            fragment.actionMode.o(String.valueOf(fragment.getListAdapter().selection.size()));
            fragment.updateActionModeMenu(fragment.actionMode.e());
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean k(o.b_2 mode, Menu menu) {
        return false;
    }

    @Override
    public J2.c_2 d(int type) {
        // Type 5 gets the shared J2.b_2.a; every other type gets one J2.a_2, created on first use
        // and reused from target afterwards.
        if (type == 5) {
            return J2.b_2.a;
        }
        if (this.target == null) {
            this.target = new J2.a_2();
        }
        return (J2.a_2) this.target;
    }

    @Override
    public void q(o.b_2 mode) {
        // Clears the fragment's action mode reference and the adapter's selection, so the list
        // redraws with nothing selected.
        ConversationFragment fragment = (ConversationFragment) this.target;
        fragment.actionMode = null;
        ConversationAdapter adapter = fragment.getListAdapter();
        adapter.selection.clear();
        adapter.refresh();
    }

    @Override
    public void b() {
    }

    @Override
    public boolean c(View view) {
        // When w accepts the view, it is shifted by its full width, made fully transparent and
        // passed to the listener; true reports that the dismiss was handled.
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
        if (swipeDismissBehavior.w(view)) {
            int width = view.getWidth();
            boolean rtl = false;
            if (view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                rtl = true;
            }
            int swipeDirection = swipeDismissBehavior.e;
            // The shift is negated for direction 0 in right-to-left layouts and for direction 1 in
            // left-to-right ones; every other case shifts by the positive width.
            if (!((swipeDirection != 0 || !rtl) ? !(swipeDirection == 1 && !rtl) : false)) {
                width = -width;
            }
            W.N_2.k(view, width);
            view.setAlpha(0.0f);
            n4.e_2 listener = swipeDismissBehavior.b;
            if (listener != null) {
                listener.a(view);
            }
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return switch (this.kind) {
            case 20 -> {
                // Dropping the first 7 characters of "method-execution" leaves "execution", so
                // kind 20 prints execution(...) around the P5.b_2 value.
                yield new StringBuffer().append("method-execution".substring(7)).append("(")
                        .append(((P5.b_2) this.target).a()).append(")").toString();
            }
            default -> super.toString();
        };
    }

    /**
     * Returns true only while speaking, when the current endpoint's b is 1 and some endpoint's b
     * is 4, and then either no endpoint has b 2 or the Bluetooth check finds no device present.
     * The log text calls these earpiece, speaker and Bluetooth.
     */
    public boolean shouldSwitchToSpeaker(boolean isSpeaking, R.f_2 currentEndpoint, List availableEndpoints) {
        Intrinsics.checkNotNullParameter(availableEndpoints, "availableEndpoints");
        boolean bluetoothPresent = false;
        if (!isSpeaking) {
            return false;
        }
        // A null current endpoint is skipped the same way as one whose b is not 1.
        if (!(currentEndpoint != null && currentEndpoint.b == 1)) {
            Log.d("D0", "shouldSwitchToSpeaker: Skipping, audio not on earpiece.");
            return false;
        }
        Iterator it = availableEndpoints.iterator();
        Object speaker;
        while (true) {
            if (!it.hasNext()) {
                speaker = null;
                break;
            }
            speaker = it.next();
            if (((R.f_2) speaker).b == 4) {
                break;
            }
        }
        if (speaker == null) {
            Log.d("D0", "shouldSwitchToSpeaker: Skipping, no speaker available.");
            return false;
        }
        // The first endpoint whose b is 2 settles the result, because the loop returns from
        // inside.
        if (!availableEndpoints.isEmpty()) {
            Iterator endpoints = availableEndpoints.iterator();
            while (endpoints.hasNext()) {
                if (((R.f_2) endpoints.next()).b == 2) {
                    E2.n_2 endpointHelper = (E2.n_2) this.target;
                    Context context = endpointHelper.b;
                    // When r(context) is false, the code logs a permission warning and assumes a
                    // device could be present; a SecurityException is handled the same way, so
                    // doubt makes the method return false.
                    if (!com.bumptech.glide.c_2.r(context)) {
                        Log.w("n", "Permission denied. Assuming a BT device could be present.");
                        bluetoothPresent = true;
                    } else {
                        try {
                            BluetoothManager manager = null;
                            // A missing manager or adapter leaves bluetoothPresent false, which
                            // recommends the speaker.
                            Object systemService = context.getSystemService("bluetooth");
                            if (systemService instanceof BluetoothManager) {
                                manager = (BluetoothManager) systemService;
                            }
                            if (manager != null) {
                                BluetoothAdapter adapter = manager.getAdapter();
                                if (adapter != null) {
                                    bluetoothPresent = com.bumptech.glide.c_2.q(context, availableEndpoints, new S.c0_2(endpointHelper, adapter));
                                }
                            }
                        } catch (SecurityException securityException) {
                            Log.w("n", "Security Exception hit. Assuming a BT device could be present.", securityException);
                            bluetoothPresent = true;
                        }
                    }
                    if (bluetoothPresent) {
                        Log.i("D0", "shouldSwitchToSpeaker: Skipping, a non-watch BT device is available.");
                    } else {
                        Log.i("D0", "shouldSwitchToSpeaker: Only watch BT device is available, recommending switch to SPEAKER.");
                    }
                    return !bluetoothPresent;
                }
            }
        }
        // Reached only when no endpoint has b equal to 2.
        Log.i("D0", "shouldSwitchToSpeaker: No BT devices found. Recommending switch to speaker.");
        return true;
    }
}
