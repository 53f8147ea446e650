/*
 * Runs one of many small tasks chosen by an integer kind, casting the target, payload and extra
 * fields to the types that branch expects, so each kind must be built with matching objects. Some
 * branches rebuild a media period queue or forward load and error events to collectors and
 * listeners. Others do UI work on chat, relay, group and welcome screens, route call audio or load
 * the emoji font config. The rest call WebRTC renderer helpers, chain futures, or handle
 * media-session commands and key events. Kind 14 hands off to onWorkExecuted, which finishes a
 * background work run under the processor's lock. The constructor taking a SessionController fixes
 * the kind at 22.
 */
package app.bridge;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.widget.Toast;

import app.actions.SelectionMode;
import app.activity.BaseActivity;
import app.analytics.EventCollector;
import app.audio.AudioEndpoint;
import app.audio.AudioRouteRequest;
import app.calls.CallAudioManager;
import app.collect.ArrayFrozenList;
import app.collect.FrozenList;
import app.collect.ListBuilder;
import app.commands.CommandCallback;
import app.concurrency.FutureValues;
import app.conversation.ChatListFragment;
import app.conversation.GroupMembersFragment;
import app.conversation.MessageListFragment;
import app.conversation.ResendResultTask;
import app.dispatch.DispatchTask;
import app.drm.SessionEventDispatcher;
import app.drm.SessionEventListener;
import app.emoji.EmojiConfigLoader;
import app.fontconfig.EmojiConfig;
import app.fonts.FontMetadataLoader;
import app.fonts.LoadCallbackAdapter;
import app.fontsetup.FontConfigFactory;
import app.futures.AbstractResult;
import app.futures.CancelledMarker;
import app.futures.FutureListener;
import app.futures.InlineExecutor;
import app.futures.ListenableResult;
import app.futures.ResultFunction;
import app.futures.SettableResult;
import app.helpers.ContextHelper;
import app.legacy.LegacyCollectorHolder;
import app.legacy.LegacyPeriod;
import app.legacy.LegacyPlayer;
import app.legacyanalytics.LegacyEventCollector;
import app.legacydrm.LegacySessionEventDispatcher;
import app.legacydrm.LegacySessionEventListener;
import app.legacymedia.LegacyPeriodId;
import app.legacymedia.LegacySourceListener;
import app.loading.LoadCallback;
import app.logging.WorkLogger;
import app.media.FlagHolder;
import app.media.LoadData;
import app.media.PeriodId;
import app.model.LegacyEventBridge;
import app.model.WorkId;
import app.player.PlayerHandle;
import app.player.TimelinePeriod;
import app.queue.PeriodQueueTracker;
import app.remote.RemoteUserInfo;
import app.session.ControllerInfo;
import app.session.KeyEventHandler;
import app.session.PlayerCallback;
import app.session.PlayerInfoUpdater;
import app.session.PlayerState;
import app.session.PlayerWrapper;
import app.session.SessionCommand;
import app.session.SessionCommands;
import mediasession.SessionController;
import app.session.SessionControllerImpl;
import app.session.SessionControllerListener;
import app.session.SessionImpl;
import app.session.SessionResult;
import app.session.SessionStub;
import app.session.StubTask;
import app.shortcuts.ShortcutHelper;
import app.shortcuts.ShortcutSpec;
import app.sources.LegacySourceDispatcher;
import app.ui.RelayAdapter;
import threading.ThreadUtil;
import app.work.ExecutionListener;
import app.work.WorkProcessor;
import workimpl.WorkRunner;
import app.workdb.WorkSpecs;

import com.b44t.messenger.DcContext;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

import org.thoughtcrime.securesms.WelcomeActivity;
import org.thoughtcrime.securesms.relay.RelayListActivity;
import org.webrtc.EglRenderer;
import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoFrame;

public final class DispatchRunnable implements Runnable {

    /**
     * Cases 0 through 23 are explicit; any other value reaches the default branch, which expects a
     * SessionImpl, PlayerWrapper and PlayerCallback.
     */
    public final int kind;

    public final Object target;

    public final Object payload;

    /**
     * Third argument, whose type, like target's and payload's, is set by kind.
     */
    public final Object extra;

