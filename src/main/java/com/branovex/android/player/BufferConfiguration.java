/*
 * Holds the player's buffering parameters as a mutable value object that can be passed through a
 * Parcel. The same twelve fields are listed in the Parcel constructor, writeToParcel, apply,
 * toString, hashCode, equals and Builder.get. A new field must therefore be added to each of them,
 * in matching order for the two Parcel methods. Builder offers the same defaults for callers that
 * prefer to set fields before creating the object.
 */
package com.branovex.android.player;

import android.os.Parcel;
import android.os.Parcelable;

public class BufferConfiguration implements Parcelable {
    /**
     * Buffer size in bytes.
     */
    public int bufferSizeBytes;
    /**
     * Lower and upper media-time thresholds in ms; the no-argument constructor sets 15,000 and
     * 60,000.
     */
    public long lowMediaTimeMs;
    public long highMediaTimeMs;

    /**
     * Size in bytes for each buffer segment.
     */
    public int bufferSegmentSize = 64 * 1024;

    /**
     * Minimal buffer level required to start initial playback.
     */
    public long minPlaybackStartMs = 2500;

    /**
     * Minimal buffer level required to start playback after rebuffering event.
     */
    public long minRebufferStartMs = 5000;

    /**
     * Flag to determine whether time threshold should be priority over size threshold.
     */
    public boolean prioritizeTimeOverSizeThresholds = true;

    /**
     * Whether to prioritize the in-stream duration over the manifest duration.
     */
    public boolean prioritizeInstreamOverManifestDuration = true;

    /**
     * Whether the device should stream while it is charging
     */
    public boolean drainWhileCharging = false;

    /**
     * Interval in milliseconds, for which the buffer should keep back buffer.
     */
    public long backBufferDurationMs = 0;

    /**
     * Whether the audio feed yield is enabled.
     */
    public boolean audioFeedYieldEnabled = true;

    /**
     * Whether the video feed yield is enabled.
     */
    public boolean videoFeedYieldEnabled = true;

    /**
     * Defaults: 16 * 1024 * 1024 = 16,777,216 bytes, 15,000 ms low and 60,000 ms high. All other
     * fields keep their initializers, which match Builder's.
     */
    public BufferConfiguration() {
        this(16 * 1024 * 1024, 15 * 1000, 60 * 1000);
    }

    /**
     * Only the three size and time thresholds are taken here; the remaining nine fields keep their
     * field initializers.
     */
    public BufferConfiguration(int bufferSizeBytes, long lowMediaTimeMs, long highMediaTimeMs) {
        this.bufferSizeBytes = bufferSizeBytes;
        this.lowMediaTimeMs = lowMediaTimeMs;
        this.highMediaTimeMs = highMediaTimeMs;
    }

    /**
     * Reads in exactly the order and widths writeToParcel writes, because a mismatch would shift
     * every later field. Each boolean comes back from one byte, and any nonzero byte means true.
     */
    public BufferConfiguration(Parcel source) {
        bufferSizeBytes = source.readInt();
        lowMediaTimeMs = source.readLong();
        highMediaTimeMs = source.readLong();
        bufferSegmentSize = source.readInt();
        minPlaybackStartMs = source.readLong();
        minRebufferStartMs = source.readLong();
        prioritizeTimeOverSizeThresholds = source.readByte() != 0;
        prioritizeInstreamOverManifestDuration = source.readByte() != 0;
        drainWhileCharging = source.readByte() != 0;
        backBufferDurationMs = source.readLong();
        audioFeedYieldEnabled = source.readByte() != 0;
        videoFeedYieldEnabled= source.readByte() != 0;
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order and widths here define the parcel layout: int, long, long, int, long,
        // long, three flag bytes, long, then two flag bytes.
        dest.writeInt(bufferSizeBytes);
        dest.writeLong(lowMediaTimeMs);
        dest.writeLong(highMediaTimeMs);
        dest.writeInt(bufferSegmentSize);
        dest.writeLong(minPlaybackStartMs);
        dest.writeLong(minRebufferStartMs);
        dest.writeByte((byte)(prioritizeTimeOverSizeThresholds ? 1 : 0));
        dest.writeByte((byte)(prioritizeInstreamOverManifestDuration ? 1 : 0));
        dest.writeByte((byte)(drainWhileCharging ? 1 : 0));
        dest.writeLong(backBufferDurationMs);
        dest.writeByte((byte)(audioFeedYieldEnabled ? 1 : 0));
        dest.writeByte((byte)(videoFeedYieldEnabled ? 1 : 0));
    }

