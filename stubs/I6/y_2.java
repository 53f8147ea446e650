/* Stand-in for a utility's int conversion (shortened name): a number, or its text parsed. */
package I6;

public final class y_2 {
  public static int i(Object value) {
    return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString());
  }
}
