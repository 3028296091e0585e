/*
 * Plugs DASH playback into the player: it reports renderer capabilities, builds the renderers and
 * the DASH media source, and hands out a DashDrmInitDataProvider for DRM init data.
 * createMediaSource turns the player and live configuration into settings on an ExoPlayer
 * DashMediaSource.Factory, among them a custom MPD parser, a retry policy and per-track DRM
 * session managers, and attaches a chunk listener on the main handler. createRendererContainers
 * builds video, audio, subtitle, optional image and metadata renderers, in that order.
 */
package com.branovex.android.player;

import android.content.Context;
import android.net.Uri;

import com.branovex.android.PlayerSDK;
import com.branovex.android.SdkConsts;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.logutils.Log;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.drm.TrackTypeDrmSessionManager;
import com.google.android.exoplayer2.metadata.MetadataRenderer;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.WindowStartPositionMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.dash.manifest.UtcTimingElement;
import com.google.android.exoplayer2.upstream.RetryCounterLoadErrorHandlingPolicy;

import java.util.ArrayList;
import java.util.List;

public final class DashPlayerPlugin implements PlayerPlugin {

    @Override
    public RendererCapabilities[] getRendererCapabilities(Context context, DrmConfiguration drmConfiguration) {
        BasePlayerModelBuilder builder = new BasePlayerModelBuilder();
        List<RendererCapabilities> rendererCapabilities = new ArrayList<>();

        TrackRendererPlugin.Type type = TrackRendererPlugin.Type.Video;
        RendererCapabilities videoRendererCapabilities = builder.getRendererCapabilities(context, type, drmConfiguration);
        if (videoRendererCapabilities != null) {
            rendererCapabilities.add(videoRendererCapabilities);
        } else {
            Log.w(DashPlayerPlugin.class.getSimpleName(), "No renderer capabilities for type " + type);
        }

        type = TrackRendererPlugin.Type.Audio;
        RendererCapabilities audioRendererCapabilities = builder.getRendererCapabilities(context, type, drmConfiguration);
        if (audioRendererCapabilities != null) {
            rendererCapabilities.add(audioRendererCapabilities);
        } else {
            Log.w(DashPlayerPlugin.class.getSimpleName(), "No renderer capabilities for type " + type);
        }

        type = TrackRendererPlugin.Type.Subtitle;
        RendererCapabilities subtitleRendererCapabilities = builder.getRendererCapabilities(context, type, drmConfiguration);
        if (subtitleRendererCapabilities != null) {
            rendererCapabilities.add(subtitleRendererCapabilities);
        } else {
            Log.w(DashPlayerPlugin.class.getSimpleName(), "No renderer capabilities for type " + type);
        }

        return !rendererCapabilities.isEmpty() ? rendererCapabilities.toArray(new RendererCapabilities[rendererCapabilities.size()]) : null;
    }

    @Override
    public DrmInitDataProvider createDrmInitDataProvider(ManifestModifier manifestModifier) {
        // Each call returns a new provider bound to the given manifest modifier.
        return new DashDrmInitDataProvider(manifestModifier);
    }

