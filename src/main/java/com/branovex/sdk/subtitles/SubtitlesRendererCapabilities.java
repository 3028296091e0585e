/*
 * Describes what the subtitle renderer accepts: text tracks whose sample MIME type is one of six
 * fixed strings, with no switching between MIME types during adaptation.
 */
package com.branovex.sdk.subtitles;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.RendererCapabilities;

public final class SubtitlesRendererCapabilities implements RendererCapabilities {

    @Override
    public String getName() {
        return "SubtitlesTrackRenderer";
    }

    @Override
    public int getTrackType() {
        return C.TRACK_TYPE_TEXT;
    }

    @Override
    public int supportsFormat(Format format) {

        // The match is exact, so a null sampleMimeType, or one carrying parameters, yields
        // FORMAT_UNSUPPORTED_TYPE. For example, text/vtt is handled and text/x-ssa is not.
        boolean mimeTypeSupported = "text/plain".equals(format.sampleMimeType)
                || "application/ttml+xml".equals(format.sampleMimeType)
                || "application/cea-608".equals(format.sampleMimeType)
                || "application/dvbsubs".equals(format.sampleMimeType)
                || "application/x-mp4-vtt".equals(format.sampleMimeType)
                || "text/vtt".equals(format.sampleMimeType);

        return mimeTypeSupported ? FORMAT_HANDLED : FORMAT_UNSUPPORTED_TYPE;
    }

    @Override
    public int supportsMixedMimeTypeAdaptation() {
        return ADAPTIVE_NOT_SUPPORTED;
    }
}
