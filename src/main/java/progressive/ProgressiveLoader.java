package progressive;

import seeking.ExtractorSeekMap;

/** Loads a progressive stream; it is prepared once the extractor gave its seek map (DispatchTask id 10). */
public final class ProgressiveLoader {
  /** Told the source's duration, whether it can seek and whether it is live. */
  public interface Listener {
    void onSourceInfoRefreshed(long durationUs, boolean seekable, boolean live);
  }

  public final Listener listener;
  /** The stream's metadata headers, when the server sent any. */
  public Object metadataHeaders;
  /** Whether the stream's length in bytes is known. */
  public boolean lengthKnown;
  public ExtractorSeekMap seekMap;
  /**
   * This value, -9223372036854775807, is Long.MIN_VALUE + 1: the unknown-duration marker of
   * ExtractorSeekMap.
   */
  public long durationUs = -9223372036854775807L;
  public boolean live;
  public int dataType;
  public boolean prepared;

  public ProgressiveLoader(Listener listener) {
    this.listener = listener;
  }

  /**
   * Does nothing until the seek map has arrived, and nothing after the first call that sets
   * prepared, so repeated calls are harmless.
   */
  public void maybeFinishPrepare() {
    if (!prepared && seekMap != null) {
      prepared = true;
    }
  }
}
