package util;

import java.util.concurrent.Executor;

/**
 * Follows the type of the active network: 0 unknown, 1 offline, 2 wifi, 3 2G, 4 3G, 5 4G, 6 other
 * cellular, 7 ethernet, 8 other, 9 5G, 10 5G over 4G (DispatchTask ids 12 and 13).
 */
public final class NetworkTypeWatcher {
  /** Where type changes are worked out. */
  public final Object executor;
  /**
   * Volatile, so a write from a callback thread is seen by readers on other threads.
   */
  public volatile int networkType;

  public NetworkTypeWatcher(Executor executor) {
    this.executor = executor;
  }

  public void updateNetworkType(int networkType) {
    // Stored as given, with no check against the codes above.
    this.networkType = networkType;
  }
}
