/* Stand-in for a barcode library's result point callback (shortened name): told of each candidate. */
package B4;

public interface o_2 {
  void a(a5.c_2 point);
}
