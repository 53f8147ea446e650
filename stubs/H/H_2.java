/* Stand-in for androidx.core's Person (shortened name): who a shortcut is about. */
package H;

public final class H_2 {
  public final CharSequence a;
  public final String b;
  public final String c;
  public final boolean d;
  public final boolean e;

  public H_2(CharSequence name, String uri, String key, boolean bot, boolean important) {
    a = name;
    b = uri;
    c = key;
    d = bot;
    e = important;
  }
}
