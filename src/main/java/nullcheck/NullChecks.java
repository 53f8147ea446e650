/*
 * Static null checks that throw NullPointerException when the value is null and do nothing
 * otherwise; they differ only in the message: none, the parameter's name, or the expression
 * followed by "must not be null".
 */
package nullcheck;

/** Null checks that throw NullPointerException with a message naming what was null. */
public final class NullChecks {
  private NullChecks() {
  }

  public static void checkNotNull(Object value) {
    if (value == null) {
      throw new NullPointerException();
    }
  }

  public static void checkParameterNotNull(Object value, String name) {
    if (value == null) {
      throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }
  }

  public static void checkExpressionNotNull(Object value, String expression) {
    if (value == null) {
      throw new NullPointerException(expression + " must not be null");
    }
  }
}
