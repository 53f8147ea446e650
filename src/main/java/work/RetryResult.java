package work;

/** A worker's result that asks for the work to be run again later. */
public final class RetryResult {
  @Override
  public String toString() {
    // The same text for every instance.
    return "Retry";
  }
}
