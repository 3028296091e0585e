/*
 * Occupies the custom thumbnail track type without drawing anything: render is empty, and the
 * renderer never reports ready or ended. Format support is delegated to the shared capabilities
 * object, so only JPEG formats are handled.
 */
package com.branovex.sdk.thumbs;

import com.google.android.exoplayer2.BaseRenderer;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.RendererCapabilities;

public class ThumbnailsTrackRenderer extends BaseRenderer {

    public static RendererCapabilities RENDERER_CAPABILITIES = new ThumbnailsRendererCapabilities();

    public ThumbnailsTrackRenderer() {
        // Uses the same track type as ThumbnailsRendererCapabilities.getTrackType.
        super(10100);
    }

    @Override
    public String getName() {
        return "ThumbnailsRenderer";
    }

    @Override
    public void render(long positionUs, long elapsedRealtimeUs) {

    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public boolean isEnded() {
        return false;
    }

    @Override
    public int supportsFormat(Format format) throws ExoPlaybackException {
        return RENDERER_CAPABILITIES.supportsFormat(format);
    }
}
