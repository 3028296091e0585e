/*
 * Wires Smooth Streaming content into the player: it reports renderer capabilities, supplies the
 * DRM init-data provider, builds the ExoPlayer media source and creates renderers.
 * createMediaSource builds an SsMediaSource.Factory from the controller's data source factories,
 * retry policies and live delay, and installs the timeline manager's initial-position provider. It
 * then builds the source, optionally wraps it with a start position, and attaches a listener on
 * the main handler. Capabilities and renderers are both produced per type, in the order Video,
 * Audio, Subtitle, through BasePlayerModelBuilder.
 */
package com.branovex.android.player;

import android.content.Context;
import android.net.Uri;

import com.branovex.android.SdkConsts;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.logutils.Log;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.source.WindowStartPositionMediaSource;
import com.google.android.exoplayer2.upstream.RetryCounterLoadErrorHandlingPolicy;

import java.util.ArrayList;
import java.util.List;

public class SmoothStreamingPlayerPlugin implements PlayerPlugin {
    @Override
    public RendererCapabilities[] getRendererCapabilities(Context context, DrmConfiguration drmConfiguration) {
        BasePlayerModelBuilder basePlayerModelBuilder = new BasePlayerModelBuilder();
        List<RendererCapabilities> rendererCapabilities = new ArrayList<>();
        // Types without capabilities are logged and dropped, so the array can hold fewer than
        // three entries; if none are found the method returns null rather than an empty array.
        for (TrackRendererPlugin.Type type : new TrackRendererPlugin.Type[]{TrackRendererPlugin.Type.Video, TrackRendererPlugin.Type.Audio, TrackRendererPlugin.Type.Subtitle}) {
            RendererCapabilities rendererCapability = basePlayerModelBuilder.getRendererCapabilities(context, type, drmConfiguration);
            if (rendererCapability != null) {
                rendererCapabilities.add(rendererCapability);
            } else {
                Log.w("SsPlayerPlugin", "No renderer capabilities for type " + type);
            }
        }
        return rendererCapabilities.isEmpty() ? null : rendererCapabilities.toArray(new RendererCapabilities[rendererCapabilities.size()]);
    }

    @Override
    public DrmInitDataProvider createDrmInitDataProvider(ManifestModifier manifestModifier) {
        return new SmoothStreamingDrmInitDataProvider(manifestModifier);
    }

    @Override
    public MediaSource createMediaSource(PlayerConfig config, PlayerController playerController) {
        // The chunk source uses the controller's modifier data source factory for index 1, and the
        // manifest loads through the factory for index 0.
        SsMediaSource.Factory sourceFactory = new SsMediaSource.Factory(new DefaultSsChunkSource.Factory(playerController.getModifierDataSourceFactory(1)), playerController.getModifierDataSourceFactory(0));
        // Manifest loads and segment loads each get their own retry counter, taken from the
        // network configuration.
        sourceFactory.setLoadErrorHandlingPolicy(new RetryCounterLoadErrorHandlingPolicy(
                config.networkConfiguration.manifestRetryConfiguration.toCounter(),
                config.networkConfiguration.segmentsRetryConfiguration.toCounter()));
        // Falls back to the SDK default when no live configuration is set; only liveEdgeLatencyMs
        // is used, as the live presentation delay.
        LiveConfiguration liveConf = config.liveConfiguration != null ? config.liveConfiguration : SdkConsts.DEFAULT_LIVE_CONFIGURATION;
        sourceFactory.setLivePresentationDelayMs(liveConf.liveEdgeLatencyMs);

        // Must come before createMediaSource builds the source from the factory.
        PlayerPluginUtils.setInitialPositionProvider(playerController.getTimelineManager(), sourceFactory);
        // The config becomes the tag of the source built below, so timeline windows from this
        // source carry it.
        sourceFactory.setTag(config);
        BaseMediaSource mediaSource = sourceFactory.createMediaSource(Uri.parse(config.contentUrl));
        // A zero position keeps the unwrapped source; any other value, for example 5000000
        // microseconds, is passed to WindowStartPositionMediaSource together with the built
        // source.
        if (config.positionUs != 0L) {
            mediaSource = new WindowStartPositionMediaSource(mediaSource, config.positionUs);
        }
        // The listener is attached to whichever source is returned, wrapper or not, and its
        // callbacks run on the controller's main handler.
        mediaSource.addEventListener(playerController.getMainHandler(), new ChunkSampleSourceListener(playerController));
        return mediaSource;
    }

    @Override
    public List<TrackRendererPlugin.TrackRendererContainer> createRendererContainers(PlayerController playerController, DrmConfiguration config) throws BranovexPlayerException {
        // Unlike getRendererCapabilities, every result of createRenderer is added, so the list
        // always has three entries in Video, Audio, Subtitle order.
        BasePlayerModelBuilder modelBuilder = new BasePlayerModelBuilder();
        List<TrackRendererPlugin.TrackRendererContainer> renderers = new ArrayList<>();
        renderers.add(modelBuilder.createRenderer(playerController, config, TrackRendererPlugin.Type.Video));
        renderers.add(modelBuilder.createRenderer(playerController, config, TrackRendererPlugin.Type.Audio));
        renderers.add(modelBuilder.createRenderer(playerController, config, TrackRendererPlugin.Type.Subtitle));
        return renderers;
    }

    @Override
    public boolean isFormatSupported(int format, DrmConfiguration config) {
        // Accepts only format code 2; the DRM configuration plays no part in the decision.
        return format == 2;
    }
}
