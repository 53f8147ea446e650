/*
 * Stand-in for a calling library's Bluetooth device test (shortened name): whether an endpoint is
 * a bonded device of the adapter that isn't a watch.
 */
package S;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;

import E2.n_2;
import R.f_2;

import java.util.function.Predicate;

public final class c0_2 implements Predicate<f_2> {
  private final BluetoothAdapter adapter;

  public c0_2(n_2 helper, BluetoothAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public boolean test(f_2 endpoint) {
    for (BluetoothDevice device : adapter.getBondedDevices()) {
      if (device.getAddress().equals(endpoint.a)) {
        BluetoothClass type = device.getBluetoothClass();
        return type == null || type.getMajorDeviceClass() != BluetoothClass.Device.Major.WEARABLE;
      }
    }
    return false;
  }
}
