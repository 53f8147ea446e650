/*
 * Runs one of twelve small actions chosen by an integer kind, each reading the same three fields:
 * a target object, an int code and a payload object. run() casts target and payload to the types
 * its branch expects, so a caller must pair each kind with matching objects or the cast throws
 * ClassCastException. The branches forward session-acquired events and notify listener sets.
 * Others post an account file size to a view, widen a touch area, show a source picker or launch
 * the camera. The last one sends a finished session result to a remote session. The two
 * constructors store the same fields and differ only in parameter order.
 */
package app.bridge;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.TextView;

import app.analytics.EventCollector;
import attachments.AttachmentManager;
import providers.BlobProvider;
import util.Checks;
import app.common.ListenerEntry;
import app.common.ListenerInvocation;
import app.common.Logs;
import dialogs.DialogBuilder;
import dialogs.DialogParams;
import app.drm.SessionEventDispatcher;
import app.drm.SessionEventListener;
import app.futures.ListenableResult;
import app.legacyanalytics.LegacyEventCollector;
import app.legacydrm.LegacySessionEventDispatcher;
import app.legacydrm.LegacySessionEventListener;
import app.legacymedia.LegacyPeriodId;
import app.listeners.ListenerEvent;
import app.listeners.ListenerHolder;
import app.media.PeriodId;
import app.messaging.MessagePoster;
import app.model.LegacyEventBridge;
import app.selection.SelectionListener;
import app.session.ControllerImplBase;
import app.session.RemoteSession;
import app.session.SessionResult;
import app.ui.DialogClickListener;
import app.ui.R;
import threading.ThreadUtil;

import chat.delta.rpc.Rpc;
import chat.delta.rpc.RpcException;

