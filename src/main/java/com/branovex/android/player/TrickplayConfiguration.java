/*
 * Holds trickplay settings as an immutable value that can travel through an Android Parcel: speed
 * and speedup mode, plus track, audio, event and seek-mode options. Instances come from the
 * no-argument constructor, the ten-argument constructor, Builder.get or CREATOR. writeToParcel and
 * the Parcel constructor must keep the same field order. equals, hashCode and toString cover all
 * ten fields. isValid checks the speed, mode and seek-mode limits, but no constructor calls it, so
 * an invalid configuration can still be built.
 */
package com.branovex.android.player;

import android.os.Parcel;
import android.os.Parcelable;

import com.branovex.android.player.models.VideoTrackQuality;
import com.google.android.exoplayer2.util.Util;

/**
 * Configuration for trickplay mode. Use {@link #isValid()} to check if it's a valid state.
 */
public final class TrickplayConfiguration implements Parcelable {

    /**
     * Lets Android recreate instances from a Parcel; newArray only allocates, leaving every entry
     * null.
     */
    public static final Parcelable.Creator<TrickplayConfiguration> CREATOR = new Parcelable.Creator<TrickplayConfiguration>() {
        @Override
        public TrickplayConfiguration createFromParcel(Parcel in) {
            return new TrickplayConfiguration(in);
        }

        @Override
        public TrickplayConfiguration[] newArray(int size) {
            return new TrickplayConfiguration[size];
        }
    };

    public enum SpeedupMode {
        /**
         * Speed up in the decoder. Negative speeds are not valid in this mode.
         */
        DECODER,

        /**
         * Speed up by seeking.
         */
        SEEK
    }

    /**
     * Default mode for speed up playback.
     */
    public static final SpeedupMode DEFAULT_SPEEDUP_MODE = SpeedupMode.DECODER;

    /**
     * No trickplay track is preferred by default.
     */
    public static final VideoTrackQuality DEFAULT_TRICKPLAY_TRACK = null;

    /**
     * The default speed.
     */
    final static float DEFAULT_SPEED = 2.0f;

    /**
     * Default prefer trick play tracks rule.
     */
    final static boolean DEFAULT_PREFER_TRICKPLAY_TRACKS = false;

    /**
     * Default value for forceUnreferencedTrickPlayTracks.
     */
    final static boolean DEFAULT_FORCE_UNREFERENCED_TRICKPLAY_TRACKS = true;


    final static int DEFAULT_MAX_TRACK_BITRATE = 0;

    /**
     * Default value for keepAudioEnabled.
     */
    final static boolean DEFAULT_KEEP_AUDIO_ENABLED= false;

    /**
     * Default for keepDashEventCallbackEnabled, shared by the no-argument constructor and Builder.
     */
    final static boolean DEFAULT_KEEP_DASH_EVENT_CALLBACK_ENABLED = true;

    /**
     * Default maximum seek frame rate.
     */
    final static double DEFAULT_MAX_SEEK_FPS = 10;

    /**
     * Default timeout for a frame to be rendered in seek mode.
     */
    final static long DEFAULT_SEEK_MODE_TIMEOUT_MS = 250;

    /**
     * Selected speedup mode.
     */
    public final SpeedupMode speedupMode;
    /**
     * The speed to use.
     */
    public final float speed;
    /**
     * If true, secondary "trickplay" tracks are preferred.
     */
    public final boolean preferTrickPlayTracks;

    /**
     * Defines if streams without trickplay tracks selection should be referenced.
     */
    public final boolean forceUnreferencedTrickPlayTracks;

    /**
     * Preferred quality, may be null.
     */
    public final VideoTrackQuality trickplayTrack;

    /**
     * Bitrate limit.
     */
    public final int maxTrackBitrate;

    /**
     * If set to true, audio will not be disabled.
     */
    public final boolean keepAudioEnabled;

    /**
     * Carried through the parcel, equals and hashCode like every other field; its default is true.
     */
    public final boolean keepDashEventCallbackEnabled;

    /**
     * Must be above zero for isValid to pass; the default is 10.
     */
    public final double maxSeekFps;

    /**
     * Must be zero or more for isValid to pass; the default is 250.
     */
    public final long seekModeFrameRenderedTimeoutMs;

    /**
     * Copies all ten builder fields, so the result does not change if the builder is modified
     * afterwards.
     */
    private TrickplayConfiguration(Builder builder) {
        this.speedupMode = builder.speedupMode;
        this.speed = builder.speed;
        this.preferTrickPlayTracks = builder.preferTrickPlayTracks;
        this.forceUnreferencedTrickPlayTracks = builder.forceUnreferencedTrickPlayTracks;
        this.trickplayTrack = builder.trickplayTrack;
        this.maxTrackBitrate = builder.maxTrackBitrate;
        this.keepAudioEnabled = builder.keepAudioEnabled;
        this.keepDashEventCallbackEnabled = builder.keepDashEventCallbackEnabled;
        this.maxSeekFps = builder.maxSeekFps;
        this.seekModeFrameRenderedTimeoutMs = builder.seekModeFrameRenderedTimeoutMs;
    }

