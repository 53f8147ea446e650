package providers;

import android.net.Uri;

import java.io.File;
import java.util.UUID;

import ui.HostContext;

/** Hands out uris of new blobs: files under the host's cache, named by type. */
public final class BlobProvider {
  private static final BlobProvider INSTANCE = new BlobProvider();

  public static BlobProvider getInstance() {
    return INSTANCE;
  }

  /** A new uri for a blob of the mime type, e.g. captures/<id>.mp4 for video/mp4. */
  public static Uri createUri(HostContext host, String mimeType) {
    // The extension is everything after the first slash: "video/mp4" gives "mp4". With no slash,
    // indexOf is -1 and the whole type is used.
    String extension = mimeType.substring(mimeType.indexOf('/') + 1);
    File dir = new File(host.getCacheDir(), "captures");
    // A random UUID gives every call a new file name.
    return Uri.fromFile(new File(dir, UUID.randomUUID() + "." + extension));
  }
}
