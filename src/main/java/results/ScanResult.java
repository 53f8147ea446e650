package results;

/** A decoded barcode: the text it holds. */
public final class ScanResult {
  /**
   * The decoded text, which ScanHandler returns as the qrdata extra.
   */
  public final String text;

  public ScanResult(String text) {
    this.text = text;
  }
}
