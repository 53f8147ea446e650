/*
 * Stand-in for a calling library's audio endpoint (shortened name): its address and its type (1
 * earpiece, 2 Bluetooth, 4 speaker).
 */
package R;

public final class f_2 {
  public final String a;
  public final int b;

  public f_2(String address, int type) {
    a = address;
    b = type;
  }
}
