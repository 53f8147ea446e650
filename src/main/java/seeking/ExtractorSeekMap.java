package seeking;

/** How far a stream that an extractor reads can be seeked, and how long it is. */
public interface ExtractorSeekMap {
  /** The duration in microseconds, or -9223372036854775807 when unknown. */
  long getDurationUs();

  /**
   * False when the stream can only be read from the start.
   */
  boolean isSeekable();
}
