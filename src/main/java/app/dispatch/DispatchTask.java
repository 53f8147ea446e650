/*
 * Bundles many small deferred actions into one Runnable: a constructor stores an integer id plus
 * an untyped target and argument, and run() switches on the id, casting both objects to the types
 * that branch expects. The branches cover drawing emoji cells, delivering listener values and
 * events, chaining work futures, video capture, audio and network setup, media session and
 * controller handling, and backup and QR screens. Nothing happens until something calls run(),
 * usually after the task is posted to a handler or executor; id 26 itself posts a new id-27 task
 * to the main thread. Any id outside 0–28 falls into the default QR-scanner branch.
 */
package app.dispatch;

import holder.ItemHolder;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.session.MediaController;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.telephony.TelephonyManager;
import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.widget.TextView;

import androidx.emoji2.emojipicker.EmojiPickerView;
import androidx.emoji2.emojipicker.EmojiView;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.b44t.messenger.DcContact;
import com.b44t.messenger.DcEvent;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import org.thoughtcrime.securesms.contacts.ContactSelectionListItem;
import org.thoughtcrime.securesms.qr.BackupTransferActivity;
import org.thoughtcrime.securesms.qr.QrActivity;

import media.AudioSettings;
import media.PlaylistInfo;
import media.TrackSnapshot;

import text.CueList;

import v4.QueueItem;

import mediasession.CommandResult;
import mediasession.ConnectedController;
import mediasession.ControllerBinder;
import mediasession.ControllerCallback;
import mediasession.ControllerDelegate;
import mediasession.LegacyControllerImpl;
import mediasession.LegacySessionStub;
import mediasession.PlayerListener;
import mediasession.PlayerSnapshot;
import mediasession.ServiceStub;
import mediasession.SessionController;
import mediasession.SessionCore;
import mediasession.SessionTask;
import mediasession.TaskQueue;
import mediasession.WrappedPlayer;

import compat.ControllerCompatImpl;
import compat.ExtraCallbackStub;
import compat.ExtraSessionBinder;
import compat.FrameworkCallback;
import compat.RemoteUser;
import compat.SessionCompatImpl;
import compat.SessionToken;

import session.ControllerManager;
import session.MediaControllerWrapper;

import async.CancelledState;
import async.ObservableFuture;
import async.ResultSettableFuture;

import futures.CancellationMarker;
import futures.WorkFuture;

import work.RetryResult;
import nullcheck.NullChecks;
import emoji.EmojiProcessor;
import layout.LayoutFactory;
import listeners.ChangeListener;
import notifier.ListenerNotifier;
import events.EventObserver;
import tasks.CallbackHolder;
import results.ScanCallback;
import results.ScanResult;
import recipients.Recipient;
import workimpl.SerialRunner;
import workimpl.WorkRunner;
import attachments.AttachmentManager;
import providers.BlobProvider;
import ui.HostContext;
import ui.TabAdapter;
import dialogs.DialogBuilder;
import dialogs.DialogParams;
import audio.AudioManagerHolder;
import progressive.ProgressiveLoader;
import seeking.ExtractorSeekMap;
import seeking.UnseekableSeekMap;
import state.StateHolder;
import functions.StateUpdate;
import receivers.TaskReceiver;
import telephony.DisplayInfoCallback;
import threading.ThreadUtil;
import qrscan.BackupReceiverFragment;
import qrscan.ScanHandler;
import qrscan.ScannerFragment;

import util.Checks;

import app.ui.R;
import util.Latch;
import util.LooperHandler;
import util.MediaLog;
import util.NetworkTypeWatcher;
import util.StateTask;

public final class DispatchTask implements Runnable {
    /**
     * Second operand of the action; its runtime type depends on id, for example a DcEvent for id 2
     * or a Runnable for ids 6 and 18.
     */
    public final Object argument;
    /**
     * Object the action works on; run() casts it according to id, so pairing it with the wrong id
     * fails with ClassCastException only when run() executes.
     */
    public final Object target;
    /**
     * Selects the branch in run(); it is final, so one instance always performs the same action.
     */
    public final int id;

