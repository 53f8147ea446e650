package org.thoughtcrime.securesms;

import android.content.Context;
import android.content.Intent;

import app.activity.BaseActivity;

/** Runs the web app that a message carries; the message's id is the extra appMessageId. */
public class WebxdcActivity extends BaseActivity {
    /**
     * The message id travels as the int extra appMessageId.
     */
    public static void openWebxdcActivity(Context context, int msgId) {
        context.startActivity(new Intent(context, WebxdcActivity.class).putExtra("appMessageId", msgId));
    }
}
