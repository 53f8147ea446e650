/* Stand-in for a media library's item description (shortened name): its media id, as parcelled. */
package z1;

import android.os.Parcel;
import android.os.Parcelable;

public final class J_2 implements Parcelable {
  public final String a;

  public J_2(String mediaId) {
    a = mediaId;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(a);
  }
}
