/*
 * Parcelable carrier of CAS setup values: two URL strings, integer ID, delay and age limits, raw
 * provisioning bytes and extra request properties in a Bundle. The Parcel constructor and
 * writeToParcel must handle the fields in exactly the same order, because a Parcel is read by
 * position without field names.
 */
package com.branovex.android.cas;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Configuration for CAS initialization
 */
public class CasConfiguration implements Parcelable {
    public final String url;
    public final String googleProvisionURL;
    public final int casID;
    public final int ecmDelayStart;
    public final int ageRestriction;
    public final byte[] provisioningBytes;
    public final Bundle requestProperties;

    public CasConfiguration(Parcel in) {
        url = in.readString();
        googleProvisionURL = in.readString();
        casID = in.readInt();
        ecmDelayStart = in.readInt();
        ageRestriction = in.readInt();
        // createByteArray returns null when a null array was written, so provisioningBytes may be
        // null after unparceling.
        provisioningBytes = in.createByteArray();
        // Read with readParcelable to mirror writeParcelable in writeToParcel; reading it with
        // readBundle instead would misread the stream.
        requestProperties = in.readParcelable(Bundle.class.getClassLoader());
    }

    public static final Creator<CasConfiguration> CREATOR = new Creator<CasConfiguration>() {
        @Override
        public CasConfiguration createFromParcel(Parcel in) {
            return new CasConfiguration(in);
        }

        @Override
        public CasConfiguration[] newArray(int size) {
            return new CasConfiguration[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(googleProvisionURL);
        dest.writeInt(casID);
        dest.writeInt(ecmDelayStart);
        dest.writeInt(ageRestriction);
        dest.writeByteArray(provisioningBytes);
        dest.writeParcelable(requestProperties, flags);
    }
}
