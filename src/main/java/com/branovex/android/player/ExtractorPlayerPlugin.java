/*
 * Plays single-file content that ExoPlayer's default extractors can read, and claims only
 * C.TYPE_OTHER content. Renderer capabilities and renderer containers both come from a
 * BasePlayerModelBuilder for video, audio and subtitles, in that order. The media source is a
 * ProgressiveMediaSource wired to the controller's data sources, DRM session managers, timeline
 * and main handler, and DRM init data is found by an ExtractorInitDataProvider.
 */
package com.branovex.android.player;

import android.content.Context;
import android.net.Uri;

import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.logutils.Log;
import com.google.android.exoplayer2.drm.TrackTypeDrmSessionManager;
import com.google.android.exoplayer2.source.WindowStartPositionMediaSource;
import com.google.android.exoplayer2.upstream.RetryCounterLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import java.util.ArrayList;
import java.util.List;

public final class ExtractorPlayerPlugin implements PlayerPlugin {

    @Override
    public RendererCapabilities[] getRendererCapabilities(Context context, DrmConfiguration drmConfiguration) {
        List<RendererCapabilities> modelRendererCapabilities = new ArrayList<>();
        BasePlayerModelBuilder builder = new BasePlayerModelBuilder();
        // Each type is queried independently; a type with no capabilities is logged and left out,
        // so the array may hold fewer than three entries.
        RendererCapabilities rendererCapabilities = builder.getRendererCapabilities(context, TrackRendererPlugin.Type.Video, drmConfiguration);
        if (rendererCapabilities != null) {
            modelRendererCapabilities.add(rendererCapabilities);
        } else {
            Log.w("ExtractorPlayerPlugin", "No renderer capabilities for type " + TrackRendererPlugin.Type.Video);
        }
        rendererCapabilities = builder.getRendererCapabilities(context, TrackRendererPlugin.Type.Audio, drmConfiguration);
        if (rendererCapabilities != null) {
            modelRendererCapabilities.add(rendererCapabilities);
        } else {
            Log.w("ExtractorPlayerPlugin", "No renderer capabilities for type " + TrackRendererPlugin.Type.Audio);
        }

        rendererCapabilities = builder.getRendererCapabilities(context, TrackRendererPlugin.Type.Subtitle, drmConfiguration);
        if (rendererCapabilities != null) {
            modelRendererCapabilities.add(rendererCapabilities);
        } else {
            Log.w("ExtractorPlayerPlugin", "No renderer capabilities for type " + TrackRendererPlugin.Type.Subtitle);
        }
        // Returns null rather than an empty array when no type has capabilities.
        return !modelRendererCapabilities.isEmpty() ? modelRendererCapabilities.toArray(new RendererCapabilities[modelRendererCapabilities.size()]) : null;
    }

    @Override
    public DrmInitDataProvider createDrmInitDataProvider(ManifestModifier modifier) {
        // Each call gets its own provider, so its format field is not shared between loads; the
        // modifier is not passed on.
        return new ExtractorInitDataProvider();
    }


    @Override
    public MediaSource createMediaSource(PlayerConfig playerConfig, PlayerController playerController) {
        ProgressiveMediaSource.Factory builder = new ProgressiveMediaSource.Factory(playerController.getModifierDataSourceFactory(1), new DefaultExtractorsFactory());
        // Retries of failed loads are counted according to the segments retry configuration in the
        // player's network settings.
        builder.setLoadErrorHandlingPolicy(new RetryCounterLoadErrorHandlingPolicy(null,
                playerConfig.networkConfiguration.segmentsRetryConfiguration.toCounter()));
        // The video and audio sessions come from separate controller managers, which are combined
        // into one manager for this source.
        builder.setDrmSessionManager(new TrackTypeDrmSessionManager(
                playerController.getDrmSessionManager(TrackRendererPlugin.Type.Video),
                playerController.getDrmSessionManager(TrackRendererPlugin.Type.Audio)));

        // Hands the builder to PlayerPluginUtils together with the timeline manager before the
        // source is created.
        PlayerPluginUtils.setInitialPositionProvider(playerController.getTimelineManager(), builder);

        // The player config travels with the source as its tag.
        builder.setTag(playerConfig);
        BaseMediaSource ms = builder.createMediaSource(Uri.parse(playerConfig.contentUrl));
        // Set the initial position
        if(playerConfig.positionUs != 0) {
            ms = new WindowStartPositionMediaSource(ms, playerConfig.positionUs);
        }
        // Load events go to a ChunkSampleSourceListener on the main handler, and the listener is
        // added to the outermost source.
        ms.addEventListener(playerController.getMainHandler(), new ChunkSampleSourceListener(playerController));

        return ms;
    }

    @Override
    public List<TrackRendererPlugin.TrackRendererContainer> createRendererContainers(PlayerController playerController, DrmConfiguration drmConfiguration) throws BranovexPlayerException {
        List<TrackRendererPlugin.TrackRendererContainer> componentRenderers = new ArrayList<>();
        BasePlayerModelBuilder builder = new BasePlayerModelBuilder();
        // Always three entries, in the same video, audio and subtitle order used for the
        // capabilities.
        componentRenderers.add(builder.createRenderer(playerController, drmConfiguration, TrackRendererPlugin.Type.Video));
        componentRenderers.add(builder.createRenderer(playerController, drmConfiguration, TrackRendererPlugin.Type.Audio));
        componentRenderers.add(builder.createRenderer(playerController, drmConfiguration, TrackRendererPlugin.Type.Subtitle));

        return componentRenderers;
    }

    @Override
    public boolean isFormatSupported(int contentType, DrmConfiguration drmConfiguration) {
        return contentType == C.TYPE_OTHER;
    }
}
