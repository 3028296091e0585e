/*
 * Builds HLS playback for the player. createMediaSource wires manifest and segment data sources, a
 * retry policy, the live offset and a clear-key cache into an HlsMediaSource.
 * getRendererCapabilities and createRendererContainers ask BasePlayerModelBuilder for video, audio
 * and subtitle renderers, and the containers also get a metadata renderer. The key cache is stored
 * on the PlayerController, so the first source built for a controller creates it and later sources
 * reuse it. Key loads pass through CustomHlsDataSourceFactory, which picks the manifest or segment
 * factory by data type.
 */
package com.branovex.android.player;

import android.content.Context;
import android.net.Uri;

import com.branovex.android.SdkConsts;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.network.DataSourceFactory;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.logutils.Log;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.metadata.MetadataRenderer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.WindowStartPositionMediaSource;
import com.google.android.exoplayer2.source.hls.EncryptionKeyCache;
import com.google.android.exoplayer2.source.hls.EncryptionKeyCacheDataSource;
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.RetryCounterLoadErrorHandlingPolicy;

import java.util.ArrayList;
import java.util.List;

/** Player plugin that creates HLS media sources and renderers, using a clear key cache. */
public final class HlsPlayerPlugin implements PlayerPlugin {

  /**
   * Tag for the warnings logged when a renderer type yields no capabilities.
   */
  private static final String TAG = "ExtractorPlayerPlugin";

  /**
   * Queries video, audio, then subtitle, so the array keeps that order minus any type that
   * returned null; if all three are null the caller gets null, not an empty array.
   */
  @Override
  public RendererCapabilities[] getRendererCapabilities(
      Context context, DrmConfiguration drmConfiguration) {
    BasePlayerModelBuilder playerModelBuilder = new BasePlayerModelBuilder();
    List<RendererCapabilities> capabilities = new ArrayList<>();
    TrackRendererPlugin.Type type = TrackRendererPlugin.Type.Video;
    RendererCapabilities videoCapabilities =
        playerModelBuilder.getRendererCapabilities(context, type, drmConfiguration);
    if (videoCapabilities != null) {
      capabilities.add(videoCapabilities);
    } else {
      Log.w(TAG, "No renderer capabilities for type " + type);
    }
    type = TrackRendererPlugin.Type.Audio;
    RendererCapabilities audioCapabilities =
        playerModelBuilder.getRendererCapabilities(context, type, drmConfiguration);
    if (audioCapabilities != null) {
      capabilities.add(audioCapabilities);
    } else {
      Log.w(TAG, "No renderer capabilities for type " + type);
    }
    type = TrackRendererPlugin.Type.Subtitle;
    RendererCapabilities subtitleCapabilities =
        playerModelBuilder.getRendererCapabilities(context, type, drmConfiguration);
    if (subtitleCapabilities != null) {
      capabilities.add(subtitleCapabilities);
    } else {
      Log.w(TAG, "No renderer capabilities for type " + type);
    }
    return capabilities.isEmpty()
        ? null
        : capabilities.toArray(new RendererCapabilities[capabilities.size()]);
  }

  @Override
  public MediaSource createMediaSource(PlayerConfig playerConfig,
      PlayerController playerController) {
    // The two controller factories become, in constructor order, the manifest factory and the
    // segment factory.
    CustomHlsDataSourceFactory hlsDataSourceFactory = new CustomHlsDataSourceFactory(
        playerController.getModifierDataSourceFactory(0),
        playerController.getModifierDataSourceFactory(1));
    HlsMediaSource.Factory mediaSourceFactory = new HlsMediaSource.Factory(hlsDataSourceFactory);
    mediaSourceFactory.setExtractorFactory(HlsExtractorFactory.DEFAULT);
    // Manifest and segment loads get separate retry counters built from their own retry settings.
    mediaSourceFactory.setLoadErrorHandlingPolicy(new RetryCounterLoadErrorHandlingPolicy(
        playerConfig.networkConfiguration.manifestRetryConfiguration.toCounter(),
        playerConfig.networkConfiguration.segmentsRetryConfiguration.toCounter()));
    LiveConfiguration liveConfiguration = playerConfig.liveConfiguration;
    // A config without live settings falls back to the SDK defaults, so the latency check below
    // never reads a null configuration.
    if (liveConfiguration == null) {
      liveConfiguration = SdkConsts.DEFAULT_LIVE_CONFIGURATION;
    }
    // ExoPlayer 2.14.2's HlsMediaSource.Factory has no setting for the live tail segment index,
    // snapping to the segment start or the playlist update coefficient.
    // mediaSourceFactory.setLiveTailSegmentIndex(liveConfiguration.hlsLiveTailSegmentIndex);
    // mediaSourceFactory.snapToSegmentStart(liveConfiguration.snapToSegmentStart);
    // mediaSourceFactory.setPlaylistUpdateTargetDurationCoefficient(
    //     liveConfiguration.hlsPlaylistUpdateTargetDurationCoefficient,
    //     liveConfiguration.hlsForcePlaylistUpdateTargetDuration);
    PlayerPluginUtils.setInitialPositionProvider(playerController.getTimelineManager(), mediaSourceFactory);
    // The config travels as the media item's tag.
    mediaSourceFactory.setTag(playerConfig);
    mediaSourceFactory.setAllowChunklessPreparation(playerConfig.allowHlsChunklessPreparation);
    // The live edge latency is the media item's live target offset; -1 keeps the playlist's.
    MediaItem.Builder mediaItem = new MediaItem.Builder()
        .setUri(Uri.parse(playerConfig.contentUrl));
    if (liveConfiguration.liveEdgeLatencyMs != -1) {
      // For example, a liveEdgeLatencyMs of 5000 asks for playback 5 s behind the live edge.
      mediaItem.setLiveTargetOffsetMs(liveConfiguration.liveEdgeLatencyMs);
    }
    HlsMediaSource hlsMediaSource = mediaSourceFactory
        .createMediaSource(mediaItem.build());
    // Load events are delivered on the controller's main handler to a listener bound to that
    // controller.
    hlsMediaSource
        .addEventListener(playerController.getMainHandler(), new ChunkSampleSourceListener(playerController));
    HlsClearKeyCache hlsClearKeyCache = playerController.getHlsKeyCache();
    // Only the first source for a controller installs an in-memory cache; later sources share that
    // instance and its stored keys.
    if (hlsClearKeyCache == null) {
      hlsClearKeyCache = new MemoryHlsClearKeyCache();
      playerController.setHlsKeyCache(hlsClearKeyCache);
    }
    // ExoPlayer 2.14.2's HlsMediaSource keeps its key cache to itself, so the keys are cached
    // where they are loaded; the source loads nothing before it is prepared.
    hlsDataSourceFactory.setKeyCache(hlsClearKeyCache.getExoCache());
    // A position of 0 returns the bare source; any other value, such as 30000000 µs, wraps it with
    // that start position.
    if (playerConfig.positionUs != 0) {
      return new WindowStartPositionMediaSource(hlsMediaSource, playerConfig.positionUs);
    }
    return hlsMediaSource;
  }

