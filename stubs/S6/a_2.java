/* Stand-in for a compiler's string concatenation helper (shortened name). */
package S6;

public final class a_2 {
  public static String j(String first, String second) {
    return first + second;
  }
}
