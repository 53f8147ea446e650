package app.conversation;

import android.app.Fragment;

import app.actions.SelectionMode;

/** The list of chats; actionMode is set while chats are selected. */
public class ChatListFragment extends Fragment {
    /**
     * Set only while chats are selected; expect null the rest of the time.
     */
    public SelectionMode actionMode;
}
