package com.branovex.android.player;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Configuration of catchup behavior that allows to define catchup policy for live streams
 */
public final class CatchupConfiguration implements Parcelable {
    /**
     * Builder defaults apply: type NONE, MEDIA_END reference, zero thresholds and speed, no seek
     * on download error, so catchup stays off with this configuration.
     */
    public static CatchupConfiguration DEFAULT = new Builder(TimeReference.MEDIA_END).get();

    /**
     * Catchup Configuration Type
     */
    public enum Type {
        /**
         * Do not apply catchup
         */
        NONE,
        /**
         * Catch up using 1.x playback rate
         */
        SPEED,
        /**
         * Catch up by seeking
         */
        SEEK
    }

    /**
     * Point of reference for catchup algorithm
     */
    public enum TimeReference {
        /**
         * Use the buffered position as reference
         */
        BUFFER_AHEAD,
        /**
         * Use the end of the media (its duration) as reference
         */
        MEDIA_END
    }

    /**
     * Point of reference against which the distance to the playback position is measured.
     */
    public final TimeReference timeReference;
    /**
     * Distance to the reference that catchup tries to reach.
     */
    public final long lowerTimeThresholdMs;
    /**
     * Defines upper time threshold that must be reached for playback to start catching up to the stream.
     */
    public final long upperTimeThresholdMs;
    /**
     * Defines to where to seek if catchup with speed up is not performing well.
     * A value of 0 means that no fallback will be performed. A fallback seek is only performed when its
     * target is above the current position.
     */
    public final long fallbackTimeThresholdMs;
    /**
     * Catchup speed
     */
    public final float speedCoefficient;
    /**
     * Configures catchup implementation to perform a seek when segment downloads fail.
     */
    public boolean seekOnDownloadError;

    /**
     * Type of catchup configuration
     */
    public final Type type;


    /**
     * Instances come only from Builder.get() or from a Parcel.
     */
    private CatchupConfiguration(final Type type, final TimeReference timeReference, final long lowerTimeThresholdMs,
                                 final long upperTimeThresholdMs, final long fallbackTimeThresholdMs, final float speedCoefficient, final boolean seekOnDownloadError) {
        this.type = type;
        this.timeReference = timeReference;
        this.lowerTimeThresholdMs = lowerTimeThresholdMs;
        this.upperTimeThresholdMs = upperTimeThresholdMs;
        this.fallbackTimeThresholdMs = fallbackTimeThresholdMs;
        this.speedCoefficient = speedCoefficient;
        this.seekOnDownloadError = seekOnDownloadError;
    }

    @Override
    public String toString() {
        return "CatchupConfiguration " +
                "type=" + type +
                "timeReference=" + timeReference +
                ", lowerTimeThresholdMs=" + lowerTimeThresholdMs +
                ", upperTimeThresholdMs=" + upperTimeThresholdMs +
                ", fallbackTimeThresholdMs=" + fallbackTimeThresholdMs +
                ", speedCoefficient=" + speedCoefficient +
                ", seekOnDownloadError=" + seekOnDownloadError;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The write order here must match the read order in the Parcel constructor. Enums are
        // written as ordinals, so reordering or inserting constants in Type or TimeReference
        // changes how existing parcels decode.
        dest.writeInt(this.type.ordinal());
        dest.writeInt(this.timeReference.ordinal());
        dest.writeLong(this.lowerTimeThresholdMs);
        dest.writeLong(this.upperTimeThresholdMs);
        dest.writeLong(this.fallbackTimeThresholdMs);
        dest.writeFloat(this.speedCoefficient);
        // Written as an int because the read side treats only 1 as true.
        dest.writeInt(this.seekOnDownloadError ? 1 : 0);
    }

    public CatchupConfiguration(final Parcel in) {
        // An ordinal outside the enum's range throws ArrayIndexOutOfBoundsException here.
        this.type = Type.values()[in.readInt()];
        this.timeReference = TimeReference.values()[in.readInt()];
        this.lowerTimeThresholdMs = in.readLong();
        this.upperTimeThresholdMs = in.readLong();
        this.fallbackTimeThresholdMs = in.readLong();
        this.speedCoefficient = in.readFloat();
        this.seekOnDownloadError = in.readInt() == 1;
    }

    public static final Creator<CatchupConfiguration> CREATOR
            = new Creator<CatchupConfiguration>() {
        @Override
        public CatchupConfiguration createFromParcel(final Parcel in) {
            return new CatchupConfiguration(in);
        }

        @Override
        public CatchupConfiguration[] newArray(final int size) {
            return new CatchupConfiguration[size];
        }
    };

    @Override
    public int hashCode() {
        int result = 17;
        // Every field compared in equals is folded in, so equal configurations produce the same
        // hash.
        result = 31 * result + Integer.valueOf(this.type.ordinal()).hashCode();
        result = 31 * result + Integer.valueOf(this.timeReference.ordinal()).hashCode();
        result = 31 * result + Long.valueOf(this.lowerTimeThresholdMs).hashCode();
        result = 31 * result + Long.valueOf(this.upperTimeThresholdMs).hashCode();
        result = 31 * result + Long.valueOf(this.fallbackTimeThresholdMs).hashCode();
        result = 31 * result + Float.valueOf(this.speedCoefficient).hashCode();
        result = 31 * result + Boolean.valueOf(this.seekOnDownloadError).hashCode();
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || obj.getClass() != CatchupConfiguration.class) {
            return false;
        }
        final CatchupConfiguration other = (CatchupConfiguration) obj;
        return (this.type == other.type) && (this.timeReference == other.timeReference) && (this.lowerTimeThresholdMs == other.lowerTimeThresholdMs) &&
                (this.upperTimeThresholdMs == other.upperTimeThresholdMs) && (this.fallbackTimeThresholdMs == other.fallbackTimeThresholdMs) &&
                (this.speedCoefficient == other.speedCoefficient) && (this.seekOnDownloadError == other.seekOnDownloadError);
    }

    /**
     * Mutable holder whose public fields are set directly before get(). Unset numeric fields stay
     * zero, type starts as NONE and seekOnDownloadError starts as false.
     */
    public static class Builder {
        public CatchupConfiguration.Type type;

        public final TimeReference timeReference;

        public long lowerTimeThresholdMs;

        public long upperTimeThresholdMs;

        public long fallbackTimeThresholdMs;

        public float speedCoefficient;

        /**
         * Boxed, but get() unboxes it, so it must not be null when get() is called.
         */
        public Boolean seekOnDownloadError;

        public Builder(final TimeReference timeReference) {
            this.type = CatchupConfiguration.Type.NONE;
            this.timeReference = timeReference;
            this.seekOnDownloadError = false;
        }

        /**
         * Each call builds a new configuration from the current field values. Later changes to the
         * builder do not reach configurations already returned.
         */
        public CatchupConfiguration get() {
            return new CatchupConfiguration(this.type, this.timeReference, this.lowerTimeThresholdMs, this.upperTimeThresholdMs, this.fallbackTimeThresholdMs,
                    this.speedCoefficient, this.seekOnDownloadError);
        }
    }
}
