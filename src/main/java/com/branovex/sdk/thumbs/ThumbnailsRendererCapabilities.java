/*
 * Advertises a renderer for a custom thumbnail track type that accepts only JPEG samples and does
 * no mixed-type adaptation.
 */
package com.branovex.sdk.thumbs;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.RendererCapabilities;

public final class ThumbnailsRendererCapabilities implements RendererCapabilities {

    public ThumbnailsRendererCapabilities() {
    }

    @Override
    public String getName() {
        return "ThumbnailsRenderer";
    }

    // custom track type used for thumbnail tracks
    @Override
    public int getTrackType() {
        // Must match the value ThumbnailsTrackRenderer passes to its superclass.
        return 10100;
    }

    @Override
    public int supportsFormat(Format format) {
        // Only JPEG is accepted.
        return "image/jpeg".equals(format.sampleMimeType) ? FORMAT_HANDLED : FORMAT_UNSUPPORTED_TYPE;
    }

    @Override
    public int supportsMixedMimeTypeAdaptation() {
        return ADAPTIVE_NOT_SUPPORTED;
    }
}
