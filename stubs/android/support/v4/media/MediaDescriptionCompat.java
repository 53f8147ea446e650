/*
 * Stand-in for the support library's MediaDescriptionCompat (android.support.v4, which no registry
 * serves): a media item's description, here its media id, made from a parcel.
 */
package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;

public final class MediaDescriptionCompat implements Parcelable {
  public static final Creator<MediaDescriptionCompat> CREATOR = new Creator<>() {
    @Override
    public MediaDescriptionCompat createFromParcel(Parcel parcel) {
      // Reads only the media id; the real parcel holds more fields.
      return new MediaDescriptionCompat(parcel.readString());
    }

    @Override
    public MediaDescriptionCompat[] newArray(int size) {
      return new MediaDescriptionCompat[size];
    }
  };

  public final String mediaId;

  private MediaDescriptionCompat(String mediaId) {
    this.mediaId = mediaId;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(mediaId);
  }
}
