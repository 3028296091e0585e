/*
 * Immutable description of an external subtitle or thumbnail track, given by URL, that can be sent
 * through an Android Parcel. Callers either use the full constructor or a ThumbnailBuilder or
 * SubtitleBuilder. Each builder's createTrack fills the other kind's fields with fixed values:
 * null strings on thumbnails, and -1, -1, -1 and 0 for the thumbnail numbers on subtitles. equals
 * and hashCode cover all ten fields. writeToParcel and the Parcel constructor must read and write
 * those fields in the same order.
 */
package com.branovex.android.player.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.util.Util;

/**
 * Contains parameters of a sideloaded subtitle or thumbnail track
 */
public class SideloadedTrack implements Parcelable {
    /**
     * Decides which field group below carries real values; the main constructor rejects null, so
     * hashCode can call ordinal() without a check.
     */
    public final Type trackType;
    public final String url;
    public final String mimeType;

    // The following properties are used by the ThumbnailTrack type only:
    public final long intervalMs;
    /**
     * For subtitle tracks built by SubtitleBuilder, this field and gridHeight and intervalMs hold
     * -1.
     */
    public final long gridWidth;
    public final long gridHeight;
    /**
     * Integer code passed through unchanged; ThumbnailBuilder sets it via thumbnailType, and
     * SubtitleBuilder stores 0.
     */
    public final int thumbnailFormat;

    // The following properties are used by the SubtitleTrack type only:
    public final String language;
    public final String label;
    /**
     * SubtitleBuilder copies its public kind field here; it has no chained setter, so that field
     * must be assigned directly.
     */
    public final String kind;

    /**
     * Creates a sideloaded track. Also used by the builders.
     */
    public SideloadedTrack(Type trackType, String url, String mimeType, long intervalMs, long gridWidth, long gridHeight, int thumbnailFormat, String language, String label, String kind) {
        // Only trackType and url are required; every other argument may be null or any number.
        // Both builders end up here, so calling get() without url() throws
        // IllegalArgumentException.
        if (trackType == null) {
            throw new IllegalArgumentException("Track type can't be null");
        }
        if (url == null) {
            throw new IllegalArgumentException("Url can't be null");
        }
        this.trackType = trackType;
        this.url = url;
        this.mimeType = mimeType;

        // Thumbnail track parameters
        this.intervalMs = intervalMs;
        this.gridWidth = gridWidth;
        this.gridHeight = gridHeight;
        this.thumbnailFormat = thumbnailFormat;

        // Subtitle track parameters
        this.language = language;
        this.label = label;
        this.kind = kind;
    }

    /**
     * Type of sideloaded track
     */
    public enum Type {
        SUBTITLE,
        THUMBNAIL,
    }

    /**
     * Builder class to allow for more human readable code to create an instance of SideloadedTrack
     */
    public static abstract class Builder {
        /**
         * Shared by both builders and left unchecked until createTrack passes them to the
         * constructor.
         */
        public String url;
        public String mimeType;

        /**
         * A private constructor means only the builders nested in this class can extend Builder.
         */
        private Builder() {

        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder mimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        /**
         * Creates the instance of the SideloadedTrack
         *
         * @return the SideloadedTrack instance
         */
        public SideloadedTrack get() {
            // Each call builds a new track from the builder's current values, so one builder can
            // produce several tracks.
            return createTrack();
        }

        public abstract SideloadedTrack createTrack();
    }

    /**
     * Builder for a thumbnail track.
     */
    public static final class ThumbnailBuilder extends Builder {
        /**
         * Unset thumbnail values stay at the Java defaults of 0.
         */
        public long intervalMs;
        public long gridWidth;
        public long gridHeight;
        public int thumbnailFormat;

        public ThumbnailBuilder gridWidth(long gridWidth) {
            this.gridWidth = gridWidth;
            return this;
        }

        public ThumbnailBuilder gridHeight(long gridHeight) {
            this.gridHeight = gridHeight;
            return this;
        }

        public ThumbnailBuilder intervalMs(long intervalMs) {
            this.intervalMs = intervalMs;
            return this;
        }

        /**
         * Stores the argument in thumbnailFormat; the method name differs from the field.
         */
        public ThumbnailBuilder thumbnailType(int thumbnailType) {
            this.thumbnailFormat = thumbnailType;
            return this;
        }

