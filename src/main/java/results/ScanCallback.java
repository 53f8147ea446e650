package results;

/** Told each result of a barcode scan. */
public interface ScanCallback {
  /**
   * Called with each decoded barcode.
   */
  void onScan(ScanResult result);
}
