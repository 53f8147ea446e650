/* Stand-in for a database library's query (shortened name): its SQL and its string arguments. */
package G1;

import java.util.Arrays;

public final class l_2 {
  public final String sql;
  public final String[] args;

  private l_2(String sql, int argCount) {
    this.sql = sql;
    this.args = new String[argCount];
  }

  public static l_2 a(int argCount, String sql) {
    return new l_2(sql, argCount);
  }

  /** Binds the argument at index, counted from 1. */
  public void c(int index, String value) {
    args[index - 1] = value;
  }

  /** Releases the query: its arguments are cleared. */
  public void h() {
    Arrays.fill(args, null);
  }
}
