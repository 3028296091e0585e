/*
 * Parcelable wrapper around one Bundle, so an ad request can cross process or component boundaries
 * as a parcel. Equality is delegated to BundleUtils, while the hash uses only the bundle's key
 * set.
 */
package com.branovex.android.adverts;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.branovex.utils.BundleUtils;

public final class AdRequest implements Parcelable {
    public final Bundle request;

    /**
     * Private, and only CREATOR calls it, so every AdRequest is built by unparceling a Bundle.
     */
    private AdRequest(Parcel in) {
        request = in.readBundle(Bundle.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(request);
    }

    public static final Creator<AdRequest> CREATOR = new Creator<AdRequest>() {
        @Override
        public AdRequest createFromParcel(Parcel in) {
            return new AdRequest(in);
        }

        @Override
        public AdRequest[] newArray(int size) {
            return new AdRequest[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AdRequest adRequest = (AdRequest) o;

        return BundleUtils.equals(request, adRequest.request);

    }

    @Override
    public int hashCode() {
        // Bundles that BundleUtils counts equal hold the same keys, so the key set hashes alike.
        return request != null ? request.keySet().hashCode() : 0;
    }

}
