/* Stand-in for an image library's utility (shortened name): hex digits, and a shared SHA-256 hex buffer. */
package L2;

public final class o_2 {
  public static final char[] a = "0123456789abcdef".toCharArray();
  public static final char[] b = new char[64];
}
