/* Stand-in for helpers merged into one class under glide's package (shortened name). */
package com.bumptech.glide;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import R.f_2;
import S.c0_2;

import java.util.List;

public final class c_2 {
  /** Whether Bluetooth devices may be looked at. */
  public static boolean r(Context context) {
    return Build.VERSION.SDK_INT < 31
        || context.checkSelfPermission("android.permission.BLUETOOTH_CONNECT")
            == PackageManager.PERMISSION_GRANTED;
  }

  /** Whether one of the Bluetooth endpoints (type 2) passes the device test. */
  public static boolean q(Context context, List<?> endpoints, c0_2 deviceTest) {
    for (Object endpoint : endpoints) {
      if (((f_2) endpoint).b == 2 && deviceTest.test((f_2) endpoint)) {
        return true;
      }
    }
    return false;
  }
}