  /**
   * Returns null for any modifier, so HLS gets no DRM init data provider here.
   */
  @Override
  public DrmInitDataProvider createDrmInitDataProvider(ManifestModifier manifestModifier) {
    return null;
  }

  /**
   * Unlike getRendererCapabilities, adds each builder result without a null check, in the order
   * video, audio, subtitle, then metadata.
   */
  @Override
  public List<TrackRendererPlugin.TrackRendererContainer> createRendererContainers(
      final PlayerController playerController,
      DrmConfiguration drmConfiguration) throws BranovexPlayerException {
    BasePlayerModelBuilder playerModelBuilder = new BasePlayerModelBuilder();
    List<TrackRendererPlugin.TrackRendererContainer> trackRenderers = new ArrayList<>();
    trackRenderers.add(
        playerModelBuilder.createRenderer(playerController, drmConfiguration, TrackRendererPlugin.Type.Video));
    trackRenderers.add(
        playerModelBuilder.createRenderer(playerController, drmConfiguration, TrackRendererPlugin.Type.Audio));
    trackRenderers.add(
        playerModelBuilder.createRenderer(playerController, drmConfiguration, TrackRendererPlugin.Type.Subtitle));
    // Metadata is output on the main handler's looper, and its container has null as the second
    // argument.
    MetadataRenderer metadataRenderer = new MetadataRenderer(
        new MetadataRendererOutput(playerController),
        playerController.getMainHandler().getLooper());
    trackRenderers
        .add(new TrackRendererPlugin.TrackRendererContainer(metadataRenderer, null));
    return trackRenderers;
  }

  /**
   * The DRM configuration is ignored; only the format decides.
   */
  @Override
  public boolean isFormatSupported(int format, DrmConfiguration drmConfiguration) {
    // 1 is the HLS content type
    return format == 1;
  }

  /**
   * Chooses a data source per HLS load type; keyCache is null until setKeyCache runs, and while
   * null, key loads get plain segment sources.
   */
  public static class CustomHlsDataSourceFactory implements HlsDataSourceFactory {

    public final DataSourceFactory manifestDataSourceFactory;
    public final DataSourceFactory segmentDataSourceFactory;
    public EncryptionKeyCache keyCache;

    public CustomHlsDataSourceFactory(
        DataSourceFactory manifestDataSourceFactory,
        DataSourceFactory segmentDataSourceFactory) {
      this.manifestDataSourceFactory = manifestDataSourceFactory;
      this.segmentDataSourceFactory = segmentDataSourceFactory;
    }

    /**
     * Encryption keys are then loaded through the cache.
     */
    public void setKeyCache(EncryptionKeyCache keyCache) {
      this.keyCache = keyCache;
    }

    /**
     * A manifest load (type 4) uses the manifest factory; a C.DATA_TYPE_DRM load with a cache set
     * gets a segment source wrapped in EncryptionKeyCacheDataSource; any other type, or DRM with
     * no cache, gets a plain segment source.
     */
    @Override
    public DataSource createDataSource(int dataType) {
      // 4 is the manifest data type
      if (dataType == 4) {
        return manifestDataSourceFactory.createDataSource();
      } else if (dataType == C.DATA_TYPE_DRM && keyCache != null) {
        return new EncryptionKeyCacheDataSource(segmentDataSourceFactory.createDataSource(), keyCache);
      } else {
        return segmentDataSourceFactory.createDataSource();
      }
    }
  }
}
