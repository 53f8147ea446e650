/* Stand-in for a barcode library's checked Reed-Solomon error (shortened name). */
package J4;

public class b_2 extends Exception {
  public b_2(String message) {
    super(message);
  }
}
