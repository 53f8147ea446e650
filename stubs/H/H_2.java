/* Stand-in for androidx.core's Person (shortened name): who a shortcut is about. */
package H;

public final class H_2 {
  public final CharSequence a;
  public final String c;

  public H_2(CharSequence name, String key) {
    a = name;
    c = key;
  }
}
