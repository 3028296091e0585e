/*
 * Checks each video format offered to it against the limits of either the ads or the content
 * configuration, chosen per format by its ads flag. The setters can swap either configuration at
 * any time, and the next filterTrack call uses the new one.
 */
package com.branovex.android.player.filter;

import com.branovex.android.player.VideoFilterConfiguration;
import com.google.android.exoplayer2.Format;

/**
 * Removes video formats outside the limits of a {@link VideoFilterConfiguration}: one for the
 * content and, optionally, one for ads. Reasons: 128 width, 256 height, 64 bitrate, 512 pixels,
 * 32 framerate.
 */
public class VideoConfigurationTrackFilter implements TrackFilter {

    private VideoFilterConfiguration contentConfiguration;
    private VideoFilterConfiguration adsConfiguration;

    public VideoConfigurationTrackFilter(VideoFilterConfiguration contentConfiguration,
                                         VideoFilterConfiguration adsConfiguration) {
        this.contentConfiguration = contentConfiguration;
        this.adsConfiguration = adsConfiguration;
    }

    public VideoFilterConfiguration getContentConfiguration() {
        return contentConfiguration;
    }

    public void setContentConfiguration(VideoFilterConfiguration contentConfiguration) {
        this.contentConfiguration = contentConfiguration;
    }

    public VideoFilterConfiguration getAdsConfiguration() {
        return adsConfiguration;
    }

    public void setAdsConfiguration(VideoFilterConfiguration adsConfiguration) {
        this.adsConfiguration = adsConfiguration;
    }

    /**
     * @return the ads configuration when asked for ads and one is set, the content configuration
     * otherwise
     */
    public VideoFilterConfiguration getConfiguration(boolean ads) {
        // Ads fall back to the content configuration when no ads configuration is set; for example
        // ads=true with adsConfiguration null returns contentConfiguration, which may itself be
        // null.
        return ads && adsConfiguration != null ? adsConfiguration : contentConfiguration;
    }

    @Override
    public void filterTrack(FilterFormat filterFormat) {
        VideoFilterConfiguration conf = getConfiguration(filterFormat.ads);
        Format format = filterFormat.format;
        // No configuration means no limits, and only track type 0 is checked, so audio and text
        // formats pass untouched.
        if (conf == null || filterFormat.trackType != 0) {
            return;
        }
        // The checks form an else-if chain, so at most one reason is recorded per call: a format
        // that is both too wide and too high in bitrate is marked 128 only. A field equal to
        // Format.NO_VALUE is unknown and skips its check.
        if (format.width != Format.NO_VALUE && (format.width > conf.maxWidth || format.width < conf.minWidth)) {
            filterFormat.filter(128);
        } else if (format.height != Format.NO_VALUE && (format.height > conf.maxHeight || format.height < conf.minHeight)) {
            filterFormat.filter(256);
        } else if (format.bitrate != Format.NO_VALUE && (format.bitrate > conf.maxBitrate || format.bitrate < conf.minBitrate)) {
            filterFormat.filter(64);
        } else if (format.getPixelCount() != Format.NO_VALUE
                && (format.getPixelCount() > conf.maxPixel || format.getPixelCount() < conf.minPixel)) {
            // Reached only when width and height each passed, yet their product can still be out
            // of range, e.g. 1920x1080 = 2073600 above a maxPixel of 2000000.
            filterFormat.filter(512);
        } else if (format.frameRate != Format.NO_VALUE
                && (format.frameRate > conf.maxFramerate || format.frameRate < conf.minFramerate)) {
            filterFormat.filter(32);
        }
    }
}
