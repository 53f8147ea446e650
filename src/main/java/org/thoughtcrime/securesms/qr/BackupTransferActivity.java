package org.thoughtcrime.securesms.qr;

import android.app.Activity;

/** Moves an account to another device over the local network. */
public class BackupTransferActivity extends Activity {
}
