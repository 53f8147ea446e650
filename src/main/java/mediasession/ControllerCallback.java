package mediasession;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import compat.ExtraCallbackStub;
import compat.FrameworkCallback;

/**
 * A compat controller callback: the framework callback it registers, the extra binder's listener
 * once it has one, and the handler its events are posted on.
 */
public class ControllerCallback {
  public final FrameworkCallback frameworkCallback = new FrameworkCallback();
  public ExtraCallbackStub extraCallback;
  private Handler handler;

  public void setHandler(Handler handler) {
    this.handler = handler;
  }

  /** Posts the event with its object and extras to the callback's handler. */
  public void postEvent(int what, Object obj, Bundle extras) {
    // setHandler must have been called first; with no handler set, this throws
    // NullPointerException.
    Message message = handler.obtainMessage(what, obj);
    // setData replaces the message's data with extras.
    message.setData(extras);
    // The event is handled later on the handler's thread, not during this call.
    message.sendToTarget();
  }
}
