package com.branovex.sdk.downloader.v3retrofit;

import com.google.android.exoplayer2.source.dash.manifest.DashManifest;

import java.io.IOException;

/**
 * Picks tracks of one DASH period and reports them, per adaptation set, to an {@link Output}.
 */
public interface DashTrackSelector {

    /**
     * Receives the picked tracks of an adaptation set.
     */
    interface Output {

        void adaptiveTrack(DashManifest manifest, int periodIndex, int adaptationSetIndex, int[] trackIndices);

        void fixedTrack(DashManifest manifest, int periodIndex, int adaptationSetIndex, int trackIndex);
    }

    void selectTracks(DashManifest manifest, int periodIndex, Output output) throws IOException;
}
