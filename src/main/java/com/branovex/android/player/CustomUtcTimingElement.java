/*
 * Carries a UTC timing scheme, its value and a force flag as an immutable Parcelable. Parcelling
 * writes the two strings and then one byte, and the parcel constructor reads them back in that
 * same order. Any nonzero byte reads back as force true.
 */
package com.branovex.android.player;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A DASH UTC timing element (scheme and value) set by the app; with force set it replaces the
 * manifest's own timing elements.
 */
public class CustomUtcTimingElement implements Parcelable {
    public final String schemeIdUri;
    public final String value;
    public final boolean force;

    public CustomUtcTimingElement(String schemeIdUri, String value, boolean force) {
        this.schemeIdUri = schemeIdUri;
        this.value = value;
        this.force = force;
    }

    public CustomUtcTimingElement(Parcel in) {
        // The read order must match writeToParcel (scheme, value, then the force byte); swapping
        // the order on either side would exchange the scheme and the value.
        this(in.readString(), in.readString(), in.readByte() != 0);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(schemeIdUri);
        dest.writeString(value);
        dest.writeByte((byte) (force ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CustomUtcTimingElement> CREATOR = new Creator<CustomUtcTimingElement>() {
        @Override
        public CustomUtcTimingElement createFromParcel(Parcel source) {
            return new CustomUtcTimingElement(source);
        }

        @Override
        public CustomUtcTimingElement[] newArray(int size) {
            return new CustomUtcTimingElement[size];
        }
    };

    @Override
    public String toString() {
        return "CustomUtcTimingElement{schemeIdUri=" + schemeIdUri + ", value=" + value + ", force=" + force + "}";
    }
}
