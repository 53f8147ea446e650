package app.conversation;

import android.app.Fragment;

import com.b44t.messenger.DcContext;

import org.thoughtcrime.securesms.ApplicationContext;

/** The members of a group chat, changed through the messaging core. */
public class GroupMembersFragment extends Fragment {
    /**
     * Taken from the application when the fragment is made, so all fragments share one core
     * context.
     */
    public final DcContext dcContext = ApplicationContext.instance.dcContext;
    public int chatId;
}