        @Override
        public SideloadedTrack createTrack() {
            // Subtitle-only fields are passed as null.
            return new SideloadedTrack(Type.THUMBNAIL, url, mimeType, intervalMs, gridWidth, gridHeight, thumbnailFormat, null, null, null);
        }
    }

    /**
     * Builder for a subtitle track.
     */
    public static final class SubtitleBuilder extends Builder {
        public String language;
        public String label;
        public String kind;

        /**
         * Sets the language of the sideloaded track
         *
         * @see com.google.android.exoplayer2.Format#language
         */
        public SubtitleBuilder language(String language) {
            this.language = language;
            return this;
        }

        /**
         * Sets the label of the sideloaded track
         *
         * @see com.google.android.exoplayer2.Format#label
         */
        public SubtitleBuilder label(String label) {
            this.label = label;
            return this;
        }

        @Override
        public SideloadedTrack createTrack() {
            // Thumbnail-only numbers are fixed at -1, -1, -1 and 0, so two subtitle tracks with
            // the same strings compare equal.
            return new SideloadedTrack(Type.SUBTITLE, url, mimeType, -1, -1, -1, 0, language, label, kind);
        }
    }

    /**
     * Parcelable constructor.
     */
    public SideloadedTrack(Parcel parcel) {
        // Reads fields in exactly the order writeToParcel writes them. It skips the null checks of
        // the main constructor, and the enum comes back through readSerializable.
        this.trackType = (Type) parcel.readSerializable();
        this.url = parcel.readString();
        this.mimeType = parcel.readString();
        this.intervalMs = parcel.readLong();
        this.gridWidth = parcel.readLong();
        this.gridHeight = parcel.readLong();
        this.thumbnailFormat = parcel.readInt();
        this.language = parcel.readString();
        this.label = parcel.readString();
        this.kind = parcel.readString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so an instance of a subclass never equals a base
        // instance.
        if (o == null || getClass() != o.getClass()) return false;

        SideloadedTrack that = (SideloadedTrack) o;

        if (trackType != that.trackType) return false;
        //noinspection SimplifiableIfStatement
        if (!Util.areEqual(url, that.url)) return false;
        if (!Util.areEqual(mimeType, that.mimeType)) return false;
        if (intervalMs != that.intervalMs) return false;
        if (gridWidth != that.gridWidth) return false;
        if (gridHeight != that.gridHeight) return false;
        if (thumbnailFormat != that.thumbnailFormat) return false;
        if (!Util.areEqual(language, that.language)) return false;
        if (!Util.areEqual(label, that.label)) return false;
        return Util.areEqual(kind, that.kind);
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Standard 31-multiplier mix over the same ten fields equals compares, so equal tracks
        // hash alike.
        result = 31 * result + trackType.ordinal();
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (mimeType != null ? mimeType.hashCode() : 0);
        // Long.hashCode folds the high and low 32 bits together, so large values still affect the
        // hash.
        result = 31 * result + Long.valueOf(intervalMs).hashCode();
        result = 31 * result + Long.valueOf(gridWidth).hashCode();
        result = 31 * result + Long.valueOf(gridHeight).hashCode();
        result = 31 * result + Integer.valueOf(thumbnailFormat).hashCode();
        result = 31 * result + (language != null ? language.hashCode() : 0);
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (kind != null ? kind.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the contract with the Parcel constructor; inserting or moving a write
        // breaks unparceling.
        dest.writeSerializable(this.trackType);
        dest.writeString(this.url);
        dest.writeString(this.mimeType);
        dest.writeLong(this.intervalMs);
        dest.writeLong(this.gridWidth);
        dest.writeLong(this.gridHeight);
        dest.writeInt(this.thumbnailFormat);
        dest.writeString(this.language);
        dest.writeString(this.label);
        dest.writeString(this.kind);
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<SideloadedTrack> CREATOR = new Creator<SideloadedTrack>() {
        @Override
        public SideloadedTrack createFromParcel(Parcel source) {
            return new SideloadedTrack(source);
        }

        @Override
        public SideloadedTrack[] newArray(int size) {
            return new SideloadedTrack[size];
        }
    };
}
