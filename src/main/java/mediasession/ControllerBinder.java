package mediasession;

import android.os.IInterface;

/** A connected controller's binder, through which the session reaches it. */
public interface ControllerBinder extends IInterface {
}
