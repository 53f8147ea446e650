package mediasession;

import android.content.Intent;
import android.view.KeyEvent;

import java.util.Set;

/**
 * A media session's core: its legacy side, its player with the player's listener and latest
 * snapshot, the commands the player offers, and the controllers it serves.
 */
public class SessionCore {
  /**
   * Fixed at construction; everything else here is set by its owner.
   */
  public final LegacySessionStub legacyStub;
  public WrappedPlayer playerWrapper;
  public PlayerListener playerListener;
  public PlayerSnapshot playerSnapshot;
  public Set<Integer> availableCommands;
  // The controller whose call is being handled, and the one media buttons come from (if known).
  public ConnectedController currentController;
  public ConnectedController mediaButtonController;
  // The controller of the last media button that was handled.
  public ConnectedController lastMediaButtonSender;

  public SessionCore(LegacySessionStub legacyStub) {
    this.legacyStub = legacyStub;
  }

  /**
   * Stores the given set itself, not a copy, so the caller's later changes show through here.
   */
  public void updateAvailableCommands(Set<Integer> commands) {
    availableCommands = commands;
  }

  public ConnectedController getCurrentController() {
    return currentController;
  }

  public ConnectedController getMediaButtonController() {
    return mediaButtonController;
  }

  /** Handles a media button intent (one carrying a key event); false if it is not one. */
  public boolean handleMediaButtonIntent(ConnectedController controller, Intent intent) {
    // Uses the typed getParcelableExtra, which needs API 33. Anything that isn't a media button,
    // or has no key event, leaves lastMediaButtonSender unchanged.
    if (!Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())
        || intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT, KeyEvent.class) == null) {
      return false;
    }
    // Recorded only for accepted intents.
    lastMediaButtonSender = controller;
    return true;
  }
}
