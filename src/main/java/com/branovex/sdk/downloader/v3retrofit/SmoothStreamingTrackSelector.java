package com.branovex.sdk.downloader.v3retrofit;

import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifest;

import java.io.IOException;

/**
 * Picks tracks of a Smooth Streaming manifest and reports them, per stream element, to an
 * {@link Output}.
 */
public interface SmoothStreamingTrackSelector {

    /**
     * Receives the picked tracks of a stream element.
     */
    interface Output {

        void adaptiveTrack(SsManifest manifest, int elementIndex, int[] trackIndices);

        void fixedTrack(SsManifest manifest, int elementIndex, int trackIndex);
    }

    void selectTracks(SsManifest manifest, Output output) throws IOException;
}
