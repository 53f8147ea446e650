package mediasession;

import android.os.Bundle;

import compat.RemoteUser;

/** A controller connected to a session: who it is, its versions, trust, binder and hints. */
public class ConnectedController {
  /**
   * Every field but released is fixed when the controller is made.
   */
  public final RemoteUser remoteUser;
  public final int libraryVersion;
  public final int interfaceVersion;
  /**
   * Decided by whoever creates this; it can't change for this connection.
   */
  public final boolean trusted;
  public final ControllerBinder binder;
  public final Bundle connectionHints;
  // Set once the controller was released; nothing is sent to it after that.
  public boolean released;

  public ConnectedController(RemoteUser remoteUser, int libraryVersion, int interfaceVersion,
      boolean trusted, ControllerBinder binder, Bundle connectionHints) {
    this.remoteUser = remoteUser;
    this.libraryVersion = libraryVersion;
    this.interfaceVersion = interfaceVersion;
    this.trusted = trusted;
    this.binder = binder;
    this.connectionHints = connectionHints;
  }
}
