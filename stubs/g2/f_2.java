/* Stand-in for androidx.core's Preconditions (shortened name). */
package g2;

public final class f_2 {
  /** The reference, or a NullPointerException with the message when it is null. */
  public static <T> T f(T reference, String message) {
    if (reference == null) {
      throw new NullPointerException(message);
    }
    return reference;
  }
}
