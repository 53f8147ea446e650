/*
 * Stand-in for the messaging core's contact (the native engine can't be had): name, address and
 * when the contact was last seen, kept in memory.
 */
package com.b44t.messenger;

public class DcContact {
  /** A contact counts as seen recently for this long after it was last seen. */
  public static final long SEEN_RECENTLY_MS = 10 * 60 * 1000;

  private final String name;
  private final String addr;
  /** When the contact was last seen, in milliseconds; 0 if never. */
  public long lastSeen;

  public DcContact(String name, String addr) {
    this.name = name;
    this.addr = addr;
  }

  /** The name, or the address for a contact without one. */
  public String getDisplayName() {
    return name == null || name.isEmpty() ? addr : name;
  }

  public boolean wasSeenRecently() {
    return lastSeen > 0 && System.currentTimeMillis() - lastSeen < SEEN_RECENTLY_MS;
  }
}
