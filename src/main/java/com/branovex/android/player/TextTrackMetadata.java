/*
 * Carries a text track's url and name as an ExoPlayer metadata entry that can be passed through a
 * Parcel. writeToParcel and the Parcel constructor must keep the same field order, url then name.
 * The entry wraps no other metadata format, so both wrapped accessors return null.
 */
package com.branovex.android.player;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;

class TextTrackMetadata implements Metadata.Entry {

    public final String url;
    public final String name;

    public TextTrackMetadata(String url, String name) {
        this.url = url;
        this.name = name;
    }

    public TextTrackMetadata(Parcel in) {
        url = in.readString();
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(name);
    }

    @Override
    public byte[] getWrappedMetadataBytes() {
        return null;
    }

    @Override
    public Format getWrappedMetadataFormat() {
        return null;
    }

    /**
     * The Parcelable contract requires this creator; it rebuilds each instance through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<TextTrackMetadata> CREATOR = new Parcelable.Creator<TextTrackMetadata>() {
        @Override
        public TextTrackMetadata createFromParcel(Parcel in) {
            return new TextTrackMetadata(in);
        }

        @Override
        public TextTrackMetadata[] newArray(int size) {
            return new TextTrackMetadata[size];
        }
    };



}
