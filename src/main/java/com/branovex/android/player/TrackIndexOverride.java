package com.branovex.android.player;

/**
 * Names a track by its place in the manifest (group and track index) so that the track selector
 * selects it in place of its own choice.
 */
public class TrackIndexOverride {
    public final int trackGroupIndex;
    public final int trackIndex;

    public TrackIndexOverride(int trackGroupIndex, int trackIndex) {
        this.trackGroupIndex = trackGroupIndex;
        this.trackIndex = trackIndex;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TrackIndexOverride that = (TrackIndexOverride) o;
        return trackGroupIndex == that.trackGroupIndex && trackIndex == that.trackIndex;
    }

    @Override
    public int hashCode() {
        return 31 * trackGroupIndex + trackIndex;
    }

    @Override
    public String toString() {
        return "TrackIndexOverride{group=" + trackGroupIndex + ", track=" + trackIndex + "}";
    }
}
