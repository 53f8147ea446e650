/* Stand-in for androidx.core's LocusIdCompat (shortened name): a locus id's string. */
package I;

public final class i_2 {
  public final String a;

  public i_2(String id) {
    a = id;
  }
}
