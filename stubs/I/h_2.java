/* Stand-in for androidx.core's LocusId reader (shortened name). */
package I;

import android.content.LocusId;

public final class h_2 {
  public static String b(LocusId locusId) {
    return locusId.getId();
  }
}
