package org.thoughtcrime.securesms.qr;

import android.app.Activity;

/** The QR screen: a tab that shows this device's code and a scanner tab (tab 1). */
public class QrActivity extends Activity {
}
