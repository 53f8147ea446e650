package qrscan;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.journeyapps.barcodescanner.CompoundBarcodeView;

import results.ScanCallback;

/** The QR screen's scanner tab. */
public class ScannerFragment extends Fragment {
  /** Null until the tab's view is made. */
  public CompoundBarcodeView barcodeView;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    barcodeView = new CompoundBarcodeView(getActivity());
    return barcodeView;
  }

  /** Starts the camera and decodes one code; with no callback the code goes back to the activity. */
  public void startScanning(CompoundBarcodeView view, Activity activity, ScanCallback callback) {
    // decodeSingle stops after one code. Without a callback, a ScanHandler returns the code to the
    // activity and closes it.
    view.decodeSingle(callback != null ? callback : new ScanHandler(activity));
    // resume starts the camera preview, which decoding needs.
    view.resume();
  }
}