    public DispatchRunnable(Object target, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Finishes one work run, with target a WorkProcessor, payload the run's future and extra its
     * WorkRunner: it reads whether to reschedule, unregisters the runner and tells every execution
     * listener.
     */
    private final void onWorkExecuted() {
        Future future;
        boolean reschedule;
        WorkProcessor processor = (WorkProcessor) this.target;
        future = (ListenableResult) this.payload;
        WorkRunner runner = (WorkRunner) this.extra;
        try {
            // get() blocks until the future completes; an interruption or a failed run counts as
            // reschedule = true.
            reschedule = ((Boolean) future.get()).booleanValue();
        } catch (InterruptedException | ExecutionException ignored) {
            reschedule = true;
        }
        // Runner lookup, removal and listener notification all happen under processor.lock, so
        // listeners are called while it is held.
        synchronized (processor.lock) {
            // The specId from the generational id keys the runner lookup, while the full workId is
            // what listeners receive.
            WorkId workId = WorkSpecs.generationalId(runner.workSpec);
            String specId = workId.specId;
            WorkRunner current = processor.findRunner(specId);
            // Only drop the runner if it is still the one registered for this spec
            if (current == runner) {
                // If a different runner is now registered for this spec id, it stays in place.
                processor.removeRunner(specId);
            }
            WorkLogger logger = WorkLogger.get();
            logger.debug(WorkProcessor.TAG, WorkProcessor.class.getSimpleName() + " " + specId + " executed; reschedule = " + reschedule);
            Iterator it = processor.executionListeners.iterator();
            while (it.hasNext()) {
                ((ExecutionListener) it.next()).onExecuted(workId, reschedule);
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            case 0:
                CollectorHolder collectorHolder = (CollectorHolder) target;
                ListBuilder listBuilder = (ListBuilder) payload;
                PeriodId periodId = (PeriodId) extra;
                EventCollector collector = collectorHolder.collector;
                // payload builds the new period queue and extra is the period being read; the
                // tracker's queue is replaced by a copy of the built list.
                ArrayFrozenList periods = listBuilder.build();
                PeriodQueueTracker tracker = collector.periodQueue;
                PlayerHandle playerHandle = collector.player;
                // A null player or tracker throws here, before the queue is touched.
                Objects.requireNonNull(playerHandle);
                Objects.requireNonNull(tracker);
                tracker.queue = FrozenList.copyOf(periods);
                // With an empty list, playing and reading keep their old values, and periodId is
                // not checked.
                if (!periods.isEmpty()) {
                    tracker.playing = (PeriodId) periods.get(0);
                    Objects.requireNonNull(periodId);
                    tracker.reading = periodId;
                }
                // current is computed only when unset; otherwise the earlier value is kept even
                // though the queue changed.
                if (tracker.current == null) {
                    tracker.current = PeriodQueueTracker.findCurrent(playerHandle, (FrozenList) tracker.queue, (PeriodId) tracker.playing, (TimelinePeriod) tracker.period);
                }
                // Timelines are refreshed from the player on every call, whether or not the list
                // was empty.
                tracker.updateTimelines(playerHandle.getCurrentTimeline());
                break;
            case 1:
                EventBridge eventBridge = (EventBridge) target;
                ((EventCollector) eventBridge.owner.listener).onLoadData((Integer) ((Pair) payload).first, (PeriodId) ((Pair) payload).second, (LoadData) extra);
                break;
            case 2:
                EventBridge errorBridge = (EventBridge) target;
                ((EventCollector) errorBridge.owner.listener).onSessionError((Integer) ((Pair) payload).first, (PeriodId) ((Pair) payload).second, (Exception) extra);
                break;
            case 3:
                RelayListActivity relayListActivity = (RelayListActivity) target;
                List relays = (List) payload;
                String selectedRelay = (String) extra;
                RelayAdapter relayAdapter = relayListActivity.adapter;
                // A null list is shown as empty; the adapter gets the list and the selection
                // before refresh() is called.
                if (relays == null) {
                    Objects.requireNonNull(relayAdapter);
                    relays = new ArrayList();
                }
                relayAdapter.relays = relays;
                relayAdapter.selectedRelay = selectedRelay;
                relayAdapter.refresh();
                break;
            case 4:
                SessionEventDispatcher sessionDispatcher = (SessionEventDispatcher) target;
                ((SessionEventListener) payload).onSessionError(sessionDispatcher.windowIndex, sessionDispatcher.periodId, (Exception) extra);
                break;
            case 5:
                LegacyCollectorHolder legacyHolder = (LegacyCollectorHolder) target;
                ListBuilder legacyBuilder = (ListBuilder) payload;
                LegacyPeriodId legacyPeriodId = (LegacyPeriodId) extra;
                LegacyEventCollector legacyCollector = legacyHolder.collector;
                // Same steps as kind 0, using the legacy collector, player and period types.
                ArrayFrozenList legacyPeriods = legacyBuilder.build();
                PeriodQueueTracker legacyTracker = legacyCollector.periodQueue;
                LegacyPlayer legacyPlayer = legacyCollector.player;
                Objects.requireNonNull(legacyPlayer);
                Objects.requireNonNull(legacyTracker);
                legacyTracker.queue = FrozenList.copyOf(legacyPeriods);
                if (!legacyPeriods.isEmpty()) {
                    legacyTracker.playing = (LegacyPeriodId) legacyPeriods.get(0);
                    Objects.requireNonNull(legacyPeriodId);
                    legacyTracker.reading = legacyPeriodId;
                }
                if (legacyTracker.current == null) {
                    legacyTracker.current = PeriodQueueTracker.findCurrentLegacy(legacyPlayer, (FrozenList) legacyTracker.queue, (LegacyPeriodId) legacyTracker.playing, (LegacyPeriod) legacyTracker.period);
                }
                legacyTracker.updateLegacyTimelines(legacyPlayer.getCurrentTimeline());
                break;
            case 6:
                LegacyEventBridge legacyBridge = (LegacyEventBridge) target;
                ((LegacyEventCollector) ((ListenerOwner) legacyBridge.owner).listener).onLoadData((Integer) ((Pair) payload).first, (LegacyPeriodId) ((Pair) payload).second, (LoadData) extra);
                break;
            case 7:
                LegacyEventBridge legacyErrorBridge = (LegacyEventBridge) target;
                ((LegacyEventCollector) ((ListenerOwner) legacyErrorBridge.owner).listener).onSessionError((Integer) ((Pair) payload).first, (LegacyPeriodId) ((Pair) payload).second, (Exception) extra);
                break;
            case 8:
                ChatListFragment chatListFragment = (ChatListFragment) target;
                BaseActivity shortcutActivity = (BaseActivity) payload;
                ShortcutSpec shortcut = (ShortcutSpec) extra;
                if (!ShortcutHelper.requestPinShortcut(shortcutActivity, shortcut)) {
                    // On failure the action mode stays open.
                    Toast.makeText(shortcutActivity, "ErrAddToHomescreen: requestPinShortcut() failed", Toast.LENGTH_LONG).show();
                } else {
                    // On success an open action mode is finished and the field is set to null.
                    SelectionMode actionMode = chatListFragment.actionMode;
                    if (actionMode != null) {
                        actionMode.finish();
                        chatListFragment.actionMode = null;
                    }
                }
                break;
            case 9:
                MessageListFragment messageListFragment = (MessageListFragment) target;
                DcContext dcContext = (DcContext) payload;
                int[] msgIds = (int[]) extra;
                Objects.requireNonNull(messageListFragment);
                // resendMsgs runs on the current thread; its boolean result is handed to the main
                // thread through ResendResultTask together with the fragment and context.
                boolean resent = dcContext.resendMsgs(msgIds);
                ThreadUtil.runOnMain(new ResendResultTask(messageListFragment, resent, dcContext));
                break;
            case 10:
                GroupMembersFragment membersFragment = (GroupMembersFragment) target;
                List removed = (List) payload;
                List added = (List) extra;
                Objects.requireNonNull(membersFragment);
                if (removed != null) {
                    Log.i("j1", removed.size() + " members removed");
                    // Chat members are read once before the loop, and each removed id is looked up
                    // in that array. Example: members 3, 7, 9 and removed ids 7, 5 remove only 7.
                    int[] chatContacts = membersFragment.dcContext.getChatContacts(membersFragment.chatId);
                    Iterator it = removed.iterator();
                    while (it.hasNext()) {
                        int contactId = ((Integer) it.next()).intValue();
                        int length = chatContacts.length;
                        boolean found = false;
                        // Only contacts still in the chat are removed
                        for (int index = 0; !found && index < length; index++) {
                            if (chatContacts[index] == contactId) {
                                membersFragment.dcContext.removeContactFromChat(membersFragment.chatId, contactId);
                                found = true;
                            }
                        }
                    }
                }
                // Added ids are not checked against the member list; null entries are skipped.
                if (added != null) {
                    Log.i("j1", added.size() + " members added");
                    Iterator addedIt = added.iterator();
                    while (addedIt.hasNext()) {
                        Integer addedId = (Integer) addedIt.next();
                        if (addedId != null) {
                            membersFragment.dcContext.addContactToChat(membersFragment.chatId, addedId.intValue());
                        }
                    }
                }
                break;
            case 11:
                WelcomeActivity welcomeActivity = (WelcomeActivity) target;
                String path = (String) payload;
                Uri uri = (Uri) extra;
                // A null path means the backup is first copied from the Uri into the cache, and
                // that file's path is used.
                if (path == null) {
                    try {
                        path = welcomeActivity.copyToCache(uri).getAbsolutePath();
                    } catch (IOException e) {
                        // If the copy fails, progress stops, the import state resets and the break
                        // leaves the switch, so no import starts.
                        e.printStackTrace();
                        welcomeActivity.progress.stop();
                        welcomeActivity.resetImportState();
                        break;
                    }
                }
                FlagHolder flagHolder = ContextHelper.getFlagHolder(welcomeActivity);
                // The holder's flag is cleared under its own lock before the import begins.
                synchronized (flagHolder.lock) {
                    flagHolder.enabled = false;
                }
                // Starts the backup import from the resolved path through imex.
                welcomeActivity.dcContext.imex(DcContext.DC_IMEX_IMPORT_BACKUP, path);
                break;
            case 12:
                LegacySessionEventDispatcher legacySessionDispatcher = (LegacySessionEventDispatcher) target;
                ((LegacySessionEventListener) payload).onSessionError(legacySessionDispatcher.windowIndex, legacySessionDispatcher.periodId, (Exception) extra);
                break;
            case 13:
                CallAudioManager audioManager = (CallAudioManager) target;
                AudioEndpoint earpiece = (AudioEndpoint) payload;
                AudioRouteRequest routeRequest = (AudioRouteRequest) extra;
                Objects.requireNonNull(audioManager);
                // The earpiece is chosen only when one exists; the route request is applied in
                // both cases.
                if (earpiece != null) {
                    Log.d("u", "Auto-selecting earpiece for audio-only outgoing call");
                    audioManager.selectEndpoint(earpiece);
                } else {
                    Log.d("u", "No earpiece endpoint available on this device");
                }
                audioManager.applyRoute(routeRequest);
                break;
            case 14:
                onWorkExecuted();
                break;
            case 15:
                EmojiConfigLoader configLoader = (EmojiConfigLoader) target;
                LoadCallback loadCallback = (LoadCallback) payload;
                // extra is the executor given to the font loader, and it is shut down if loading
                // cannot start.
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) extra;
                try {
                    EmojiConfig emojiConfig = FontConfigFactory.create(configLoader.context);
                    // A missing config is thrown here so it reaches the same catch as any other
                    // loading error.
                    if (emojiConfig == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontMetadataLoader metadataLoader = (FontMetadataLoader) emojiConfig.loader;
                    // The executor is stored on the metadata loader under its lock before loading
                    // starts, and the same executor wraps the callback.
                    synchronized (metadataLoader.lock) {
                        metadataLoader.executor = threadPoolExecutor;
                    }
                    emojiConfig.loader.load(new LoadCallbackAdapter(loadCallback, threadPoolExecutor));
                } catch (Throwable error) {
                    // Any Throwable from creating the config or starting the load is reported to
                    // the callback and the executor is shut down; on success it is left running.
                    loadCallback.onFailed(error);
                    threadPoolExecutor.shutdown();
                }
                break;
            case 16:
                // Kinds 16 to 18 pass their three objects straight to static helpers of the WebRTC
                // renderer classes.
                EglRenderer.f((EglRenderer) target, (CountDownLatch) payload, (EglRenderer.FrameListener) extra);
                break;
            case 17:
                EglRenderer.b((EglRenderer) target, (CountDownLatch) payload, (EglRenderer.RenderListener) extra);
                break;
            case 18:
                VideoFileRenderer.d((VideoFileRenderer) target, (VideoFrame.I420Buffer) payload, (VideoFrame) extra);
                break;
            case 19:
                LegacySourceDispatcher sourceDispatcher = (LegacySourceDispatcher) target;
                ((LegacySourceListener) payload).onLoadData(sourceDispatcher.windowIndex, (LegacyPeriodId) sourceDispatcher.periodId, (LoadData) extra);
                break;
            case 20:
                ListenableResult source = (ListenableResult) target;
                SettableResult completer = (SettableResult) this.payload;
                ResultFunction function = (ResultFunction) extra;
                // Completes the target with the function applied to the finished source result
                try {
                    // A cancelled source cancels the completer without interrupting. An
                    // ExecutionException is unwrapped, so a source that failed with IOException
                    // makes the completer fail with that IOException; the wrapper is used only
                    // when it has no cause.
                    Object value = FutureValues.getDone(source);
                    try {
                        // An exception thrown by the function becomes the completer's failure
                        // instead of escaping run().
                        completer.set(function.apply(value));
                    } catch (Throwable applyError) {
                        completer.setException(applyError);
                    }
                } catch (CancellationException cancelled) {
                    completer.cancel(false);
                } catch (ExecutionException failure) {
                    Throwable cause = failure.getCause();
                    completer.setException(cause == null ? failure : cause);
                } catch (RuntimeException | Error problem) {
                    // Runtime exceptions and errors from reading the source also fail the
                    // completer.
                    completer.setException(problem);
                }
                break;
            case 21:
                AbstractResult pending = (SettableResult) target;
                DispatchTask dispatchTask = (DispatchTask) payload;
                SessionResult sessionResult = (SessionResult) extra;
                try {
                    // If pending was already cancelled, the task is skipped and nothing is
                    // completed; otherwise the task runs first and the result is set only after it
                    // returns.
                    if (!(pending.state instanceof CancelledMarker)) {
                        dispatchTask.run();
                        pending.complete(sessionResult);
                    }
                } catch (Throwable taskError) {
                    // A Throwable from the task or from complete fails pending.
                    pending.setException(taskError);
                }
                break;
            case 22:
                SessionController controller = (SessionController) target;
                String customAction = (String) payload;
                Bundle args = (Bundle) extra;
                controller.verifyApplicationThread();
                SessionControllerImpl controllerImpl = controller.impl;
                // A disconnected controller is treated as having no commands, so nothing is sent.
                SessionCommands available = controllerImpl.isConnected() ? controllerImpl.getAvailableCommands() : SessionCommands.EMPTY;
                Iterator commandIt = available.commands.iterate();
                SessionCommand match = null;
                // Look for a custom command registered for this action
                while (commandIt.hasNext()) {
                    SessionCommand candidate = (SessionCommand) commandIt.next();
                    // Only commands with code 0 are compared against the action.
                    if (candidate.code == 0 && candidate.customAction.equals(customAction)) {
                        match = candidate;
                        break;
                    }
                }
                if (match != null) {
                    controller.verifyApplicationThread();
                    // The available commands are read again, and the match must still be present
                    // before anything is sent.
                    SessionCommands refreshed = controllerImpl.isConnected() ? controllerImpl.getAvailableCommands() : SessionCommands.EMPTY;
                    if (refreshed.commands.contains(match)) {
                        // The command is rebuilt from the action and args and sent with an empty
                        // Bundle; a CommandCallback is attached to its result through a
                        // FutureListener.
                        ListenableResult commandResult = controller.sendCustomCommand(new SessionCommand(customAction, args), Bundle.EMPTY);
                        CommandCallback commandCallback = new CommandCallback(customAction, 9, false);
                        InlineExecutor inlineExecutor = InlineExecutor.INSTANCE;
                        commandResult.addListener(new FutureListener(0, commandResult, commandCallback), inlineExecutor);
                        break;
                    }
                }
                break;
            case 23:
                KeyEventHandler keyHandler = (KeyEventHandler) target;
                KeyEvent keyEvent = (KeyEvent) extra;
                ControllerInfo controllerInfo = (ControllerInfo) payload;
                SessionImpl sessionImpl = keyHandler.session;
                // A key event from the notification controller is dispatched directly. For any
                // other controller, command 1 is dispatched through the stub with its user info,
                // which must be non-null.
                if (sessionImpl.isNotificationController(controllerInfo)) {
                    sessionImpl.dispatchKeyEvent(keyEvent, false, false);
                } else {
                    SessionStub stub = sessionImpl.stub;
                    RemoteUserInfo userInfo = controllerInfo.remoteUserInfo;
                    Objects.requireNonNull(userInfo);
                    Objects.requireNonNull(stub);
                    stub.dispatchCommand(1, new StubTask(stub, 1), userInfo, true);
                }
                // The pending task is cleared on both paths.
                keyHandler.pendingTask = null;
                break;
            default:
                SessionImpl playerSessionImpl = (SessionImpl) target;
                PlayerWrapper playerWrapper = (PlayerWrapper) payload;
                PlayerCallback playerCallback = (PlayerCallback) extra;
                // A released session is left untouched; otherwise the callback is applied to the
                // session's current player state.
                if (!playerSessionImpl.isReleased()) {
                    PlayerState playerState = playerSessionImpl.playerState;
                    Objects.requireNonNull(playerWrapper);
                    PlayerInfoUpdater.apply(playerState, playerCallback);
                    break;
                }
                break;
        }
    }

    /**
     * Builds a kind-22 task: the controller becomes target, the action the payload and args the
     * extra.
     */
    public DispatchRunnable(SessionControllerListener listener, SessionController controller, String customAction, Bundle args) {
        this.kind = 22;
        this.target = controller;
        this.payload = customAction;
        this.extra = args;
    }
}
