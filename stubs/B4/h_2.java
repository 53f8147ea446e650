/* Stand-in for a barcode library's not-found error (shortened name), thrown as its one instance. */
package B4;

public final class h_2 extends Exception {
  public static final h_2 c = new h_2();

  private h_2() {
    super("Not found");
  }
}
