/*
 * Shows a chat's messages as text rows, which MessageSource reads from the messaging core at
 * construction and again on each refresh. selection is a set of messages that the caller edits
 * directly, and getView marks a row by activating it. Positions index the list as it was last
 * read, so new messages appear in counts and items only after a refresh.
 */
package conversation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.b44t.messenger.DcContext;
import com.b44t.messenger.DcMsg;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** A chat's messages, a row each, with the selected ones marked. */
public class ConversationAdapter extends BaseAdapter {
    public final HashSet<DcMsg> selection = new HashSet<>();
    public final MessageSource messageSource;
    private List<DcMsg> messages;

    public ConversationAdapter(DcContext dcContext, int chatId) {
        messageSource = new MessageSource(dcContext, chatId);
        messages = messageSource.getAllMessages();
    }

    /** A copy of the selection, that later changes of it leave alone. */
    public Set<DcMsg> getSelectedItems() {
        return new HashSet<>(selection);
    }

    /** Reads the messages again and shows them with the selection. */
    public void refresh() {
        messages = messageSource.getAllMessages();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public DcMsg getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are the core's message ids, not positions, so an id stays with its message
        // across refreshes.
        return messages.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView != null ? (TextView) convertView : new TextView(parent.getContext());
        row.setText(getItem(position).getText());
        // Activated is set on every bind, so a recycled row never keeps the previous message's
        // mark.
        row.setActivated(selection.contains(getItem(position)));
        return row;
    }

    /** The chat's messages, read from the messaging core. */
    public static class MessageSource {
        private final DcContext dcContext;
        private final int chatId;

        public MessageSource(DcContext dcContext, int chatId) {
            this.dcContext = dcContext;
            this.chatId = chatId;
        }

        public List<DcMsg> getAllMessages() {
            List<DcMsg> all = new ArrayList<>();
            // Makes one getMsg call per id, in the order that getChatMsgs returns them; an empty
            // chat gives an empty list.
            for (int msgId : dcContext.getChatMsgs(chatId)) {
                all.add(dcContext.getMsg(msgId));
            }
            return all;
        }
    }
}
