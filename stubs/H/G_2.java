/* Stand-in for androidx.core's Person reader (shortened name): a person from its bundle. */
package H;

import android.os.PersistableBundle;

public final class G_2 {
  public static H_2 a(PersistableBundle bundle) {
    // Reads only name and key; androidx.core's Person also reads uri, isBot and isImportant.
    return new H_2(bundle.getString("name"), bundle.getString("key"));
  }
}