    /**
     * Uses the same values a fresh Builder starts with, so this compares equal to new
     * Builder().get().
     */
    public TrickplayConfiguration() {
        this(DEFAULT_SPEEDUP_MODE, DEFAULT_SPEED,
            DEFAULT_PREFER_TRICKPLAY_TRACKS,
            DEFAULT_FORCE_UNREFERENCED_TRICKPLAY_TRACKS,
            DEFAULT_KEEP_AUDIO_ENABLED,
            DEFAULT_KEEP_DASH_EVENT_CALLBACK_ENABLED,
            DEFAULT_MAX_TRACK_BITRATE,
            DEFAULT_TRICKPLAY_TRACK,
            DEFAULT_MAX_SEEK_FPS,
            DEFAULT_SEEK_MODE_TIMEOUT_MS
        );
    }

    /**
     * Parameter order differs from field order, since keepAudioEnabled and
     * keepDashEventCallbackEnabled come before maxTrackBitrate and trickplayTrack, so positional
     * callers must follow this signature, not the field list.
     */
    public TrickplayConfiguration(SpeedupMode speedupMode, float speed, boolean preferTrickPlayTracks,
                                  boolean forceUnreferencedTrickPlayTracks, boolean keepAudioEnabled,
                                  boolean keepDashEventCallbackEnabled, int maxTrackBitrate,
                                  VideoTrackQuality trickplayTrack, double maxSeekFps, long seekModeFrameRenderedTimeoutMs) {
        this.speedupMode = speedupMode;
        this.speed = speed;
        this.preferTrickPlayTracks = preferTrickPlayTracks;
        this.forceUnreferencedTrickPlayTracks = forceUnreferencedTrickPlayTracks;
        this.keepAudioEnabled = keepAudioEnabled;
        this.keepDashEventCallbackEnabled = keepDashEventCallbackEnabled;
        this.maxTrackBitrate = maxTrackBitrate;
        this.trickplayTrack = trickplayTrack;
        this.maxSeekFps = maxSeekFps;
        this.seekModeFrameRenderedTimeoutMs = seekModeFrameRenderedTimeoutMs;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later value.
     */
    public TrickplayConfiguration(Parcel in) {
        // The mode travels as its ordinal, so reordering SpeedupMode constants changes how stored
        // parcels decode, and an out-of-range ordinal throws.
        this.speedupMode = SpeedupMode.values()[in.readInt()];
        this.speed = in.readFloat();
        // Booleans are stored as single bytes, and any non-zero byte reads as true.
        this.preferTrickPlayTracks = in.readByte() != 0;
        this.forceUnreferencedTrickPlayTracks = in.readByte() != 0;
        // trickplayTrack may be null; writeParcelable and readParcelable carry null through
        // unchanged.
        this.trickplayTrack = in.readParcelable(VideoTrackQuality.class.getClassLoader());
        this.maxTrackBitrate = in.readInt();
        this.keepAudioEnabled = in.readByte() != 0;
        this.keepDashEventCallbackEnabled = in.readByte() != 0;
        this.maxSeekFps = in.readDouble();
        this.seekModeFrameRenderedTimeoutMs = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must mirror the Parcel constructor's read order field for field.
        dest.writeInt(speedupMode.ordinal());
        dest.writeFloat(speed);
        dest.writeByte((byte) (preferTrickPlayTracks ? 0x1 : 0x0));
        dest.writeByte((byte) (forceUnreferencedTrickPlayTracks ? 0x1 : 0x0));
        dest.writeParcelable(trickplayTrack, flags);
        dest.writeInt(maxTrackBitrate);
        dest.writeByte((byte) (keepAudioEnabled ? 0x1 : 0x0));
        dest.writeByte((byte) (keepDashEventCallbackEnabled ? 0x1 : 0x0));
        dest.writeDouble(maxSeekFps);
        dest.writeLong(seekModeFrameRenderedTimeoutMs);
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain over the same ten fields equals compares; a null trickplayTrack
        // contributes 0.
        int result = Integer.valueOf(speedupMode.ordinal()).hashCode();
        result = 31 * result + Float.valueOf(speed).hashCode();
        result = 31 * result + Boolean.valueOf(preferTrickPlayTracks).hashCode();
        result = 31 * result + Boolean.valueOf(forceUnreferencedTrickPlayTracks).hashCode();
        result = 31 * result + (trickplayTrack != null ? trickplayTrack.hashCode() : 0);
        result = 31 * result + Integer.valueOf(maxTrackBitrate).hashCode();
        result = 31 * result + Boolean.valueOf(keepAudioEnabled).hashCode();
        result = 31 * result + Boolean.valueOf(keepDashEventCallbackEnabled).hashCode();
        result = 31 * result + Double.valueOf(maxSeekFps).hashCode();
        result = 31 * result + Long.valueOf(seekModeFrameRenderedTimeoutMs).hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;

        TrickplayConfiguration that = (TrickplayConfiguration) other;

        if (speedupMode != that.speedupMode) return false;
        if (speed != that.speed) return false;
        if (preferTrickPlayTracks != that.preferTrickPlayTracks) return false;
        if (forceUnreferencedTrickPlayTracks != that.forceUnreferencedTrickPlayTracks) return false;
        // Util.areEqual treats two null tracks as equal.
        if (!Util.areEqual(trickplayTrack, that.trickplayTrack)) return false;
        if (maxTrackBitrate != that.maxTrackBitrate) return false;
        if (keepAudioEnabled != that.keepAudioEnabled) return false;
        if (keepDashEventCallbackEnabled != that.keepDashEventCallbackEnabled) return false;
        if (maxSeekFps != that.maxSeekFps) return false;
        return seekModeFrameRenderedTimeoutMs == that.seekModeFrameRenderedTimeoutMs;
    }

    @Override
    public String toString() {
        return "TrickplayConfiguration{" +
                "speedupMode=" + speedupMode +
                ", speed=" + speed +
                ", preferTrickPlayTracks=" + preferTrickPlayTracks +
                ", forceUnreferencedTrickPlayTracks=" + forceUnreferencedTrickPlayTracks +
                ", trickplayTrack=" + trickplayTrack +
                ", maxTrackBitrate=" + maxTrackBitrate +
                ", keepAudioEnabled=" + keepAudioEnabled +
                ", keepDashEventCallbackEnabled=" + keepDashEventCallbackEnabled +
                ", maxSeekFps=" + maxSeekFps +
                ", seekModeFrameRenderedTimeoutMs=" + seekModeFrameRenderedTimeoutMs +
                '}';
    }

    /**
     * Checks that trickplay configuration state is a valid one.
     *
     * @return true if valid, false otherwise
     */
    public boolean isValid() {
        // Speed up with 0.0 is invalid
        if (speed == 0f) {
            // Compared with ==, so -0.0f is rejected as well as 0.0f.
            return false;
        }

        // Negative values are not allowed in decoder mode
        if (speedupMode == SpeedupMode.DECODER && speed < 0f) {
            // Only DECODER rejects negatives: SEEK with -2.0f passes, while DECODER with -2.0f
            // fails.
            return false;
        }

        // A seek rate of 0 or below fails.
        if (maxSeekFps <= 0.0) {
            return false;
        }

        // A zero timeout is accepted; only negative values fail.
        return seekModeFrameRenderedTimeoutMs >= 0L;
    }

    /**
     * Fields start at the same defaults as the no-argument constructor. Only four of them have
     * setter methods; the rest are public and are assigned directly.
     */
    public static final class Builder {

        public SpeedupMode speedupMode = DEFAULT_SPEEDUP_MODE;
        public float speed = DEFAULT_SPEED;
        public boolean preferTrickPlayTracks = DEFAULT_PREFER_TRICKPLAY_TRACKS;
        public boolean keepAudioEnabled = DEFAULT_KEEP_AUDIO_ENABLED;

        public boolean forceUnreferencedTrickPlayTracks = DEFAULT_FORCE_UNREFERENCED_TRICKPLAY_TRACKS;
        public VideoTrackQuality trickplayTrack = DEFAULT_TRICKPLAY_TRACK;
        public int maxTrackBitrate = DEFAULT_MAX_TRACK_BITRATE;
        public boolean keepDashEventCallbackEnabled = DEFAULT_KEEP_DASH_EVENT_CALLBACK_ENABLED;
        public double maxSeekFps = DEFAULT_MAX_SEEK_FPS;
        public long seekModeFrameRenderedTimeoutMs = DEFAULT_SEEK_MODE_TIMEOUT_MS;


        public Builder speedupMode(SpeedupMode speedupMode) {
            this.speedupMode = speedupMode;
            return this;
        }

        /**
         * Default speed is 2.0f.
         */
        public Builder speed(float speed) {
            this.speed = speed;
            return this;
        }

        public Builder preferTrickPlayTracks(boolean preferTrickPlayTracks) {
            this.preferTrickPlayTracks = preferTrickPlayTracks;
            return this;
        }

        public Builder keepAudioEnabled(boolean keepAudioEnabled) {
            this.keepAudioEnabled = keepAudioEnabled;
            return this;
        }

        /**
         * Each call builds a new configuration, so one builder can produce several of them.
         */
        public TrickplayConfiguration get() {
            return new TrickplayConfiguration(this);
        }
    }
}