    /**
     * Android's Parcelable contract looks up this public static CREATOR field to rebuild
     * instances, each one through the Parcel constructor.
     */
    public static final Creator<BufferConfiguration> CREATOR = new Creator<BufferConfiguration>() {
        @Override
        public BufferConfiguration createFromParcel(Parcel source) {
            return new BufferConfiguration(source);
        }

        @Override
        public BufferConfiguration[] newArray(int size) {
            return new BufferConfiguration[size];
        }
    };

    /**
     * Copies every field from the argument into this object, so anyone holding this instance sees
     * the new values. A null argument leaves everything unchanged. The method is synchronized on
     * this instance, so two concurrent apply calls don't interleave their field copies.
     */
    public synchronized void apply(BufferConfiguration bufferConfiguration) {
        if (bufferConfiguration != null) {
            bufferSizeBytes = bufferConfiguration.bufferSizeBytes;
            lowMediaTimeMs = bufferConfiguration.lowMediaTimeMs;
            highMediaTimeMs = bufferConfiguration.highMediaTimeMs;
            bufferSegmentSize = bufferConfiguration.bufferSegmentSize;
            minPlaybackStartMs = bufferConfiguration.minPlaybackStartMs;
            minRebufferStartMs = bufferConfiguration.minRebufferStartMs;
            prioritizeTimeOverSizeThresholds = bufferConfiguration.prioritizeTimeOverSizeThresholds;
            prioritizeInstreamOverManifestDuration = bufferConfiguration.prioritizeInstreamOverManifestDuration;
            drainWhileCharging = bufferConfiguration.drainWhileCharging;
            backBufferDurationMs = bufferConfiguration.backBufferDurationMs;
            audioFeedYieldEnabled = bufferConfiguration.audioFeedYieldEnabled;
            videoFeedYieldEnabled = bufferConfiguration.videoFeedYieldEnabled;
        }
    }

    public String toString() {
        return "BufferConfiguration " +
                "bufferSizeBytes=" + bufferSizeBytes + ", " +
                "lowMediaTimeMs=" + lowMediaTimeMs + ", " +
                "highMediaTimeMs=" + highMediaTimeMs + ", " +
                "bufferSegmentSize=" + bufferSegmentSize + ", " +
                "minPlaybackStartMs=" + minPlaybackStartMs + ", " +
                "minRebufferStartMs=" + minRebufferStartMs + ", " +
                "prioritizeTimeOverSizeThresholds="  + prioritizeTimeOverSizeThresholds + ", " +
                "prioritizeInstreamOverManifestDuration="  + prioritizeInstreamOverManifestDuration + ", " +
                "drainWhileCharging="  + drainWhileCharging + ", "  +
                "backBufferDuration="  + backBufferDurationMs + ", " +
                "audioFeedAlignedWithVideo=" + audioFeedYieldEnabled + ", " +
                "videoFeedAlignedWithAudio=" + videoFeedYieldEnabled;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, using the usual multiply-by-31 step from a
        // start of 0, so equal objects hash equal; int overflow just wraps. Example: with the
        // default buffer size, the first step gives 0 * 31 + 16,777,216, since an Integer's hash
        // is its own value.
        int result = 0;
        result = 31 * result + Integer.valueOf(bufferSizeBytes).hashCode();
        result = 31 * result + Long.valueOf(lowMediaTimeMs).hashCode();
        result = 31 * result + Long.valueOf(highMediaTimeMs).hashCode();
        result = 31 * result + Integer.valueOf(bufferSegmentSize).hashCode();
        result = 31 * result + Long.valueOf(minPlaybackStartMs).hashCode();
        result = 31 * result + Long.valueOf(minRebufferStartMs).hashCode();
        // Boolean hashes are 1231 for true and 1237 for false.
        result = 31 * result + Boolean.valueOf(prioritizeTimeOverSizeThresholds).hashCode();
        result = 31 * result + Boolean.valueOf(prioritizeInstreamOverManifestDuration).hashCode();
        result = 31 * result + Boolean.valueOf(drainWhileCharging).hashCode();
        result = 31 * result + Long.valueOf(backBufferDurationMs).hashCode();
        result = 31 * result + Boolean.valueOf(audioFeedYieldEnabled).hashCode();
        result = 31 * result + Boolean.valueOf(videoFeedYieldEnabled).hashCode();
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // BufferConfiguration.
        if (o == null || getClass() != o.getClass()) return false;

        BufferConfiguration that = (BufferConfiguration) o;

        // Compares all twelve fields by value; the order only affects how soon a difference
        // returns false.
        if (bufferSizeBytes != that.bufferSizeBytes) return false;
        if (lowMediaTimeMs != that.lowMediaTimeMs) return false;
        if (highMediaTimeMs != that.highMediaTimeMs) return false;
        if (bufferSegmentSize != that.bufferSegmentSize) return false;
        if (minPlaybackStartMs != that.minPlaybackStartMs) return false;
        if (minRebufferStartMs != that.minRebufferStartMs) return false;
        if (prioritizeTimeOverSizeThresholds != that.prioritizeTimeOverSizeThresholds) return false;
        if (prioritizeInstreamOverManifestDuration != that.prioritizeInstreamOverManifestDuration) return false;
        if (drainWhileCharging != that.drainWhileCharging) return false;
        if (backBufferDurationMs != that.backBufferDurationMs) return false;
        if (audioFeedYieldEnabled != that.audioFeedYieldEnabled) return false;
        return videoFeedYieldEnabled == that.videoFeedYieldEnabled;

    }

