/*
 * Helpers for the downloader that choose which tracks to offer for download.
 * getRendererCapabilities asks the registered player plugins for renderer capabilities that match
 * a content type and DRM setup. createModel then passes those capabilities and the stream's track
 * groups through an ExtendedTrackSelector that is configured with size, HD and codec filters. A
 * caller such as the DASH downloader must fetch the capabilities first, because createModel uses
 * them to decide what the device can play.
 */
package com.branovex.sdk.downloader;

import android.content.Context;
import android.graphics.Point;

import com.branovex.android.PlayerSDK;
import com.branovex.android.SdkConsts;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.player.ExtendedTrackSelector;
import com.branovex.android.player.PlayerPlugin;
import com.branovex.android.player.VideoFilterConfiguration;
import com.branovex.logutils.Log;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.util.Util;

import java.util.List;

public class ChunkUtils {

    /**
     * Returns null when track selection throws an ExoPlaybackException; the error is only logged,
     * so callers must check the result for null.
     */
    public static ExtendedTrackSelector.ModelSelection createModel(Context context, RendererCapabilities[] rendererCapabilities, TrackGroupArray trackGroups, int videoCodecFilter, Point filterBoundaries, boolean enableHd) {
        ExtendedTrackSelector trackSelector = new ExtendedTrackSelector();

        // Apply filtering
        if (filterBoundaries.equals(SdkConsts.VIDEO_SIZE_FILTER_AUTO)) {
            // Filter against the viewport
            trackSelector.setVideoFilter(new VideoFilterConfiguration.Builder()
                    .enableViewportFilter(true).get(), null);
        } else {
            // Limit the video resolution
            trackSelector.setVideoMaxResolution(filterBoundaries.x, filterBoundaries.y);
        }
        trackSelector.setDisplaySize(Util.getCurrentDisplayModeSize(context));
        trackSelector.setVideoHdEnabled(enableHd);
        trackSelector.setVideoCodecFilter(videoCodecFilter);
        ExtendedTrackSelector.ModelSelection model = null;
        try {
            // Selection runs outside any player, so a placeholder period id of 0 and an empty
            // timeline are passed.
            model = trackSelector.createModel(trackSelector.selectTracks(rendererCapabilities,
                    trackGroups,
                    new MediaSource.MediaPeriodId(0),
                    Timeline.EMPTY));
        } catch (ExoPlaybackException e) {
            Log.e("ChunkUtils", "Error creating model: " + e.getMessage());
        }
        return model;
    }

    public static RendererCapabilities[] getRendererCapabilities(Context context, int type, DrmConfiguration drmConfiguration) {
        RendererCapabilities[] rendererCapabilities = null;
        List<PlayerPlugin> playerPlugins = PlayerSDK.getPlayerPlugins();
        // The first plugin in list order that supports the type and DRM setup wins; if no plugin
        // does, null is returned.
        for (PlayerPlugin plugin : playerPlugins) {
            if (plugin.isFormatSupported(type, drmConfiguration)) {
                rendererCapabilities = plugin.getRendererCapabilities(context, drmConfiguration);
                break;
            }
        }
        return rendererCapabilities;
    }
}
