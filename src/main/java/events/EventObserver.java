package events;

import com.b44t.messenger.DcEvent;

/** Handles the messaging core's events. */
public interface EventObserver {
  /**
   * DcEventListener inherits this method unchanged.
   */
  void handleEvent(DcEvent event);
}
