package app.conversation;

import android.app.Fragment;

/** The messages of one chat. */
public class MessageListFragment extends Fragment {
}
