package text;

/** Makes StringBuilders. */
public final class StringBuilders {
  private StringBuilders() {
  }

  /** A builder that starts with the given text. */
  public static StringBuilder create(String start) {
    // A null start throws NullPointerException; the capacity is the start's length plus 16.
    return new StringBuilder(start);
  }
}
