package conversation;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.bridge.TaggedDispatcher;
import app.conversation.MessageListFragment;
import app.ui.R;

import com.b44t.messenger.DcContext;
import com.b44t.messenger.DcMsg;
import dialogs.DialogBuilder;

import java.util.Set;
import java.util.stream.Collectors;

import org.thoughtcrime.securesms.ApplicationContext;

/**
 * The message list of one chat. A long click selects a message and starts the action mode, whose
 * callback is TaggedDispatcher kind 1; further long clicks add to the selection.
 */
public class ConversationFragment extends MessageListFragment {
    public final DcContext dcContext = ApplicationContext.instance.dcContext;
    public int chatId;
    public o.b_2 actionMode;
    /** The message that the next one replies to; null for none. */
    public DcMsg quote;
    private ConversationAdapter listAdapter;

    /**
     * Built on first use with the chatId of that moment, so chatId must be set before the first
     * call; a later chatId change doesn't rebuild the adapter.
     */
    public ConversationAdapter getListAdapter() {
        if (listAdapter == null) {
            listAdapter = new ConversationAdapter(dcContext, chatId);
        }
        return listAdapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        list.setAdapter(getListAdapter());
        // Each long click adds the item to the selection and refreshes. The first one starts the
        // action mode, and later ones update its title and menu. Returning true consumes the
        // click.
        list.setOnItemLongClickListener((parent, view, position, id) -> {
            getListAdapter().selection.add(getListAdapter().getItem(position));
            getListAdapter().refresh();
            if (actionMode == null) {
                actionMode = new o.b_2(getActivity(), new TaggedDispatcher(this, 1));
            } else {
                // The title shows the selection size as text, e.g. "3" for three selected items.
                actionMode.o(String.valueOf(getListAdapter().selection.size()));
                updateActionModeMenu(actionMode.e());
            }
            return true;
        });
        return list;
    }

    /** The activity, which must be there. */
    public Activity requireActivity() {
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    /** Shows the actions for one message only while one is selected. */
    public void updateActionModeMenu(Menu menu) {
        boolean single = getListAdapter().selection.size() == 1;
        // Each of these ids must be in the menu: findItem returns null for a missing id, and
        // setVisible then throws.
        for (int id : new int[] {R.id.menu_message_details, R.id.menu_share, R.id.menu_open_webxdc, R.id.menu_reply}) {
            menu.findItem(id).setVisible(single);
        }
    }

    public void showMessageDetails(DcMsg message) {
        DialogBuilder dialog = new DialogBuilder(getActivity());
        // The message id fills the format argument of the message_details string.
        dialog.params.title = getString(R.string.message_details, message.getId());
        dialog.params.message = message.getText();
        dialog.show();
    }

    /** Sends the messages again; then runs onSent, or onFailed when the messaging core refused. */
    public void processMessages(int chatId, int[] msgIds, Runnable onSent, Runnable onFailed) {
        (dcContext.resendMsgs(msgIds) ? onSent : onFailed).run();
    }

    public void replyToMessage(DcMsg message) {
        // Replaces any earlier quote; null clears it.
        quote = message;
    }

    /** Copies the messages' texts, oldest first, a line each. */
    public void handleSelectedMessages(Set<DcMsg> messages) {
        // Sorted by ascending id, so the oldest come first. An empty set puts an empty string on
        // the clipboard.
        String text = messages.stream().sorted((a, b) -> a.getId() - b.getId())
                .map(DcMsg::getText).collect(Collectors.joining("\n"));
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    /** Deletes the messages, shows the rest, and ends the action mode. */
    public void deleteMessages(Set<DcMsg> messages) {
        // The messages are deleted before the refresh, so the list no longer shows them.
        dcContext.deleteMsgs(DcMsg.msgSetToIds(messages));
        getListAdapter().refresh();
        if (actionMode != null) {
            actionMode.b();
        }
    }
}
