/* Stand-in for the support library's session binder (shortened name): the compat session's state. */
package z1;

import android.os.RemoteException;

import compat.ExtraSessionBinder;

public interface h_2 extends ExtraSessionBinder {
  g0_2 d() throws RemoteException;
}
