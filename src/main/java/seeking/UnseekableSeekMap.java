package seeking;

/** A seek map for a stream that can only be read from the start. */
public final class UnseekableSeekMap implements ExtractorSeekMap {
  private final long durationUs;

  /**
   * The duration may be the unknown marker, -9223372036854775807.
   */
  public UnseekableSeekMap(long durationUs) {
    this.durationUs = durationUs;
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

  @Override
  public boolean isSeekable() {
    // Always false: the stream can only be read from the start.
    return false;
  }
}
