package app.conversation;

import android.app.Activity;
import android.widget.Toast;

import com.b44t.messenger.DcContext;

/** Shows how a resend ended: when it failed, a toast with the messaging core's last error. */
public class ResendResultTask implements Runnable {
    private final MessageListFragment fragment;
    private final boolean resent;
    private final DcContext dcContext;

    public ResendResultTask(MessageListFragment fragment, boolean resent, DcContext dcContext) {
        this.fragment = fragment;
        this.resent = resent;
        this.dcContext = dcContext;
    }

    @Override
    public void run() {
        // Read once so the null check and the toast use the same activity.
        Activity activity = fragment.getActivity();
        // A fragment that has left its activity shows nothing.
        if (!resent && activity != null) {
            // A resend that worked shows nothing at all.
            Toast.makeText(activity, dcContext.getLastError(), Toast.LENGTH_LONG).show();
        }
    }
}
