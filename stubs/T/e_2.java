/* Stand-in for a calling library's log tags (shortened name). */
package T;

public final class e_2 {
  public static final String a = "BluetoothDevices";
}