    @Override
    public MediaSource createMediaSource(PlayerConfig playerConfig, PlayerController playerController) {
        // Without a live configuration the SDK default applies, and the fields read below come
        // from it.
        LiveConfiguration liveConfiguration = playerConfig.liveConfiguration != null ?
                playerConfig.liveConfiguration : SdkConsts.DEFAULT_LIVE_CONFIGURATION;

        int liveEdgeLatencyMs = liveConfiguration.liveEdgeLatencyMs == -1 ?
                -1 : liveConfiguration.liveEdgeLatencyMs;

        boolean mergeVideoTracks = playerConfig.mergeVideoTracks;

        boolean startAtSegmentBoundary = liveConfiguration.snapToSegmentStart;

        // C.TIME_UNSET means no overwrite and is passed to the parser as is.
        long availabilityStartTimeOffsetMs =
                liveConfiguration.availabilityStartTimeOffsetOverwriteMs != C.TIME_UNSET
                        ? liveConfiguration.availabilityStartTimeOffsetOverwriteMs
                        : C.TIME_UNSET;

        long timesyncSafetyMs = liveConfiguration.timesyncSafetyMs != 0
                ? liveConfiguration.timesyncSafetyMs
                : 0;

        // Segments and the manifest are loaded through separate modifier data source factories,
        // the first for the chunk source and the second for the manifest. ExoPlayer 2.14.2 has
        // no setting for startAtSegmentBoundary and timesyncSafetyMs.
        DashMediaSource.Factory mediaSourceFactory = new DashMediaSource.Factory(
                new DefaultDashChunkSource.Factory(playerController.getModifierDataSourceFactory(1)),
                playerController.getModifierDataSourceFactory(0));

        // The offset reaches the text formats through the manifest parser below.
        long timeOffset = playerConfig.subtitleSubSampleType == 2 ? Long.MAX_VALUE : 0;

        // Manifest and segment loads get separate retry counters built from the network
        // configuration.
        mediaSourceFactory.setLoadErrorHandlingPolicy(new RetryCounterLoadErrorHandlingPolicy(
                playerConfig.networkConfiguration.manifestRetryConfiguration.toCounter(),
                playerConfig.networkConfiguration.segmentsRetryConfiguration.toCounter()));
        // The player config travels as the tag of the created media source.
        mediaSourceFactory.setTag(playerConfig);
        playerController.getExternalSourceSelector();
        // ExoPlayer 2.14.2 takes one base URL per representation, so it has no source selector.
        // mediaSourceFactory.setSourceSelectorFactory(playerController.getInternalSourceSelectorFactory());
        // -1 keeps the manifest's suggested presentation delay.
        if (liveEdgeLatencyMs != -1) {
            // true lets the configured delay override the one the manifest suggests.
            mediaSourceFactory.setLivePresentationDelayMs(liveEdgeLatencyMs, true);
        }

        long minManifestUpdatePeriodMs = liveConfiguration.minManifestUpdatePeriodMs;
        // The parser gets the minimum manifest update period, the availability start time offset
        // and the text time offset, which is Long.MAX_VALUE when subtitleSubSampleType is 2 and 0
        // otherwise.
        MPDParser parser = new MPDParser(PlayerSDK.PRESCAN_DASH_MANIFESTS, mergeVideoTracks, minManifestUpdatePeriodMs, availabilityStartTimeOffsetMs, timeOffset);
        mediaSourceFactory.setManifestParser(parser);

        // set custom utc timing element if specified.
        CustomUtcTimingElement customUtcTimingElement = liveConfiguration.customUtcTimingElement;
        if (customUtcTimingElement != null) {
            // The force flag is handed to the parser along with the element; what it changes is
            // decided there.
            UtcTimingElement utcTimingElement = new UtcTimingElement(customUtcTimingElement.schemeIdUri, customUtcTimingElement.value);
            parser.setCustomUtcTimingElement(utcTimingElement, customUtcTimingElement.force);
        }

        // ExoPlayer 2.14.2's DashMediaSource.Factory has none of these settings:
        // notifyManifestIntervalMs, clipPeriods, forceInStreamDrmInitData, groupTrickPlayAdaptations,
        // enableWorkaroundEveryVideoFrameIsSyncFrame.
        // if (liveConfiguration.notifyManifestIntervalMs > 0) {
        //     mediaSourceFactory.setNotifyManifestIntervalMs(liveConfiguration.notifyManifestIntervalMs);
        // }
        // mediaSourceFactory.setClipPeriods(playerConfig.clipPeriods);
        // mediaSourceFactory.setForceInStreamDrmInitData(playerConfig.forceInStreamDrmInitData);
        // mediaSourceFactory.setGroupTrickPlayAdaptations(false);
        // mediaSourceFactory.setEnableWorkaroundEveryVideoFrameIsSyncFrame(playerConfig.enableWorkaroundEveryVideoFrameIsSyncFrame);
        mediaSourceFactory.setDrmSessionManager(new TrackTypeDrmSessionManager(
                playerController.getDrmSessionManager(TrackRendererPlugin.Type.Video),
                playerController.getDrmSessionManager(TrackRendererPlugin.Type.Audio)));
        // Like every factory setting above, this comes before createMediaSource, which builds the
        // source from the factory's state at that moment.
        PlayerPluginUtils.setInitialPositionProvider(playerController.getTimelineManager(), mediaSourceFactory);
        BaseMediaSource mediaSource = mediaSourceFactory.createMediaSource(Uri.parse(playerConfig.contentUrl));
        // A non-zero positionUs wraps the source with that start position; 0 leaves the source
        // unwrapped.
        if (playerConfig.positionUs != 0) {
            mediaSource = new WindowStartPositionMediaSource(mediaSource, playerConfig.positionUs);
        }

        // The listener is attached to the outer source, wrapped or not, and is called on the main
        // handler's thread.
        mediaSource.addEventListener(playerController.getMainHandler(), new ChunkSampleSourceListener(playerController));

        return mediaSource;
    }

    @Override
    public List<TrackRendererPlugin.TrackRendererContainer> createRendererContainers(PlayerController playerController, DrmConfiguration drmConfiguration) throws BranovexPlayerException {
        BasePlayerModelBuilder builder = new BasePlayerModelBuilder();
        List<TrackRendererPlugin.TrackRendererContainer> rendererContainers = new ArrayList<>();

        TrackRendererPlugin.Type type = TrackRendererPlugin.Type.Video;
        TrackRendererPlugin.TrackRendererContainer videoRendererContainer = builder.createRenderer(playerController, drmConfiguration, type);
        rendererContainers.add(videoRendererContainer);

        type = TrackRendererPlugin.Type.Audio;
        TrackRendererPlugin.TrackRendererContainer audioRendererContainer = builder.createRenderer(playerController, drmConfiguration, type);
        rendererContainers.add(audioRendererContainer);

        type = TrackRendererPlugin.Type.Subtitle;
        TrackRendererPlugin.TrackRendererContainer subtitleRendererContainer = builder.createRenderer(playerController, drmConfiguration, type);
        rendererContainers.add(subtitleRendererContainer);

        try {
            type = TrackRendererPlugin.Type.Image;
            TrackRendererPlugin.TrackRendererContainer imageRendererContainer = builder.createRenderer(playerController, drmConfiguration, type);
            rendererContainers.add(imageRendererContainer);
        } catch (BranovexPlayerException e) {
            Log.w(DashPlayerPlugin.class.getSimpleName(), e.getMessage() + " Maybe you forgot to register the thumbnails plugin!");
        }

        // Metadata renderer, delivering its output to the player controller
        MetadataRenderer metadataRenderer = new MetadataRenderer(new MetadataRendererOutput(playerController), playerController.getMainHandler().getLooper());
        // The metadata renderer delivers on the main handler's looper through
        // MetadataRendererOutput; its container gets null as second argument.
        TrackRendererPlugin.TrackRendererContainer metadataRendererContainer = new TrackRendererPlugin.TrackRendererContainer(metadataRenderer, null);
        rendererContainers.add(metadataRendererContainer);

        return rendererContainers;
    }

    @Override
    public boolean isFormatSupported(int streamType, DrmConfiguration drmConfiguration) {
        // Only the DASH stream type is accepted; the DRM configuration plays no part.
        return streamType == C.TYPE_DASH;
    }

}
