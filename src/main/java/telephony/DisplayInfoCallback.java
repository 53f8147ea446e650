/*
 * On each display-info change, maps the override network type to the watcher's codes and stores
 * the result in the watcher. The NR NSA and NR advanced overrides give 10 (5G over 4G), and every
 * other override gives 5 (4G).
 */
package telephony;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

import util.NetworkTypeWatcher;

/** Kind 1: tells a 4G network from 5G over 4G by the display info's override type. */
public final class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
  public final NetworkTypeWatcher watcher;
  public final int kind;

  public DisplayInfoCallback(NetworkTypeWatcher watcher, int kind) {
    this.watcher = watcher;
    this.kind = kind;
  }

  @Override
  public void onDisplayInfoChanged(TelephonyDisplayInfo displayInfo) {
    int override = displayInfo.getOverrideNetworkType();
    boolean fiveG = override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
        || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
    watcher.updateNetworkType(fiveG ? 10 : 5);
  }
}
