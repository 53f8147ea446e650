package compat;

import android.os.RemoteException;

/** The session's extra binder, through which a controller gets the events of the compat session. */
public interface ExtraSessionBinder {
  /**
   * Throws RemoteException when the session's process is gone.
   */
  void registerCallbackListener(ExtraCallbackStub callback) throws RemoteException;
}