import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class CallbackRunnable implements Runnable {

    /**
     * Selects the branch in run(): values 0 through 10 have their own cases, and every other value
     * reaches the default branch, which expects a ControllerImplBase target and a ListenableResult
     * payload.
     */
    public final int kind;

    public final Object target;

    /**
     * Meaning depends on kind: a flag added to listeners (-1 meaning none), the argument to
     * getAccountFileSize, a padding in pixels, an activity request code, or a value forwarded with
     * an event or result.
     */
    public final int code;

    public final Object payload;

    /**
     * Parameter order is target, code, payload, kind; the other constructor takes payload before
     * code.
     */
    public CallbackRunnable(Object target, int code, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.code = code;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        int code = this.code;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                // payload must be a Pair holding an Integer first and a PeriodId second; code
                // travels as the last argument of onSessionAcquired.
                EventBridge eventBridge = (EventBridge) target;
                ((EventCollector) eventBridge.owner.listener).onSessionAcquired((Integer) ((Pair) payload).first, (PeriodId) ((Pair) payload).second, code);
                break;
            case 1:
                SessionEventDispatcher sessionDispatcher = (SessionEventDispatcher) target;
                ((SessionEventListener) payload).onSessionAcquired(sessionDispatcher.windowIndex, sessionDispatcher.periodId, code);
                break;
            case 2:
                ((MessagePoster) target).handler.handle(code, payload);
                break;
            case 3:
                // Deliver the event to every listener that has not been released
                Iterator it = ((CopyOnWriteArraySet) target).iterator();
                // Iterating a CopyOnWriteArraySet walks a snapshot, so listeners added or removed
                // while invoke runs do not affect this pass and no ConcurrentModificationException
                // occurs.
                while (it.hasNext()) {
                    ListenerHolder holder = (ListenerHolder) it.next();
                    if (!holder.released) {
                        // A code of -1 records no flag, but pendingFlush is still set, so every
                        // unreleased holder is marked on each delivery.
                        if (code != -1) {
                            holder.flags.add(code);
                        }
                        holder.pendingFlush = true;
                        ((ListenerEvent) payload).invoke(holder.listener);
                    }
                }
                break;
            case 4:
                LegacyEventBridge legacyBridge = (LegacyEventBridge) target;
                ((LegacyEventCollector) ((ListenerOwner) legacyBridge.owner).listener).onSessionAcquired((Integer) ((Pair) payload).first, (LegacyPeriodId) ((Pair) payload).second, code);
                break;
            case 5:
                Rpc rpc = (Rpc) target;
                TextView textView = (TextView) payload;
                try {
                    // The size is fetched on the current thread and only the TextView update is
                    // posted to the main thread, because Android views may be touched only there.
                    int accountFileSize = rpc.getAccountFileSize(code);
                    ThreadUtil.runOnMain(new ValueRunnable(accountFileSize, 4, textView));
                } catch (RpcException e) {
                    // On failure the error is logged and the TextView is left unchanged.
                    Log.e("g", "Error calling rpc.getAccountFileSize()", e);
                }
                break;
            case 6:
                LegacySessionEventDispatcher legacySessionDispatcher = (LegacySessionEventDispatcher) target;
                ((LegacySessionEventListener) payload).onSessionAcquired(legacySessionDispatcher.windowIndex, legacySessionDispatcher.periodId, code);
                break;
            case 7:
                View view = (View) target;
                View parentView = (View) payload;
                // Enlarge the touch area of the view on every side
                Rect rect = new Rect();
                view.getHitRect(rect);
                // The hit rect is in the parent's coordinates, which is why the delegate goes on
                // the parent. Example: code 10 turns left 100, top 200, right 150, bottom 240 into
                // 90, 190, 160, 250.
                rect.top -= code;
                rect.left -= code;
                rect.right += code;
                rect.bottom += code;
                parentView.setTouchDelegate(new TouchDelegate(rect, view));
                break;
            case 8:
                Activity activity = (Activity) target;
                SelectionListener selectionListener = (SelectionListener) payload;
                // code is carried into the IndexedCallback, which also receives the selection
                // listener and is wrapped by the DialogClickListener set as the item listener.
                IndexedCallback indexedCallback = new IndexedCallback(code, 4, selectionListener);
                DialogBuilder builder = new DialogBuilder(activity);
                builder.setTitle(R.string.select_source);
                DialogClickListener clickListener = new DialogClickListener(indexedCallback, 6);
                DialogParams params = builder.params;
                // Items and their click listener are written straight into the builder's params
                // instead of through a setter.
                params.items = params.context.getResources().getTextArray(R.array.source_options);
                params.itemListener = clickListener;
                builder.setNegativeButton(R.string.cancel, null);
                builder.show();
                break;
            case 9:
                AttachmentManager attachmentManager = (AttachmentManager) target;
                Activity hostActivity = (Activity) payload;
                try {
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    // If no activity can handle the capture intent, nothing is launched and no Uri
                    // is created.
                    if (intent.resolveActivity(hostActivity.getPackageManager()) != null) {
                        // The capture Uri is created once and kept on the manager, so repeated
                        // captures reuse it.
                        if (attachmentManager.captureUri == null) {
                            Objects.requireNonNull(BlobProvider.getInstance());
                            attachmentManager.captureUri = BlobProvider.createUri(attachmentManager.host, "image/jpeg");
                        }
                        Log.w("e", "imageCaptureUri path is " + attachmentManager.captureUri.getPath());
                        // "output" is the MediaStore EXTRA_OUTPUT key, telling the camera app
                        // where to write the full-size image.
                        intent.putExtra("output", attachmentManager.captureUri);
                        // code is the request code that comes back with the activity result.
                        hostActivity.startActivityForResult(intent, code);
                    }
                } catch (Exception e) {
                    Log.w("e", e);
                }
                break;
            case 10:
                // Same delivery as the holder loop above, for ListenerEntry sets with a
                // ListenerInvocation payload: released entries are skipped and -1 adds no flag.
                Iterator entryIt = ((CopyOnWriteArraySet) target).iterator();
                while (entryIt.hasNext()) {
                    ListenerEntry entry = (ListenerEntry) entryIt.next();
                    if (!entry.released) {
                        if (code != -1) {
                            entry.flags.add(code);
                        }
                        entry.pendingFlush = true;
                        ((ListenerInvocation) payload).invoke(entry.listener);
                    }
                }
                break;
            default:
                ControllerImplBase controllerImpl = (ControllerImplBase) target;
                Future future = (ListenableResult) payload;
                SessionResult sessionResult;
                try {
                    // get() blocks until the future completes.
                    sessionResult = (SessionResult) future.get();
                    Checks.checkNotNull(sessionResult, "SessionResult must not be null");
                } catch (CancellationException e) {
                    Logs.warn("MCImplBase", "Session operation cancelled", e);
                    // Cancellation and failure are turned into results with codes 1 and -1, so a
                    // result is still sent in those cases.
                    sessionResult = new SessionResult(1);
                } catch (ExecutionException | InterruptedException e) {
                    Logs.warn("MCImplBase", "Session operation failed", e);
                    sessionResult = new SessionResult(-1);
                }
                RemoteSession remoteSession = controllerImpl.remoteSession;
                // Without a remote session the result is dropped; otherwise code goes with the
                // result bundle, and a RemoteException is only logged.
                if (remoteSession != null) {
                    try {
                        remoteSession.sendResult(controllerImpl.controllerStub, code, sessionResult.toBundle());
                    } catch (RemoteException e) {
                        Logs.logWarning("MCImplBase", "Error in sending");
                    }
                }
                break;
        }
    }

    /**
     * Same fields as the other constructor, with payload before code.
     */
    public CallbackRunnable(Object target, Object payload, int code, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.code = code;
    }
}