    /**
     * Used by id 7. While holding the monitor of the worker's x field, it branches on the worker's
     * y flag: if set, the worker's z future is completed at once with a RetryResult; otherwise z
     * is chained to innerFuture instead of being given a value.
     */
    private final void completeFuture() {
        final ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
        ObservableFuture innerFuture = (ObservableFuture) this.argument;
        synchronized (worker.x) {
            if (worker.y) {
                WorkFuture future = worker.z;
                NullChecks.checkExpressionNotNull(future, "future");
                future.set(new RetryResult());
            } else {
                worker.z.setFuture(innerFuture);
            }
        }
    }

    /**
     * Used by id 15: builds a MediaControllerWrapper for the token in argument, stores it on the
     * legacy controller, then registers the controller's callback with the framework
     * MediaController and, if one is available, with the session's extra binder.
     */
    private final void registerMediaCallback() {
        LegacyControllerImpl controllerImpl = (LegacyControllerImpl) this.target;
        MediaControllerWrapper controllerCompat = new MediaControllerWrapper(controllerImpl.context, (SessionToken) this.argument);
        controllerImpl.controllerCompat = controllerCompat;
        ControllerCallback callback = controllerImpl.controllerCallback;
        Handler handler = controllerImpl.controller.applicationHandler;
        // callbacks is used as a Set, so add returns false for a callback that is already present;
        // in that case the method returns early and nothing is registered a second time.
        if (!((Set) controllerCompat.callbacks).add(callback)) {
            Log.w("MediaControllerCompat", "the callback has already been registered");
            return;
        }
        // When the controller has no application handler, a Handler for the current thread's
        // Looper is used, so this path needs the calling thread to have a Looper.
        if (handler == null) {
            handler = new Handler();
        }
        callback.setHandler(handler);
        ControllerCompatImpl impl = controllerCompat.impl;
        MediaController mediaController = impl.controller;
        FrameworkCallback frameworkCallback = callback.frameworkCallback;
        // Framework registration happens before the lock is taken and does not depend on whether
        // the extra binder exists.
        mediaController.registerCallback(frameworkCallback, handler);
        // Holding impl.lock keeps the extra-binder check and the updates to extraCallbacks or
        // pendingCallbacks together with respect to other code that locks the same object.
        synchronized (impl.lock) {
            ExtraSessionBinder extraBinder = impl.token.getExtraBinder();
            // With no extra binder yet, the callback is parked in pendingCallbacks with its
            // extraCallback cleared, instead of being registered now.
            if (extraBinder != null) {
                ExtraCallbackStub extraCallback = new ExtraCallbackStub(callback);
                impl.extraCallbacks.put(callback, extraCallback);
                callback.extraCallback = extraCallback;
                try {
                    extraBinder.registerCallbackListener(extraCallback);
                    // Event 13 is posted only after registerCallbackListener returns normally; if
                    // that call throws, the post is skipped.
                    callback.postEvent(13, null, null);
                } catch (RemoteException | SecurityException e) {
                    // A RemoteException or SecurityException is only logged, and the stub stays
                    // both in extraCallbacks and on the callback.
                    Log.e("MediaControllerCompat", "Dead object in registerCallback.", e);
                }
            } else {
                callback.extraCallback = null;
                impl.pendingCallbacks.add(callback);
            }
        }
    }

