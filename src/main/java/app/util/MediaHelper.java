/*
 * Bundles many unrelated helpers into one class, where the int kind chosen by the constructor
 * decides what payload and extra hold, and each method casts those two fields to the types its own
 * role expects. Calling a method on an instance built for another kind fails with
 * ClassCastException or NullPointerException. The roles cover preference rows in a WorkDatabase, a
 * cached hex digest per key, matching child views against a range, lazy ViewStub inflation, a
 * confirmation flow for auto-delete settings, span collection, parsing a table of 4-byte entries,
 * line and pattern scans over a bit matrix, a pending-task queue with one request in flight,
 * guarded URI opening, media controller adapters and a pair of matrices.
 */
package app.util;

import D0.s_2;

import F1.T_2;

import J3.w_2;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.ImageDecoder;
import android.graphics.Matrix;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.os.SystemClock;
import android.support.v4.media.MediaDescriptionCompat;
import android.system.ErrnoException;
import android.system.Os;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.lifecycle.L_2;
import androidx.lifecycle.M_2;
import androidx.lifecycle.X_2;
import androidx.preference.Preference;
import androidx.work.impl.WorkDatabase;

import app.ui.R;

import g0.u_2;
import g0.v_2;

import h3.B_2;
import h3.x_2;
import h3.y_2;
import h3.z_2;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;

import org.thoughtcrime.securesms.service.AudioPlaybackService;
import org.webrtc.VideoTrack;

import y1.U_2;

import z1.D_2;
import z1.E_2;
import z1.F_2;
import z1.G_2;
import z1.H_2;
import z1.I_2;
import z1.J_2;
import z1.W_2;
import z1.g0_2;

public final class MediaHelper implements M_2, g0.n_2, x_2, Z.h_2, C1.o_2 {
    /**
     * Fixed for the instance's life; reset() clears payload and extra but leaves kind, so the
     * instance keeps its role.
     */
    public final int kind;
    /**
     * Its type depends on kind, for example a HashSet of pending tasks, a ViewStub, a
     * ContentResolver, a bit matrix or a media controller. Methods cast it without checking.
     */
    public Object payload;
    public Object extra;

