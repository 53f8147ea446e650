/*
 * Stand-in for a media library's handler callback (shortened name), built with its target and kind;
 * it hands every message on to the handler's own handling.
 */
package J3;

import android.os.Handler;
import android.os.Message;

public final class j_2 implements Handler.Callback {
  public final Object a;
  public final int b;

  public j_2(Object target, int kind) {
    a = target;
    b = kind;
  }

  @Override
  public boolean handleMessage(Message message) {
    return false;
  }
}