    /**
     * Mutable field holder whose defaults match the no-argument constructor; set fields, then call
     * get.
     */
    public static class Builder {
        /**
         * Buffer size in bytes.
         */
        public int bufferSizeBytes = 16 * 1024 * 1024;
        public long lowMediaTimeMs = 15 * 1000;
        public long highMediaTimeMs = 60 * 1000;

        /**
         * Size in bytes for each buffer segment.
         */
        public int bufferSegmentSize = 64 * 1024;

        /**
         * Minimal buffer level required to start initial playback.
         */
        public long minPlaybackStartMs = 2500;

        /**
         * Minimal buffer level required to start playback after rebuffering event.
         */
        public long minRebufferStartMs = 5000;

        /**
         * Flag to determine whether time threshold should be priority over size threshold.
         */
        public boolean prioritizeTimeOverSizeThresholds = true;

        /**
         * Whether to prioritize the in-stream duration over the manifest duration.
         */
        public boolean prioritizeInstreamOverManifestDuration = true;

        /**
         * Whether the device should stream while it is charging
         */
        public boolean drainWhileCharging = false;

        /**
         * Interval in milliseconds, for which the buffer should keep back buffer.
         */
        public long backBufferDurationMs = 0;
        /**
         * Same meaning and default as the fields of the same names on the outer class.
         */
        public boolean audioFeedYieldEnabled = true;
        public boolean videoFeedYieldEnabled = true;

        /**
         * Each call builds a new, independent object from the current field values, so later
         * changes to the builder don't affect objects already returned.
         */
        public BufferConfiguration get() {
            BufferConfiguration bufferConfiguration = new BufferConfiguration(bufferSizeBytes, lowMediaTimeMs, highMediaTimeMs);
            bufferConfiguration.minPlaybackStartMs = minPlaybackStartMs;
            bufferConfiguration.minRebufferStartMs = minRebufferStartMs;
            bufferConfiguration.bufferSegmentSize = bufferSegmentSize;
            bufferConfiguration.prioritizeTimeOverSizeThresholds = prioritizeTimeOverSizeThresholds;
            bufferConfiguration.prioritizeInstreamOverManifestDuration = prioritizeInstreamOverManifestDuration;
            bufferConfiguration.drainWhileCharging = drainWhileCharging;
            bufferConfiguration.backBufferDurationMs = backBufferDurationMs;
            bufferConfiguration.audioFeedYieldEnabled = audioFeedYieldEnabled;
            bufferConfiguration.videoFeedYieldEnabled = videoFeedYieldEnabled;
            return bufferConfiguration;
        }
    }
}