    /**
     * Generic constructor that stores both objects unchanged; the caller must pass the types that
     * the methods used with this kind expect.
     */
    public MediaHelper(int kind, Object payload, Object extra) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }

    public MediaHelper(Object object, int kind) {
        this.kind = kind;
        this.payload = object;
    }

    /**
     * Kinds 5, 8, 15 and 16 get dedicated containers, and kind 7 leaves both fields null. Every
     * other kind, including kind 3 used by enqueue and notifyFailure, gets an empty HashSet as
     * payload. For kind 16, payload is the cache used by getOrComputeCached and extra the pool
     * that computeDigest borrows from.
     */
    public MediaHelper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                this.payload = new HashMap<>();
                return;
            case 7:
                return;
            case 8:
                this.payload = new HashSet<>();
                return;
            case 15:
                this.payload = new Matrix();
                this.extra = new Matrix();
                return;
            case 16:
                this.payload = new C0.D_2(1000);
                this.extra = M2.c_2.a(10, new j3.v_2(21));
                return;
            default:
                this.payload = new HashSet();
                return;
        }
    }

    /**
     * Kind 4, used by matchView and findViewInRange; extra is the one flags object they reuse,
     * with its b mask zeroed at the start.
     */
    public MediaHelper(T_2 viewBounds) {
        this.kind = 4;
        this.payload = viewBounds;
        extra = new B3.b_2();
        ((B3.b_2) extra).b = 0;
    }

    /**
     * Kind 14, used by openInputStream: payload opens streams, and extra supplies the authority
     * set that is checked first.
     */
    public MediaHelper(Context context) {
        this.kind = 14;
        this.payload = context.getContentResolver();
        this.extra = new OwnAuthorities(context, 15);
    }

    /**
     * Kind 20; the controller type depends on API level, with Q and above getting E_2. The extra
     * set is synchronized so that several threads may share it.
     */
    public MediaHelper(Context context, W_2 sessionToken) {
        this.kind = 20;
        this.extra = Collections.synchronizedSet(new HashSet());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            this.payload = new E_2(context, sessionToken);
        else
            this.payload = new D_2(context, sessionToken);
    }

    /**
     * Kind 18; ImmutableList.copyOf takes a snapshot, so later changes to items do not show here.
     * The array is stored as given.
     */
    public MediaHelper(ImmutableCollection items, int[] array) {
        this.kind = 18;
        this.payload = ImmutableList.copyOf(items);
        extra = array;
    }

    /**
     * Kind 19; messages for the handler are processed on the supplied looper by a callback that
     * holds this instance.
     */
    public MediaHelper(U_2 listener, Looper looper) {
        this.kind = 19;
        this.extra = listener;
        payload = new Handler(looper, new J3.j_2(this, 2));
    }

    /**
     * Kind 12, used by e(): the 4-byte scratch reader holds one table entry at a time while its
     * bit fields are read.
     */
    public MediaHelper(z_2 extractor) {
        kind = 12;
        extra = extractor;
        payload = new w_2(new byte[4], 4, 0, (byte) 0);
    }

    /**
     * Kind 0; both insertRecord and getLongPreference go through this database.
     */
    public MediaHelper(WorkDatabase workDatabase) {
        this.kind = 0;
        this.payload = workDatabase;
        extra = new WorkPreferenceDao(workDatabase);
    }

    public MediaHelper(AudioPlaybackService audioPlaybackService) {
        this.kind = 2;
        this.payload = audioPlaybackService.getApplicationContext();
    }

    /**
     * Argument order is swapped, with the first object going to extra and the second to payload.
     * The marker flag only tells this overload apart from the others and is not stored.
     */
    public MediaHelper(Object object, Object other, int kind, boolean marker) {
        this.kind = kind;
        this.extra = object;
        this.payload = other;
    }

    /**
     * The lock is held only for lookup and store, not while hashing, so two threads that miss on
     * the same key may both compute a digest and the later store wins.
     */
    public String getOrComputeCached(p2.e_2 key) {
        String string;
        synchronized (((C0.D_2) payload)) {
            string = (String) ((C0.D_2) payload).a(key);
        }
        if (string == null)
            string = computeDigest(key);

        // The store runs on a hit as well as on a miss, so every call writes the key back into the
        // cache.
        synchronized (((C0.D_2) payload)) {
            ((C0.D_2) payload).d(key, string);
            return string;
        }
    }

    /**
     * The DAO insert runs between c() and l(), with p() reached only when the insert returns
     * normally. Because l() sits in finally, it still runs when the insert throws.
     */
    public void insertRecord(WorkPreference preference) {
        WorkDatabase workDatabase = (WorkDatabase) payload;
        workDatabase.b();
        workDatabase.c();
        try {
            ((WorkPreferenceDao) extra).insertPreference(preference);
            workDatabase.p();
        } finally {
            workDatabase.l();
        }
    }

    /**
     * Returns null both when no row has this key and when its long_value column is SQL NULL, so
     * callers cannot tell the two apart.
     */
    public Long getLongPreference(String str) {
        WorkDatabase workDatabase = (WorkDatabase) payload;
        G1.l_2 query = G1.l_2.a(1, "SELECT long_value FROM Preference where `key`=?");
        query.c(1, str);
        workDatabase.b();
        Cursor cursor = workDatabase.n(query);
        try {
            Long result = null;
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                result = cursor.getLong(0);
            }
            return result;
        } finally {
            cursor.close();
            query.h();
        }
    }

    /**
     * Built lazily on the first call from a copy of the payload map, so entries added to payload
     * later never appear in the returned view. The method is synchronized so that concurrent first
     * calls build only one map.
     */
    public synchronized Map getUnmodifiableMap() {
        if (extra == null)
            extra = Collections.unmodifiableMap(new HashMap((HashMap) payload));
        return (Map) extra;
    }

    /**
     * Loads the flags object with two values taken from the bounds without the view and two taken
     * from the view, then tests them against the fixed mask. The shared flags object is
     * overwritten on each call.
     */
    public boolean matchView(View view) {
        B3.b_2 flags = (B3.b_2) extra;
        T_2 bounds = (T_2) payload;
        int parentStart = bounds.d();
        int parentEnd = bounds.c();
        int childStart = bounds.b(view);
        int childEnd = bounds.a(view);
        flags.c = parentStart;
        flags.d = parentEnd;
        flags.e = childStart;
        flags.f = childEnd;
        flags.b = 24579;
        return flags.a();
    }

    /**
     * Visits indexes from fromIndex up to toIndex, with toIndex excluded; for example 0 to 3
     * visits 0, 1 and 2, and 3 to 0 visits 3, 2 and 1. The first child passing preferredFlags is
     * returned at once. Otherwise the last child passing acceptableFlags is kept, and null comes
     * back when none passes or when both indexes are equal.
     */
    public View findViewInRange(int fromIndex, int toIndex, int preferredFlags, int acceptableFlags) {
        int step = toIndex > fromIndex ? 1 : -1;
        View rv = null;
        B3.b_2 flags = (B3.b_2) extra;
        T_2 bounds = (T_2) payload;
        int parentStart = bounds.d();
        int parentEnd = bounds.c();

        while (fromIndex != toIndex) {
            View childAt = bounds.a == 0 ? bounds.b.u(fromIndex) : bounds.b.u(fromIndex);
            int childStart = bounds.b(childAt);
            int childEnd = bounds.a(childAt);
            flags.c = parentStart;
            flags.d = parentEnd;
            flags.e = childStart;
            flags.f = childEnd;
            // A zero mask turns its check off, so passing 0 for preferredFlags means only the
            // fallback match is searched for.
            if (preferredFlags != 0) {
                flags.b = preferredFlags;
                if (flags.a())
                    return childAt;
            }
            if (acceptableFlags != 0) {
                flags.b = acceptableFlags;
                if (flags.a()) {
                    rv = childAt;
                }
            }
            fromIndex += step;
        }
        return rv;
    }

    public boolean hasView() {
        // True only once getInflatedView has inflated the stub, since before that extra is still
        // null.
        return (View) extra != null;
    }

    // Inflates the stub on first access and keeps the resulting view.
    public Object getInflatedView() {
        if (extra == null) {
            extra = ((ViewStub) payload).inflate();
            // The stub reference is dropped after inflation; every later call returns the view
            // kept in extra.
            payload = null;
        }
        return (View) extra;
    }

    @Override
    public boolean j(Preference preference, Object nv) {
        var frag = (u6.n_2) extra;
        int nvi = I6.y_2.i(nv);
        var pc = preference.a;
        String key = (String) payload;
        // Selects the server strings and the server variant of estimateDeletionCount; any other
        // key uses the device variant.
        boolean isServerKey = key.equals("delete_server_after");
        if (nvi > 0 && (!isServerKey || !frag.y0.isChatmail())) {
            var dcContext = f6.e_2.g(pc);
            var post_total = dcContext.estimateDeletionCount(isServerKey, nvi);
            var view = View.inflate(frag.t(), R.layout.dialog_with_checkbox, null);
            var checkBox = ((CheckBox) view.findViewById(R.id.dialog_checkbox));
            ((TextView) view.findViewById(R.id.dialog_text))
                    .setText(String.format(
                            pc.getString(isServerKey ? R.string.autodel_server_ask : R.string.autodel_device_ask),
                            post_total, frag.x0(preference, nv)));
            checkBox.setText(R.string.autodel_confirm);
            var del_old_msgs = new j.j_2(pc).setTitle(preference.z).setView(view)
                    .setPositiveButton(android.R.string.ok,
                            new u6.j_2(this, checkBox, nvi, preference, nv))
                    .setNegativeButton(android.R.string.cancel, new u6.k(this, 0));
            var params = del_old_msgs.a;
            params.m = true;
            params.n = new u6.l_2(this, 0);
            del_old_msgs.d();
            return true;
        }
        if (isServerKey && nvi == 1) {
            var af = new j.j_2(pc);
            af.c(R.string.autodel_at_once_title);
            af.a(R.string.autodel_at_once_message);
            var confirm = af.setPositiveButton(android.R.string.ok, new T5.e_2(nvi, 1, this))
                    .setNegativeButton(android.R.string.cancel, new u6.k(this, 1));
            var params = confirm.a;
            params.m = true;
            params.n = new u6.l_2(this, 1);
            confirm.d();
            return true;
        }
        // Direct path: the value from I6.y_2.i is stored as a config int under the preference key
        // itself.
        frag.A0(preference, nv, null);
        frag.y0.setConfigInt(key, nvi);
        return true;
    }

    @Override
    public boolean c(CharSequence charSequence, int start, int end, u_2 rasterizer) {
        if ((rasterizer.c & 4) > 0)
            return true;

        // The spannable is created on the first span only. Text that is already Spannable is
        // wrapped as is, and any other text is first copied into a SpannableString.
        if ((g0.x_2) payload == null)
            payload = new g0.x_2(charSequence instanceof Spannable
                                          ? (Spannable) charSequence
                                          : new SpannableString(charSequence));
        Objects.requireNonNull((X_2) extra);
        v_2 span = new v_2(rasterizer);

        ((g0.x_2) payload).setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return true;
    }

    @Override
    public Object getResult() {
        return (g0.x_2) payload;
    }

    // for h3.x_2
    @Override
    public void b(J3.D_2 adjuster, X2.k output, B_2 idGenerator) {}

    @Override
    public void e(J3.x_2 data) {
        z_2 extractor = (z_2) extra;
        SparseArray payloadReaders = extractor.e;
        w_2 scratch = (w_2) payload;
        // Returns early unless data.u() first gives 0 and then gives a value with bit 0x80 set.
        if (data.u() != 0 || (data.u() & 0x80) == 0)
            return;

        data.G(6);
        // The entry count is the remaining amount divided by 4, rounded down; for example 13 gives
        // 3 entries.
        int programCount = data.a() / 4;
        for (int index = 0; index < programCount; index++) {
            data.e(0, scratch.b, 4);
            scratch.r(0);
            int programNumber = scratch.i(16);
            scratch.u(3);
            if (programNumber == 0)
                scratch.u(13);
            else {
                int pid = scratch.i(13);
                if (payloadReaders.get(pid) == null) {
                    y_2 pmtReader = new y_2(new J3.h_2(extractor, pid));
                    payloadReaders.put(pid, pmtReader);
                    extractor.k_2++;
                }
            }
        }
        // Drops the entry under key 0 after the table is processed, so id 0 keeps no reader
        // afterwards.
        payloadReaders.remove(0);
    }

    // Walks the line and returns the length of a black-white-black run, or NaN if none is found.
    public float measureLine(int fromX, int fromY, int toX, int toY) {
        // The scan starts when matrix.b returns false, moves on to state 1 at the next true, and
        // in state 2 returns at the next false. For steep lines the axes are swapped so that the
        // loop always steps along the longer one.
        H4.b_2 matrix = (H4.b_2) payload;
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        int startX = steep ? fromY : fromX;
        int startY = steep ? fromX : fromY;
        int endX = steep ? toY : toX;
        int endY = steep ? toX : toY;

        int dx = Math.abs(endX - startX);
        int rawDy = endY - startY;
        int dy = Math.abs(rawDy);
        // Stepping from (0,0) to (4,2) gives dx 4, dy 2 and an error starting at -2, and visits
        // (0,0), (1,0), (2,1), (3,1) and (4,2).
        int error = -dx / 2;
        int xStep = startX < endX ? 1 : -1;
        int yStep = startY < endY ? 1 : -1;

        int state = 0;
        int xLimit = endX + xStep;
        for (int x = startX, y = startY; x != xLimit; x += xStep) {
            int realX = steep ? y : x;
            int realY = steep ? x : y;
            if ((state == 1) == matrix.b(realX, realY)) {
                if (state == 2) {
                    int diffX = x - startX;
                    int diffY = y - startY;
                    return (float) Math.sqrt(diffY * diffY + diffX * diffX);
                }
                state++;
            }
            error += dy;
            if (error > 0) {
                if (y == endY)
                    break;
                y += yStep;
                error -= dx;
            }
        }
        // If the line ends while still in state 2, the run is treated as closed one step past the
        // end, and its length is measured to xLimit.
        if (state == 2) {
            int diffX = xLimit - startX;
            return (float) Math.sqrt(rawDy * rawDy + diffX * diffX);
        }
        return Float.NaN;
    }

    /**
     * Measures from the start toward the end point, then toward that point mirrored through the
     * start, and returns the two lengths added minus 1. For example, from x 10 toward x 30 the
     * mirror is x -10; that gives scaleX 0.5 and clamps x to 0, so a y step of +20 becomes -10.
     */
    public float measureLineScore(int fromX, int fromY, int toX, int toY) {
        H4.b_2 matrix = (H4.b_2) payload;
        float pixeldistance = measureLine(fromX, fromY, toX, toY);
        int otherToX = fromX - (toX - fromX);

        float scaleX;
        if (otherToX < 0) {
            scaleX = (float) fromX / (fromX - otherToX);
            otherToX = 0;
        } else if (otherToX >= matrix.a) {
            scaleX = (float) (matrix.a - 1 - fromX) / (otherToX - fromX);
            otherToX = matrix.a - 1;
        } else {
            scaleX = 1.0F;
        }

        float startY = fromY;
        int otherToY = (int) (startY - (toY - fromY) * scaleX);
        float scaleY;
        int clampedY;
        if (otherToY < 0) {
            scaleY = startY / (fromY - otherToY);
            clampedY = 0;
        } else if (otherToY >= matrix.b) {
            scaleY = (float) (matrix.b - 1 - fromY) / (otherToY - fromY);
            clampedY = matrix.b - 1;
        } else {
            clampedY = otherToY;
            scaleY = 1.0F;
        }

        // The start pixel is part of both measurements, so one is subtracted.
        return measureLine(fromX, fromY, (int) ((otherToX - fromX) * scaleY + fromX), clampedY) + pixeldistance - 1.0F;
    }

    /**
     * Scores the pair in both directions and returns their mean divided by 7; if one direction is
     * NaN only the other is used, and if both are NaN the result is NaN.
     */
    public float patternSimilarity(a5.c_2 resultPoint, a5.c_2 resultPoint1) {
        int x1 = (int) resultPoint.a;
        int y1 = (int) resultPoint.b;
        int x2 = (int) resultPoint1.a;
        int y2 = (int) resultPoint1.b;
        float score = measureLineScore(x1, y1, x2, y2);
        float score2 = measureLineScore((int) resultPoint1.a, y2, (int) resultPoint.a, y1);

        return Float.isNaN(score)
                ? score2 / 7.0F
                : Float.isNaN(score2)
                   ? score / 7.0F
                   : (score + score2) / 14.0F;
    }

    public a5.a_2 findAlignmentPattern(float moduleSize, float allowanceFactor, int estimatedX, int estimatedY) throws B4.h_2 {
        // The search window reaches allowance pixels on each side of the estimate, clamped to the
        // matrix. It throws the shared B4.h_2.c when either side is narrower than three module
        // sizes.
        int allowance = (int) (allowanceFactor * moduleSize);
        int left = Math.max(0, estimatedX - allowance);
        H4.b_2 matrix = (H4.b_2) payload;
        int width = Math.min(matrix.a - 1, estimatedX + allowance) - left;
        float minSize = 3.0F * moduleSize;

        if (width < minSize) {
            throw B4.h_2.c;
        }

        int top = Math.max(0, estimatedY - allowance);
        int height = Math.min(matrix.b - 1, estimatedY + allowance) - top;
        if (height < minSize) {
            throw B4.h_2.c;
        }
        a5.b_2 alignmentFinder = new a5.b_2(matrix, left, top, width, height, moduleSize, (B4.o_2) extra);
        int startX = alignmentFinder.c;
        int maxJ = alignmentFinder.e + startX;

        int rows = alignmentFinder.f;
        int middleI = rows / 2 + alignmentFinder.d;
        int[] stateCount = new int[3];

        for (int row = 0; row < rows; row++) {
            // Rows are tried from the middle outward in the order +0, -1, +1, -2, +2, so rows near
            // the estimate are checked first.
            int i = ((row & 1) == 0 ? (row + 1) / 2 : -((row + 1) / 2)) + middleI;
            stateCount[0] = 0;
            stateCount[1] = 0;
            stateCount[2] = 0;
            int j = startX;

            // Leading pixels for which matrix.b is false are skipped, so each row's count starts
            // at the first true pixel.
            while (j < maxJ && !matrix.b(j, i)) {
                j++;
            }

            int currentState = 0;
            for (; j < maxJ; j++) {
                if (matrix.b(j, i)) {
                    if (currentState == 1) {
                        stateCount[1]++;
                    } else if (currentState == 2) {
                        // When the three counts pass alignmentFinder.a, the point from
                        // alignmentFinder.b is returned if it is not null.
                        if (alignmentFinder.a(stateCount)) {
                            a5.a_2 resultPoint = alignmentFinder.b(i, j, stateCount);
                            if (resultPoint != null) {
                                return resultPoint;
                            }
                        }
                        // The last count moves into the first slot, so the next candidate overlaps
                        // this one instead of starting from zero.
                        stateCount[0] = stateCount[2];
                        stateCount[1] = 1;
                        stateCount[2] = 0;
                        currentState = 1;
                    } else {
                        currentState++;
                        stateCount[currentState]++;
                    }
                } else {
                    if (currentState == 1) {
                        currentState++;
                    }
                    stateCount[currentState]++;
                }
            }

            // A candidate that is still open at the row end gets one check, using maxJ as the end
            // position.
            if (alignmentFinder.a(stateCount)) {
                a5.a_2 resultPoint1 = alignmentFinder.b(i, maxJ, stateCount);
                if (resultPoint1 != null) {
                    return resultPoint1;
                }
            }
        }

        // When no row gives a point directly, the first entry stored in alignmentFinder.b is used;
        // if that list is empty the method throws.
        ArrayList arraylist = alignmentFinder.b;
        if (!arraylist.isEmpty()) {
            return (a5.a_2) arraylist.get(0);
        } else {
            throw B4.h_2.c;
        }
    }

    public void reset() {
        payload = null;
        extra = null;
    }

    @Override
    public void n(Object videoTrack_) {
        VideoTrack videoTrack = (VideoTrack) videoTrack_;
        var controller = (X5.z_2) extra;
        if (videoTrack == null)
            return;

        ((L_2) payload).j(this);
        controller.q = null;
        Log.d("z", "Local video ready, starting outgoing call");
        controller.b.y();
    }

    /**
     * ImageDecoder needs API 28. A source that decodes to any other Drawable, such as a still
     * image, raises IOException instead of being wrapped.
     */
    public static A2.b_2 decodeAnimated(ImageDecoder.Source source, int width, int height, p2.h_2 bitmapPool) throws IOException {
        Drawable drawable = ImageDecoder.decodeDrawable(source, new x2.b_2(width, height, bitmapPool));
        if (!(drawable instanceof AnimatedImageDrawable)) {
            throw new IOException("Received unexpected drawable type for animated image, failing: " + drawable);
        } else {
            return new A2.b_2((AnimatedImageDrawable) drawable, 0);
        }
    }

    /**
     * Each task joins the pending set, but only the first one, while nothing is in flight, becomes
     * extra and posts a request. Later tasks wait until notifyFailure clears extra. Because the
     * set is a HashSet, adding the same task twice stores it once.
     */
    public void enqueue(D0.d_2 task) {
        ((HashSet) payload).add(task);
        if ((D0.d_2) this.extra != null)
            return;
        this.extra = task;
        s_2 provisionRequest = task.b.e();
        task.x = provisionRequest;
        Handler requestHandler = task.r;
        Objects.requireNonNull(provisionRequest);
        Objects.requireNonNull(requestHandler);
        // The message has what 1 and carries a new id from a shared counter, true and the current
        // elapsedRealtime.
        Message msg = requestHandler.obtainMessage(1, new D0.b_2(H0.u_2.a.getAndIncrement(), true, SystemClock.elapsedRealtime(), provisionRequest));
        msg.sendToTarget();
    }

    /**
     * Kind 3 treats pending entries as D0.d_2, and every other kind treats them as W2.b_2. Each
     * pending task is called with code 1 when second is true and 3 otherwise.
     */
    public void notifyFailure(Exception exception, boolean second) {
        switch (this.kind) {
            default: {
                this.extra = null;
                HashSet pending = (HashSet) this.payload;
                // A snapshot is taken and the set is cleared before any callback runs, so tasks
                // enqueued by a callback land in the empty set instead of being cleared or
                // iterated.
                ImmutableList snapshot = ImmutableList.copyOf(pending);
                pending.clear();
                UnmodifiableListIterator listIterator = snapshot.listIterator(0);
                while (listIterator.hasNext()) {
                    W2.b_2 task = (W2.b_2) listIterator.next();
                    Objects.requireNonNull(task);
                    task.j(exception, second ? 1 : 3);
                }
                break;
            }
            case 3: {
                this.extra = null;
                HashSet pending = (HashSet) this.payload;
                ImmutableList snapshot = ImmutableList.copyOf(pending);
                pending.clear();
                UnmodifiableListIterator listIterator = snapshot.listIterator(0);
                while (listIterator.hasNext()) {
                    D0.d_2 task = (D0.d_2) listIterator.next();
                    Objects.requireNonNull(task);
                    task.k(second ? 1 : 3, exception);
                }
                break;
            }
        }
    }

    /**
     * Content URIs whose authority is in the app's own set are rejected, and their set is read
     * only once, under its lock. A file URI is opened read-only and rejected when the file's owner
     * uid is the app's own. Any other scheme, including a null scheme, goes straight to the
     * ContentResolver.
     */
    public InputStream openInputStream(Uri uri) throws FileNotFoundException {
        String scheme = uri.getScheme();
        if ("content".equals(scheme)) {
            String authority = uri.getAuthority();
            OwnAuthorities ownAuthorities = (OwnAuthorities) extra;
            boolean isOwnAuthority;
            synchronized (ownAuthorities) {
                if (ownAuthorities.cached == null) {
                    ownAuthorities.cached = ownAuthorities.read();
                }

                isOwnAuthority = ((HashSet) ownAuthorities.cached).contains(authority);
            }

            if (isOwnAuthority)
                throw new FileNotFoundException("content URI is owned by the application itself. Content provider is not explicitly allowed: " + authority);
        }

        if (!"file".equals(scheme))
            return ((ContentResolver) payload).openInputStream(uri);

        ParcelFileDescriptor pfd = ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
        FileDescriptor fd = pfd.getFileDescriptor();
        int ownerUid;
        try {
            ownerUid = Os.fstat(fd).st_uid;
        } catch (ErrnoException exception) {
            // Every failure after the file is opened closes the descriptor before throwing, and
            // each is reported as FileNotFoundException.
            closeDescriptor(pfd);
            throw new FileNotFoundException(exception.getMessage());
        }

        if (ownerUid == android.os.Process.myUid()) {
            closeDescriptor(pfd);
            throw new FileNotFoundException("File is owned by the application itself");
        }

        AssetFileDescriptor afd = new AssetFileDescriptor(pfd, 0, AssetFileDescriptor.UNKNOWN_LENGTH);

        try {
            return afd.createInputStream();
        } catch (IOException exception) {
            closeDescriptor(pfd);
            throw new FileNotFoundException("Unable to create stream");
        }
    }

    /**
     * Close errors are swallowed so that the exception about to be thrown is the one the caller
     * sees.
     */
    private static void closeDescriptor(ParcelFileDescriptor pfd) {
        try {
            pfd.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * The hasher is borrowed from the pool in extra and goes back in finally, even if key.b
     * throws.
     */
    public String computeDigest(p2.e_2 key) {
        t2.f_2 hasher = ((t2.f_2) ((ObjectPool) this.extra).acquire());

        String s;
        try {
            key.b(hasher.a);
            byte[] digest = hasher.a.digest();
            char[] buffer = L2.o_2.b;
            // The shared buffer is locked until the String has been copied from it, so concurrent
            // callers cannot mix their characters.
            synchronized (buffer) {
                for (int i = 0; i < digest.length; i++) {
                    byte b = digest[i];
                    int idx = i * 2;
                    char[] HEX_CHAR_ARRAY = L2.o_2.a;
                    // Each byte becomes two characters, high nibble first; 0x3A uses indexes 3 and
                    // 10. The & 255 stops a negative byte from becoming a negative int whose shift
                    // gives an index far out of range.
                    buffer[idx] = HEX_CHAR_ARRAY[(b & 255) >>> 4];
                    buffer[idx + 1] = HEX_CHAR_ARRAY[b & 15];
                }
                s = new String(buffer);
            }
        } finally {
            ((ObjectPool) this.extra).release(hasher);
        }

        return s;
    }

    /**
     * Returns null when the framework controller has no playback info. Otherwise the five values
     * are copied, with the audio attributes converted by z1.d_2.a.
     */
    public F_2 getPlaybackInfoCompat() {
        MediaController.PlaybackInfo android_info = ((D_2) this.payload).a.getPlaybackInfo();
        if (android_info != null) {
            return new F_2(android_info.getPlaybackType(), z1.d_2.a(android_info.getAudioAttributes()),
                    android_info.getVolumeControl(), android_info.getMaxVolume(), android_info.getCurrentVolume());
        } else {
            return null;
        }
    }

    public g0_2 getPlaybackStateCompat() {
        PlaybackState playbackState;
        D_2 mediaController = (D_2) this.payload;
        // The state from the extra binder is used first. If the binder is missing or its call
        // throws RemoteException or SecurityException, the framework state is converted instead,
        // and null is returned when that is also null.
        z1.h_2 extraBinder = mediaController.e.f();
        if (extraBinder != null) {
            try {
                return extraBinder.d();
            } catch (RemoteException | SecurityException exception) {
                Log.e("MediaControllerCompat", "Dead object in getPlaybackState.", exception);
            }
        }

        playbackState = mediaController.a.getPlaybackState();
        return playbackState != null ? g0_2.f(playbackState) : null;
    }

    public t2.c_2 getTransportControlsCompat() {
        MediaController.TransportControls transportControls = ((D_2) this.payload).a.getTransportControls();
        // The wrapper is chosen by API level, newest first: Q and above, then N, then M, then
        // t2.c_2 for older levels. Each wrapper gets 16.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
               ? new I_2(transportControls,  16)
               : Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                 ? new H_2(transportControls, 16)
                 : Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                  ? new G_2(transportControls, 16)
                  : new t2.c_2(transportControls, 16);
    }

    public void addQueueItemAt(J_2 description, int index) {
        D_2 controller = (D_2) this.payload;
        // Bit 4 of the session flags must be set; otherwise the command is refused with
        // UnsupportedOperationException instead of being sent.
        if ((controller.a.getFlags() & 4L) == 0)
            throw new UnsupportedOperationException("This session doesn't support queue management operations");
        Bundle bundle = new Bundle();
        bundle.putParcelable("android.support.v4.media.session.command.ARGUMENT_MEDIA_DESCRIPTION", J.g_2.h(description, MediaDescriptionCompat.CREATOR));
        bundle.putInt("android.support.v4.media.session.command.ARGUMENT_INDEX", index);
        // The command is sent with a null result receiver, so nothing reports whether the session
        // applied it.
        controller.a.sendCommand("android.support.v4.media.session.command.ADD_QUEUE_ITEM_AT", bundle, null);
    }

    /**
     * Same flag check as addQueueItemAt; only the description is sent, with no index.
     */
    public void removeQueueItem(J_2 description) {
        D_2 controller = (D_2) this.payload;
        if ((controller.a.getFlags() & 4L) == 0)
            throw new UnsupportedOperationException("This session doesn't support queue management operations");
        Bundle bundle = new Bundle();
        bundle.putParcelable("android.support.v4.media.session.command.ARGUMENT_MEDIA_DESCRIPTION", J.g_2.h(description, MediaDescriptionCompat.CREATOR));
        controller.a.sendCommand("android.support.v4.media.session.command.REMOVE_QUEUE_ITEM", bundle, null);
    }

    /**
     * payload receives next and extra receives current, each as c pre-concatenated with v, so v
     * applies to points before c. A null current resets the start matrix to identity.
     */
    public void setMatrices(o6.j_2 current, o6.j_2 next) {
        Matrix last = (Matrix) this.payload;
        Matrix start = (Matrix) this.extra;
        if (current == null)
            start.reset();
        else {
            start.set(current.c);
            start.preConcat(current.v);
        }
        last.set(next.c);
        last.preConcat(next.v);
    }
}
