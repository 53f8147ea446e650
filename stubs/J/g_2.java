/* Stand-in for a media library's parcel utility (shortened name): a parcelable copied through a parcel. */
package J;

import android.os.Parcel;
import android.os.Parcelable;

public final class g_2 {
  public static <T extends Parcelable> T h(Parcelable value, Parcelable.Creator<T> creator) {
    Parcel parcel = Parcel.obtain();
    try {
      value.writeToParcel(parcel, 0);
      parcel.setDataPosition(0);
      return creator.createFromParcel(parcel);
    } finally {
      parcel.recycle();
    }
  }
}
