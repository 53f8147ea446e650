package qrscan;

import android.app.Fragment;

import com.b44t.messenger.DcContext;

import org.thoughtcrime.securesms.ApplicationContext;

/** Receives a backup from another device whose QR code was scanned (DispatchTask id 25). */
public class BackupReceiverFragment extends Fragment {
  public static final String TAG = "BackupReceiverFragment";

  /**
   * Read while the fragment is built, so ApplicationContext.onCreate must already have run.
   */
  public final DcContext dcContext = ApplicationContext.instance.dcContext;
}
