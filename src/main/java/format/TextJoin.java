package format;

/** Joins text and numbers into messages. */
public final class TextJoin {
  private TextJoin() {
  }

  /** The prefix followed by the value, e.g. join(5, "Unrecognized contentType: "). */
  public static String join(int value, String prefix) {
    // The value comes last, e.g. "Unrecognized contentType: 5"; a null prefix gives "null5".
    return prefix + value;
  }
}
