package com.branovex.android.player;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.C;

/**
 * Settings of live playback: distance to the live edge, manifest refresh, time synchronisation,
 * the HLS live tail and catch-up. Values are read back by position, so writeToParcel and the
 * Parcel constructor list the fields in the same order.
 */
public class LiveConfiguration implements Parcelable {
    /**
     * Target distance to the live edge; -1 lets the manifest decide.
     */
    public int liveEdgeLatencyMs = -1;
    /**
     * Start live playback at the start of a segment.
     */
    public boolean snapToSegmentStart = false;
    /**
     * Replaces the manifest's availability start time offset when set.
     */
    public long availabilityStartTimeOffsetOverwriteMs = C.TIME_UNSET;
    /**
     * Safety margin added to the synchronised time; 0 for none.
     */
    public long timesyncSafetyMs = 0;
    /**
     * Shortest interval between manifest updates; 0 for the manifest's own value.
     */
    public long minManifestUpdatePeriodMs = 0;
    /**
     * Interval of manifest notifications to the listeners; 0 or less for the default.
     */
    public long notifyManifestIntervalMs = 0;
    /**
     * UTC timing element used in place of (or, when forced, over) the manifest's.
     */
    public CustomUtcTimingElement customUtcTimingElement;
    /**
     * Segment of the HLS live playlist, counted from its end, where live playback starts; -1 for
     * the default.
     */
    public int hlsLiveTailSegmentIndex = -1;
    /**
     * Fraction of the target duration after which an HLS live playlist is reloaded.
     */
    public float hlsPlaylistUpdateTargetDurationCoefficient = 1f;
    /**
     * Reload HLS live playlists after the target duration even when they changed.
     */
    public boolean hlsForcePlaylistUpdateTargetDuration = false;
    public CatchupConfiguration catchupConfiguration = CatchupConfiguration.DEFAULT;

    public LiveConfiguration() {
    }

    public LiveConfiguration(Parcel in) {
        liveEdgeLatencyMs = in.readInt();
        snapToSegmentStart = in.readByte() != 0;
        availabilityStartTimeOffsetOverwriteMs = in.readLong();
        timesyncSafetyMs = in.readLong();
        minManifestUpdatePeriodMs = in.readLong();
        notifyManifestIntervalMs = in.readLong();
        customUtcTimingElement = in.readParcelable(CustomUtcTimingElement.class.getClassLoader());
        hlsLiveTailSegmentIndex = in.readInt();
        hlsPlaylistUpdateTargetDurationCoefficient = in.readFloat();
        hlsForcePlaylistUpdateTargetDuration = in.readByte() != 0;
        catchupConfiguration = in.readParcelable(CatchupConfiguration.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(liveEdgeLatencyMs);
        dest.writeByte((byte) (snapToSegmentStart ? 1 : 0));
        dest.writeLong(availabilityStartTimeOffsetOverwriteMs);
        dest.writeLong(timesyncSafetyMs);
        dest.writeLong(minManifestUpdatePeriodMs);
        dest.writeLong(notifyManifestIntervalMs);
        dest.writeParcelable(customUtcTimingElement, flags);
        dest.writeInt(hlsLiveTailSegmentIndex);
        dest.writeFloat(hlsPlaylistUpdateTargetDurationCoefficient);
        dest.writeByte((byte) (hlsForcePlaylistUpdateTargetDuration ? 1 : 0));
        dest.writeParcelable(catchupConfiguration, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LiveConfiguration> CREATOR = new Creator<LiveConfiguration>() {
        @Override
        public LiveConfiguration createFromParcel(Parcel source) {
            return new LiveConfiguration(source);
        }

        @Override
        public LiveConfiguration[] newArray(int size) {
            return new LiveConfiguration[size];
        }
    };

    @Override
    public String toString() {
        return "LiveConfiguration{liveEdgeLatencyMs=" + liveEdgeLatencyMs
                + ", snapToSegmentStart=" + snapToSegmentStart
                + ", availabilityStartTimeOffsetOverwriteMs=" + availabilityStartTimeOffsetOverwriteMs
                + ", timesyncSafetyMs=" + timesyncSafetyMs
                + ", minManifestUpdatePeriodMs=" + minManifestUpdatePeriodMs
                + ", notifyManifestIntervalMs=" + notifyManifestIntervalMs
                + ", customUtcTimingElement=" + customUtcTimingElement
                + ", hlsLiveTailSegmentIndex=" + hlsLiveTailSegmentIndex
                + ", hlsPlaylistUpdateTargetDurationCoefficient=" + hlsPlaylistUpdateTargetDurationCoefficient
                + ", hlsForcePlaylistUpdateTargetDuration=" + hlsForcePlaylistUpdateTargetDuration
                + ", catchupConfiguration=" + catchupConfiguration + "}";
    }
}
