package attachments;

import android.net.Uri;

import ui.HostContext;

/** Attaches media to a message; a video capture writes to videoCaptureUri (DispatchTask id 8). */
public class AttachmentManager {
  public final HostContext host;
  public Uri videoCaptureUri;
  /** Made once for the first image capture and reused by later ones (CallbackRunnable kind 9). */
  public Uri captureUri;

  public AttachmentManager(HostContext host) {
    this.host = host;
  }
}