    @Override
    public final void run() {
        // Each branch performs its own casts of target and argument and ends in break, so exactly
        // one action runs per call.
        switch (this.id) {
            // If target is non-null and equals emojiView.v, it is drawn into the bitmap read from
            // emojiView.c. On a mismatch, drawing is skipped but the view is still invalidated. A
            // null target only clears the bitmap.
            case 0:
                CharSequence charSequence = (CharSequence) this.target;
                EmojiView emojiView = (EmojiView) this.argument;
                Bitmap bitmap = emojiView.c;
                if (charSequence != null) {
                    if (charSequence.equals(emojiView.v)) {
                        CharSequence displayed = charSequence;
                        // When the EmojiPickerView flag is set, the whole text range [0, length)
                        // goes through EmojiProcessor; a null result keeps the unprocessed text.
                        if (EmojiPickerView.D) {
                            EmojiProcessor processor = EmojiProcessor.get();
                            Objects.requireNonNull(processor);
                            CharSequence processed = processor.process(charSequence, 0, charSequence.length());
                            if (processed != null) {
                                displayed = processed;
                            }
                        }
                        boolean hasVariants = false;
                        // Variants are looked up only when the view's a flag is set. The variants
                        // map must already be loaded; otherwise this throws IllegalStateException
                        // instead of drawing without a badge.
                        if (emojiView.a) {
                            Map map = EmojiListLoader.variants;
                            if (map == null) {
                                throw new IllegalStateException("BundledEmojiListLoader.load is not called or complete");
                            }
                            if (map.containsKey(charSequence)) {
                                hasVariants = true;
                            }
                        }
                        TextPaint textPaint = emojiView.b;
                        // The same bitmap is drawn into each time, so it is cleared to transparent
                        // first; otherwise the previous emoji would remain visible underneath.
                        bitmap.eraseColor(Color.TRANSPARENT);
                        Canvas canvas = new Canvas(bitmap);
                        // Spanned text is laid out with StaticLayout at the canvas width so its
                        // spans are rendered; plain text is drawn directly with drawText.
                        if (displayed instanceof Spanned) {
                            Spanned spanned = (Spanned) displayed;
                            int width = canvas.getWidth();
                            // From API 23 the layout comes from LayoutFactory; older versions use
                            // the StaticLayout constructor with centered alignment, spacing
                            // multiplier 1, extra spacing 0 and no font padding.
                            StaticLayout staticLayout = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? LayoutFactory.create(spanned, textPaint, width) : new StaticLayout(spanned, textPaint, width, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
                            staticLayout.draw(canvas);
                        } else {
                            // Plain text is centered horizontally at x = (canvasWidth − textWidth)
                            // / 2, for example (120 − 80) / 2 = 20. The baseline is at y =
                            // −fontMetrics.top, and because top is negative this puts the top of
                            // the tallest glyphs at the top edge.
                            canvas.drawText(displayed, 0, displayed.length(), (canvas.getWidth() - textPaint.measureText(displayed, 0, displayed.length())) / 2.0f, -textPaint.getFontMetrics().top, textPaint);
                        }
                        if (hasVariants) {
                            // Badge in the bottom right corner for emojis that have variants.
                            Drawable badge = null;
                            Drawable indicator = emojiView.getContext().getDrawable(R.drawable.variant_badge);
                            if (indicator != null) {
                                // The bounds run from (width − badgeWidth, height − badgeHeight)
                                // to (width, height); for a 100×100 canvas and a 20×10 badge that
                                // gives Rect(80, 90, 100, 100).
                                indicator.setBounds(new Rect(canvas.getWidth() - emojiView.getContext().getResources().getDimensionPixelSize(R.dimen.variant_badge_width), canvas.getHeight() - emojiView.getContext().getResources().getDimensionPixelSize(R.dimen.variant_badge_height), canvas.getWidth(), canvas.getHeight()));
                                badge = indicator;
                            }
                            NullChecks.checkNotNull(badge);
                            badge.draw(canvas);
                        }
                        // The content description is set only when target matched, so it always
                        // names the emoji that was just drawn.
                        emojiView.setContentDescription(charSequence);
                    }
                    // Invalidation happens for any non-null target, whether or not it matched.
                    emojiView.invalidate();
                } else {
                    // A null target clears the bitmap but does not invalidate the view.
                    bitmap.eraseColor(Color.TRANSPARENT);
                }
                break;
            // Delivers the notifier's value to each listener in list order. notifier.value is read
            // again for every listener, so a change made during delivery reaches the later
            // listeners.
            case 1:
                List listenerList = (List) this.target;
                ListenerNotifier notifier = (ListenerNotifier) this.argument;
                NullChecks.checkParameterNotNull(listenerList, "$listenersList");
                NullChecks.checkParameterNotNull(notifier, "this$0");
                Iterator it = listenerList.iterator();
                while (it.hasNext()) {
                    ((ChangeListener) it.next()).onChanged(notifier.value);
                }
                break;
            // Passes a core event to the observer. Any Exception it throws is logged and
            // swallowed, so a failing observer does not end run() abnormally.
            case 2:
                EventObserver observer = (EventObserver) this.target;
                DcEvent dcEvent = (DcEvent) this.argument;
                try {
                    observer.handleEvent(dcEvent);
                } catch (Exception e) {
                    Log.e("p", "Error calling observer.handleEvent()", e);
                }
                break;
            case 3:
                CallbackHolder callbackHolder = (CallbackHolder) this.target;
                ScanResult scanResult = (ScanResult) this.argument;
                ((ScanCallback) callbackHolder.callback).onScan(scanResult);
                break;
            // Fills a contact row with the avatar, the recently-seen marker and the name. The
            // marker is false when the recipient has no DcContact.
            case 4:
                ContactSelectionListItem contactSelectionListItem = (ContactSelectionListItem) this.target;
                Recipient recipient = (Recipient) this.argument;
                contactSelectionListItem.avatar.setAvatar(contactSelectionListItem.requestManager, recipient, false);
                DcContact dcContact = recipient.contact;
                contactSelectionListItem.avatar.setSeenRecently(dcContact != null && dcContact.wasSeenRecently());
                TextView textView = contactSelectionListItem.nameView;
                String displayName;
                // The display name is read while holding the recipient's monitor, so the read is
                // serialized with other code that synchronizes on the same recipient.
                synchronized (recipient) {
                    displayName = recipient.getDisplayName();
                }
                textView.setText(displayName);
                break;
            // The worker's work is started only if the runner's own future does not hold a
            // CancellationMarker. Otherwise workFuture is cancelled with interruption allowed, so
            // the two futures end in the same state.
            case 5:
                WorkRunner workRunner = (WorkRunner) this.target;
                WorkFuture workFuture = (WorkFuture) this.argument;
                if (!(workRunner.future.value instanceof CancellationMarker)) {
                    workFuture.setFuture(workRunner.worker.startWork());
                } else {
                    workFuture.cancel(true);
                }
                break;
            // Runs the queued runnable and then, in finally, asks the serial runner to schedule
            // the next one. An exception from the runnable therefore still advances the queue
            // before it propagates.
            case 6:
                SerialRunner serialRunner = (SerialRunner) this.target;
                Runnable runnable = (Runnable) this.argument;
                Objects.requireNonNull(serialRunner);
                try {
                    runnable.run();
                } finally {
                    serialRunner.scheduleNext();
                }
                break;
            case 7:
                completeFuture();
                break;
            // Starts the system video-capture activity writing to a capture URI, or shows a
            // non-cancelable notice when no activity handles the intent.
            case 8:
                AttachmentManager attachmentManager = (AttachmentManager) this.target;
                Activity activity = (Activity) this.argument;
                Objects.requireNonNull(attachmentManager);
                try {
                    Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");
                    // resolveActivity returns null when no installed activity can handle
                    // VIDEO_CAPTURE.
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        // The capture URI is created once and reused on later calls for as long as
                        // the field stays set.
                        if (attachmentManager.videoCaptureUri == null) {
                            BlobProvider blobProvider = BlobProvider.getInstance();
                            HostContext host = attachmentManager.host;
                            Objects.requireNonNull(blobProvider);
                            attachmentManager.videoCaptureUri = BlobProvider.createUri(host, "video/mp4");
                        }
                        Log.w("e", "videoCaptureUri path is " + attachmentManager.videoCaptureUri.getPath());
                        // "output" is the extra naming where the capture app writes the video; the
                        // two grant flags let that app read and write the URI.
                        intent.putExtra("output", attachmentManager.videoCaptureUri);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        activity.startActivityForResult(intent, 8);
                    } else {
                        DialogBuilder dialogBuilder = new DialogBuilder(activity);
                        DialogParams dialogParams = dialogBuilder.params;
                        dialogParams.cancelable = false;
                        dialogParams.message = "Video recording not available";
                        dialogBuilder.setPositiveButton(android.R.string.ok, null).show();
                    }
                } catch (Exception e) {
                    Log.w("e", e);
                }
                break;
            // Stores the system AudioManager in a static holder and opens the latch only after the
            // field has been assigned.
            case 9:
                Context context = (Context) this.target;
                Latch latch = (Latch) this.argument;
                AudioManagerHolder.audioManager = (AudioManager) context.getSystemService("audio");
                latch.open();
                break;
            // Applies the seek map found during extraction: it is kept when there are no metadata
            // headers, and otherwise replaced by an UnseekableSeekMap. Duration, the live flag and
            // the data type are then derived and reported to the listener.
            case 10:
                ProgressiveLoader loader = (ProgressiveLoader) this.target;
                ExtractorSeekMap seekMap = (ExtractorSeekMap) this.argument;
                loader.seekMap = loader.metadataHeaders == null ? seekMap : new UnseekableSeekMap(-9223372036854775807L);
                // The duration always comes from the extracted map, even when an UnseekableSeekMap
                // was installed in its place.
                loader.durationUs = seekMap.getDurationUs();
                // Live only when the length is not known and the map's duration equals the same
                // constant that was passed to UnseekableSeekMap; a live source gets data type 7,
                // anything else gets 1.
                boolean isLive = !loader.lengthKnown && seekMap.getDurationUs() == -9223372036854775807L;
                loader.live = isLive;
                loader.dataType = isLive ? 7 : 1;
                loader.listener.onSourceInfoRefreshed(loader.durationUs, seekMap.isSeekable(), loader.live);
                // maybeFinishPrepare is attempted only while the loader is not yet prepared.
                if (!loader.prepared) {
                    loader.maybeFinishPrepare();
                }
                break;
            // Applies the update function to the current state and stores the result, then posts a
            // StateTask carrying the new state to the holder's looper. The post is skipped if that
            // looper's thread is no longer alive.
            case 11:
                StateHolder stateHolder = (StateHolder) this.target;
                Object newState = ((StateUpdate) this.argument).apply(stateHolder.state);
                stateHolder.state = newState;
                StateTask stateTask = new StateTask(stateHolder, newState, 1);
                LooperHandler looperHandler = (LooperHandler) stateHolder.handler;
                if (looperHandler.handler.getLooper().getThread().isAlive()) {
                    looperHandler.post(stateTask);
                }
                break;
            // Registers, on the given context, a TaskReceiver built with the watcher and id 7 for
            // CONNECTIVITY_CHANGE broadcasts.
            case 12:
                NetworkTypeWatcher networkWatcher = (NetworkTypeWatcher) this.target;
                Context receiverContext = (Context) this.argument;
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                receiverContext.registerReceiver(new TaskReceiver(networkWatcher, 7), intentFilter);
                break;
            // Turns the active network into an integer code and reports it to the
            // NetworkTypeWatcher that owns the receiver.
            case 13:
                TaskReceiver taskReceiver = (TaskReceiver) this.target;
                Context networkContext = (Context) this.argument;
                NetworkTypeWatcher watcher = (NetworkTypeWatcher) taskReceiver.owner;
                // Map the active network to a network type code.
                int networkType = 0;
                ConnectivityManager connectivityManager = (ConnectivityManager) networkContext.getSystemService("connectivity");
                // Without a ConnectivityManager the code stays 0.
                if (connectivityManager != null) {
                    try {
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        // No active network, or one that is not connected, gives code 1.
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                            networkType = 1;
                        } else {
                            int type = activeNetworkInfo.getType();
                            if (type == ConnectivityManager.TYPE_WIFI) {
                                networkType = 2;
                            } else if (type == ConnectivityManager.TYPE_WIMAX) {
                                networkType = 5;
                            } else if (type == ConnectivityManager.TYPE_ETHERNET) {
                                networkType = 7;
                            } else if (type != ConnectivityManager.TYPE_MOBILE && type != ConnectivityManager.TYPE_MOBILE_DUN && type != ConnectivityManager.TYPE_MOBILE_HIPRI) {
                                networkType = 8;
                            } else {
                                // Mobile networks are refined by subtype: EDGE gives 3, HSPA gives
                                // 4, LTE gives 5, IWLAN gives 2, and an unlisted subtype gives 6.
                                switch (activeNetworkInfo.getSubtype()) {
                                    case TelephonyManager.NETWORK_TYPE_GPRS:
                                    case TelephonyManager.NETWORK_TYPE_EDGE:
                                        networkType = 3;
                                        break;
                                    case TelephonyManager.NETWORK_TYPE_UMTS:
                                    case TelephonyManager.NETWORK_TYPE_CDMA:
                                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                                    case TelephonyManager.NETWORK_TYPE_HSPA:
                                    case TelephonyManager.NETWORK_TYPE_IDEN:
                                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                                        networkType = 4;
                                        break;
                                    case TelephonyManager.NETWORK_TYPE_LTE:
                                        networkType = 5;
                                        break;
                                    case TelephonyManager.NETWORK_TYPE_IWLAN:
                                        networkType = 2;
                                        break;
                                    case TelephonyManager.NETWORK_TYPE_NR:
                                        // NR maps to code 9 only from API 29, else 0.
                                        networkType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? 9 : 0;
                                        break;
                                    default:
                                        networkType = 6;
                                        break;
                                }
                            }
                        }
                    } catch (SecurityException unused) {
                    }
                }
                // From API 31, code 5 is not reported on this path. A display-info callback is
                // registered and then unregistered straight away, and 5 is reported here only if
                // either call throws a RuntimeException.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && networkType == 5) {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) networkContext.getSystemService("phone");
                        Objects.requireNonNull(telephonyManager);
                        DisplayInfoCallback displayInfoCallback = new DisplayInfoCallback(watcher, 1);
                        telephonyManager.registerTelephonyCallback((Executor) watcher.executor, displayInfoCallback);
                        telephonyManager.unregisterTelephonyCallback(displayInfoCallback);
                    } catch (RuntimeException unused) {
                        watcher.updateNetworkType(5);
                    }
                    break;
                } else {
                    // Every other code, and code 5 below API 31, is reported directly.
                    watcher.updateNetworkType(networkType);
                }
                break;
            // Passes on cancellation: if the settable future's value is a CancelledState, the
            // pending future is cancelled as well, without interrupting it.
            case 14:
                ResultSettableFuture settableFuture = (ResultSettableFuture) this.target;
                ObservableFuture pendingFuture = (ObservableFuture) this.argument;
                if (settableFuture.value instanceof CancelledState) {
                    pendingFuture.cancel(false);
                }
                break;
            case 15:
                registerMediaCallback();
                break;
            // Attaches a queue item to the controller's delegate and flushes it. checkState
            // requires this to run on the looper of the controller's application handler.
            case 16:
                LegacyControllerImpl legacyController = (LegacyControllerImpl) this.target;
                ItemHolder itemHolder = (ItemHolder) this.argument;
                SessionController sessionController = legacyController.controller;
                QueueItem queueItem = (QueueItem) itemHolder.item;
                Objects.requireNonNull(sessionController);
                Checks.checkState(Looper.myLooper() == sessionController.applicationHandler.getLooper());
                ControllerDelegate delegate = sessionController.delegate;
                delegate.attach(sessionController, queueItem);
                delegate.flush();
                break;
            // Submits the session task unless it has been cancelled in the meantime; a cancelled
            // task is simply dropped.
            case 17:
                SessionTask sessionTask = (SessionTask) this.target;
                TaskQueue taskQueue = (TaskQueue) this.argument;
                if (!sessionTask.cancelled) {
                    taskQueue.submit(sessionTask);
                }
                break;
            // Runs the action stored in argument; the session core in target is cast but not
            // otherwise used.
            case 18:
                SessionCore sessionCore = (SessionCore) this.target;
                Runnable sessionAction = (Runnable) this.argument;
                sessionAction.run();
                break;
            // Installs a player on the session. It stores the wrapper, adds a listener, passes the
            // player to the legacy stub, activates the compat session, snapshots the player's full
            // state and publishes its available commands.
            case 19:
                SessionCore playerSessionCore = (SessionCore) this.target;
                WrappedPlayer wrappedPlayer = (WrappedPlayer) this.argument;
                LegacySessionStub legacyStub = playerSessionCore.legacyStub;
                playerSessionCore.playerWrapper = wrappedPlayer;
                PlayerListener playerListener = new PlayerListener(playerSessionCore, wrappedPlayer);
                wrappedPlayer.addListener(playerListener);
                playerSessionCore.playerListener = playerListener;
                // A RemoteException from the legacy bridge is only logged, and the compat session
                // is still activated afterwards.
                try {
                    legacyStub.playerBridge.attachPlayer(0, wrappedPlayer);
                } catch (RemoteException e) {
                    MediaLog.logError("MediaSessionImpl", "Exception in using media1 API", e);
                }
                ((SessionCompatImpl) legacyStub.sessionCompat.impl).session.setActive(true);
                // Each getter guarded by isCommandAvailable is called only when that command is
                // available. Otherwise the snapshot uses a DEFAULT value, a volume of 1.0 or a
                // device volume of 0.
                playerSessionCore.playerSnapshot = new PlayerSnapshot(wrappedPlayer.getPlayerError(), 0, wrappedPlayer.createSessionPositionInfo(), wrappedPlayer.createPositionInfo(), wrappedPlayer.createPositionInfo(), 0, wrappedPlayer.getPlaybackParameters(), wrappedPlayer.getRepeatMode(), wrappedPlayer.getShuffleModeEnabled(), wrappedPlayer.getVideoSize(), wrappedPlayer.getCurrentTimeline(), 0, wrappedPlayer.isCommandAvailable(18) ? wrappedPlayer.getPlaylistMetadata() : PlaylistInfo.DEFAULT, wrappedPlayer.isCommandAvailable(22) ? wrappedPlayer.getVolume() : 1.0f, wrappedPlayer.isCommandAvailable(21) ? wrappedPlayer.getAudioAttributes() : AudioSettings.DEFAULT, wrappedPlayer.isCommandAvailable(28) ? wrappedPlayer.getCurrentCues() : CueList.DEFAULT, wrappedPlayer.getDeviceInfo(), wrappedPlayer.isCommandAvailable(23) ? wrappedPlayer.getDeviceVolume() : 0, wrappedPlayer.isDeviceMuted(), wrappedPlayer.getPlayWhenReady(), 1, wrappedPlayer.getPlaybackSuppressionReason(), wrappedPlayer.getPlaybackState(), wrappedPlayer.isPlaying(), wrappedPlayer.isLoading(), wrappedPlayer.getMediaMetadata(), wrappedPlayer.getSeekBackIncrement(), wrappedPlayer.getSeekForwardIncrement(), wrappedPlayer.getMaxSeekToPreviousPosition(), wrappedPlayer.isCommandAvailable(30) ? wrappedPlayer.getCurrentTracks() : TrackSnapshot.DEFAULT, wrappedPlayer.getTrackSelectionParameters());
                playerSessionCore.updateAvailableCommands(wrappedPlayer.getAvailableCommands());
                break;
            // Completes the given future with the session's current controller.
            case 20:
                SessionCore controllerSessionCore = (SessionCore) this.target;
                ((ResultSettableFuture) this.argument).set(controllerSessionCore.getCurrentController());
                break;
            // get() blocks until the command's future completes, and the outcome's code and extras
            // are then sent to the receiver.
            case 21:
                Future resultFuture = (ObservableFuture) this.target;
                ResultReceiver resultReceiver = (ResultReceiver) this.argument;
                CommandResult commandResult;
                try {
                    commandResult = (CommandResult) resultFuture.get();
                    Checks.checkNotNull(commandResult, "SessionResult must not be null");
                } catch (CancellationException e) {
                    MediaLog.logWarning("MediaSessionLegacyStub", "Custom command cancelled", e);
                    commandResult = new CommandResult(1);
                } catch (ExecutionException | InterruptedException e) {
                    MediaLog.logWarning("MediaSessionLegacyStub", "Custom command failed", e);
                    commandResult = new CommandResult(-1);
                }
                resultReceiver.send(commandResult.resultCode, commandResult.extras);
                break;
            // Handles a media-button intent with the session's media-button controller. If there
            // is none, a new ConnectedController is built whose package comes from the intent's
            // component, or the MediaSessionService package name when the intent has no component.
            case 22:
                SessionCore buttonSessionCore = (SessionCore) this.target;
                Intent buttonIntent = (Intent) this.argument;
                ConnectedController mediaButtonController = buttonSessionCore.getMediaButtonController();
                if (mediaButtonController == null) {
                    ComponentName component = buttonIntent.getComponent();
                    mediaButtonController = new ConnectedController(new RemoteUser(component != null ? component.getPackageName() : "androidx.media3.session.MediaSessionService", -1, -1), 1008000300, 7, false, null, Bundle.EMPTY);
                }
                // An intent the session does not recognize is only logged at debug level.
                if (!buttonSessionCore.handleMediaButtonIntent(mediaButtonController, buttonIntent)) {
                    MediaLog.logDebug("MSessionService", "Ignored unrecognized media button intent.");
                }
                break;
            // Removes the controller whose binder matches this one; nothing happens if no
            // controller is registered for that binder.
            case 23:
                ServiceStub serviceStub = (ServiceStub) this.target;
                IInterface controllerBinder = (ControllerBinder) this.argument;
                ControllerManager controllerManager = serviceStub.controllerManager;
                ConnectedController connectedController = controllerManager.findController(controllerBinder.asBinder());
                if (connectedController != null) {
                    controllerManager.removeController(connectedController);
                }
                break;
            case 24:
                ServiceStub releasingStub = (ServiceStub) this.target;
                ConnectedController releasedController = (ConnectedController) this.argument;
                releasingStub.controllerManager.releaseController(releasedController);
                break;
            // Passes the scanned QR text to receiveBackup on the core context and logs the result.
            // The call runs on whatever thread executes this task.
            case 25:
                BackupReceiverFragment receiverFragment = (BackupReceiverFragment) this.target;
                String qrCode = (String) this.argument;
                Objects.requireNonNull(receiverFragment);
                String logTag = BackupReceiverFragment.TAG;
                Log.i(logTag, "##### receiveBackup() with qr");
                Log.i(logTag, "##### receiveBackup() done with result: " + receiverFragment.dcContext.receiveBackup(qrCode));
                break;
            // Reads the current Wi-Fi SSID and, unless Android reports "<unknown ssid>", posts an
            // id-27 task that adds it to the label. Any exception is printed and ignored.
            case 26:
                Activity transferActivity = (Activity) this.target;
                TextView wifiLabel = (TextView) this.argument;
                try {
                    WifiManager wifiManager = (WifiManager) transferActivity.getApplicationContext().getSystemService("wifi");
                    if (wifiManager.isWifiEnabled()) {
                        String ssid = wifiManager.getConnectionInfo().getSSID();
                        Log.i("BackupTransferActivity", "wifi ssid: " + ssid);
                        if (!ssid.equals("<unknown ssid>")) {
                            // The label is changed only through the id-27 task that
                            // ThreadUtil.runOnMain posts, not from this thread.
                            ThreadUtil.runOnMain(new DispatchTask(27, wifiLabel, ssid));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Appends the network name in parentheses; for example, label "Wi-Fi" and name "net"
            // become "Wi-Fi (net)".
            case 27:
                TextView networkLabel = (TextView) this.target;
                String networkName = (String) this.argument;
                networkLabel.setText(networkLabel.getText() + " (" + networkName + ")");
                break;
            case 28:
                ScanHandler.onScanResult((ScanHandler) this.target, (ScanResult) this.argument);
                break;
            // Any other id starts scanning on the ScannerFragment at tab 1, but only once its
            // barcode view exists; otherwise it does nothing.
            default:
                QrActivity qrActivity = (QrActivity) this.target;
                TabAdapter tabAdapter = (TabAdapter) this.argument;
                ScannerFragment scannerFragment = (ScannerFragment) tabAdapter.getTab(1);
                CompoundBarcodeView compoundBarcodeView = scannerFragment.barcodeView;
                if (compoundBarcodeView != null) {
                    scannerFragment.startScanning(compoundBarcodeView, qrActivity, null);
                }
                break;
        }
    }

    /**
     * General constructor; the id must match the runtime types of target and argument that the
     * branch in run() expects.
     */
    public DispatchTask(int id, Object target, Object argument) {
        this.id = id;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Fixes id to 18. The controller parameter is not stored, and runnable becomes the argument
     * that run() executes.
     */
    public DispatchTask(SessionCore sessionCore, ConnectedController controller, Runnable runnable) {
        this.id = 18;
        this.target = sessionCore;
        this.argument = runnable;
    }
}
