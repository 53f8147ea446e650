package mediasession;

import android.os.RemoteException;

import compat.SessionCompatImpl;

/** A session's legacy (media1) side: the compat session and the bridge that hands it the player. */
public class LegacySessionStub {
  public final SessionCompat sessionCompat;
  public final PlayerBridge playerBridge = new PlayerBridge();

  public LegacySessionStub(SessionCompatImpl impl) {
    // The compat session is made once here and, being final, is never replaced.
    this.sessionCompat = new SessionCompat(impl);
  }

  /** The compat session; impl is its implementation on this platform. */
  public static class SessionCompat {
    public final Object impl;

    SessionCompat(Object impl) {
      this.impl = impl;
    }
  }

  /** Hands the session's player to the legacy session, numbered by sequence. */
  public static class PlayerBridge {
    /**
     * Null until attachPlayer is called; each call replaces the previous player.
     */
    public WrappedPlayer player;

    /**
     * Declared to throw RemoteException, so callers must handle it.
     */
    public void attachPlayer(int seq, WrappedPlayer player) throws RemoteException {
      this.player = player;
    }
  }
}
