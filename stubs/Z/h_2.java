/* Stand-in for androidx.preference's change listener (shortened name): true lets the value be stored. */
package Z;

import androidx.preference.Preference;

public interface h_2 {
  boolean j(Preference preference, Object newValue);
}
