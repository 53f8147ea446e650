package app.conversation;

import android.app.Fragment;

import com.b44t.messenger.DcContext;

/** The members of a group chat, changed through the messaging core. */
public class GroupMembersFragment extends Fragment {
    public DcContext dcContext;
    public int chatId;
}
