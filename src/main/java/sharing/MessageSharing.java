package sharing;

import android.content.Context;
import android.content.Intent;

import com.b44t.messenger.DcMsg;

import org.thoughtcrime.securesms.ApplicationContext;

/**
 * Shares messages with other apps.
 */
public final class MessageSharing {
    /** Offers the message's text to the apps that take the action, through a chooser. */
    public static void startIntent(int msgId, Context context, String action) {
        // The id is looked up in the app's account, the one its screens show.
        DcMsg message = ApplicationContext.instance.dcContext.getMsg(msgId);
        Intent intent = new Intent(action).setType("text/plain").putExtra(Intent.EXTRA_TEXT, message.getText());
        // A null title leaves the chooser's default title in place.
        context.startActivity(Intent.createChooser(intent, null));
    }
}
