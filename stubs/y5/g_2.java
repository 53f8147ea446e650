/* Stand-in for the Kotlin runtime's parameter checks (shortened name). */
package y5;

public final class g_2 {
  /** Throws when a parameter that may not be null is null. */
  public static void e(Object value, String name) {
    if (value == null) {
      throw new NullPointerException("Parameter " + name + " may not be null");
    }
  }
}
