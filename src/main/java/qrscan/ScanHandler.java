package qrscan;

import android.app.Activity;
import android.content.Intent;

import results.ScanCallback;
import results.ScanResult;

/** Hands a scanned QR code back to the screen that asked for it, and closes that screen. */
public final class ScanHandler implements ScanCallback {
  /** The result's extra that holds the code's text. */
  public static final String QR_DATA = "qrdata";

  public final Activity activity;

  public ScanHandler(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onScan(ScanResult result) {
    // Goes through the static form, so both paths share one result step.
    onScanResult(this, result);
  }

  public static void onScanResult(ScanHandler handler, ScanResult result) {
    // The text goes back as the extra qrdata with RESULT_OK; setResult has to come before finish
    // for the caller to receive it.
    handler.activity.setResult(Activity.RESULT_OK, new Intent().putExtra(QR_DATA, result.text));
    handler.activity.finish();
  }
}
