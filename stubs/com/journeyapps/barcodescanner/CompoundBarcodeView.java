/*
 * Stand-in for the barcode scanner library's CompoundBarcodeView, a camera device's preview: no
 * registry serves the library, and there is no camera. It keeps the callback that decoded codes go
 * to and whether the preview runs.
 */
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.widget.FrameLayout;

import results.ScanCallback;

public class CompoundBarcodeView extends FrameLayout {
  public ScanCallback callback;
  public boolean previewing;

  public CompoundBarcodeView(Context context) {
    super(context);
  }

  /** The next decoded code goes to the callback. */
  public void decodeSingle(ScanCallback callback) {
    this.callback = callback;
  }

  public void resume() {
    previewing = true;
  }
}
