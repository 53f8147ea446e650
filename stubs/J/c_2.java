/*
 * Stand-in for androidx.core's ShortcutInfoCompat (shortened name): a shortcut's fields, copied in
 * from the platform's ShortcutInfo.
 */
package J;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PersistableBundle;

import java.util.Set;

public class c_2 {
  public Context a;
  public String b;
  public Intent[] c;
  public ComponentName d;
  public CharSequence e;
  public CharSequence f;
  public CharSequence g;
  public H.H_2[] i;
  public Set<String> j;
  public I.i_2 k;
  public int m;
  public PersistableBundle n;
}
