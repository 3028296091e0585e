/*
 * Carries one playback's analytics metadata through Android parcels. The constructor reads the
 * fields in exactly the order writeToParcel writes them: live flag, asset id, viewer id, duration,
 * extra bundle. CREATOR hands each parcel to that constructor.
 */
package com.branovex.analytics;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class AnalyticsMetaData implements Parcelable {

  public final boolean live;
  public final String assetId;
  public String viewerId;
  public int durationSeconds;
  public final Bundle extra;

  public AnalyticsMetaData(Parcel in) {
    // The flag travels as a single byte, and only 1 reads back as true, so any other byte value
    // gives false.
    this.live = in.readByte() == 1;
    this.assetId = in.readString();
    this.viewerId = in.readString();
    this.durationSeconds = in.readInt();
    this.extra = in.readBundle(getClass().getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeByte((byte) (live ? 1 : 0));
    dest.writeString(this.assetId);
    dest.writeString(this.viewerId);
    dest.writeInt(this.durationSeconds);
    dest.writeBundle(this.extra);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<AnalyticsMetaData> CREATOR = new Creator<AnalyticsMetaData>() {
    @Override
    public AnalyticsMetaData createFromParcel(Parcel in) {
      return new AnalyticsMetaData(in);
    }

    @Override
    public AnalyticsMetaData[] newArray(int size) {
      return new AnalyticsMetaData[size];
    }
  };
}
