package qrscan;

import android.app.Fragment;

import com.b44t.messenger.DcContext;

/** Receives a backup from another device whose QR code was scanned (DispatchTask id 25). */
public class BackupReceiverFragment extends Fragment {
  public static final String TAG = "BackupReceiverFragment";

  public DcContext dcContext;
}
