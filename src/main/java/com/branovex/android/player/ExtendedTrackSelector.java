/*
 * Chooses the audio, video, text and metadata tracks for each ExoPlayer period and builds a
 * PlayerModel of the usable tracks. selectTracks binds every track group to its best renderer and
 * filters the group's formats by preselection, the HD switch, codec support and the TrackFilter
 * chain. The add...GroupsAndSelect methods then turn the surviving formats into model tracks, run
 * the PlayerModelFilters and pick one selection per renderer. The ModelSelection travels as the
 * result's info and returns through onSelectionActivated as activatedModel, which later DRM key
 * and input-format callbacks update under the object lock. Setters that change the outcome call
 * invalidate() so the player selects again.
 */
package com.branovex.android.player;

import android.graphics.Point;
import android.util.Pair;
import android.view.Surface;

import androidx.annotation.Nullable;

import com.branovex.android.PlayerSDK;
import com.branovex.android.SdkConsts;
import com.branovex.android.drm.Drm;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.drm.DrmEventListener;
import com.branovex.android.drm.DrmUtils;
import com.branovex.android.drm.KeyStatus;
import com.branovex.android.player.exceptions.BlocklistException;
import com.branovex.android.player.exceptions.DownloadException;
import com.branovex.android.player.exceptions.TunnelingException;
import com.branovex.android.player.filter.FilterFormat;
import com.branovex.android.player.filter.TrackFilter;
import com.branovex.android.player.filter.VideoConfigurationTrackFilter;
import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.MutableVideoTrack;
import com.branovex.android.player.models.PlayerModel;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.ThumbnailDataTrack;
import com.branovex.android.player.models.Track;
import com.branovex.android.player.models.VideoTrack;
import com.branovex.android.player.models.VideoTrackQuality;
import com.branovex.android.utils.TrackTypeUtils;
import com.branovex.logutils.Log;
import com.branovex.utils.StringUtils;
import com.branovex.utils.TimeUtils;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.RendererConfiguration;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.manifest.AdaptationSet;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.dash.manifest.Descriptor;
import com.google.android.exoplayer2.source.dash.manifest.Period;
import com.google.android.exoplayer2.source.dash.manifest.Representation;
import com.google.android.exoplayer2.source.hls.HlsManifest;
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifest;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.FixedTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectorResult;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;

import com.google.common.primitives.Ints;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * The exciting logic that selects tracks. May require some refactoring and investigation.
 */
public class ExtendedTrackSelector extends TrackSelector implements DrmEventListener, VideoRendererListener {
    private static final String TAG = "ExtendedTrackSelector";

    /**
     * Notified of selections, unsupported content, tunneling and blocklist errors and key changes.
     * It may be null, as with the no-argument constructor, and each use checks for that.
     */
    public final EventListener eventListener;
    /**
     * Builds the adaptive VideoTrackSelection from the chosen video group and the indices of those
     * of its qualities that DRM does not disable.
     */
    public VideoTrackSelection.Factory videoTrackSelectionFactory;
    /**
     * When null, getDrm returns no DRM for any format and tunneling stays off.
     */
    public final PlayerConfig playerConfig;

    /**
     * Generated the first time tunneling is enabled and then kept, so later selections reuse the
     * same audio session.
     */
    public int tunnelingAudioSessionId = C.AUDIO_SESSION_ID_UNSET;
    /**
     * Run in insertion order by applyTrackFilters on every video format; the first filter that
     * marks a format decides its removal reason. The constructor puts
     * videoConfigurationTrackFilter ahead of any filter added later.
     */
    public List<TrackFilter> trackFilters;
    /**
     * Holds separate content and ads configurations, changed by setVideoMaxResolution and
     * setVideoFilter; getSupportedVideoGroup reads its viewport switch through
     * getConfiguration(force).
     */
    public VideoConfigurationTrackFilter videoConfigurationTrackFilter;
    /**
     * Applied to the built video, audio and subtitle track lists after format filtering; when a
     * filter shrinks a list, bit 0x400 is added to that type's removal reason.
     */
    public List<PlayerModelFilter> playerModelFilters;
    /**
     * With 1, a format must be fully handled by the renderer; any other value also admits formats
     * that exceed the renderer's declared capabilities.
     */
    public int videoCodecFilter = PlayerSDK.VIDEO_CODEC_FILTER;

    /**
     * Matched by TrackMatch against the built audio tracks; when set, it wins over every other
     * audio choice for content periods.
     */
    public AudioTrack audioTrackOverride;
    /**
     * Picks the audio track whose original group and track indices both equal it; setting it to
     * null through setAudioTrackIndexOverride disables audio.
     */
    public TrackIndexOverride audioTrackIndexOverride;
    /**
     * Matched by TrackMatch against the model's video tracks; a match whose group has no
     * DRM-enabled quality is ignored.
     */
    public VideoTrack videoTrackOverride;
    /**
     * Matched by TrackMatch; it takes precedence over the index override, and each setter clears
     * the other one.
     */
    public SubtitleTrack subtitleTrackOverride;
    public TrackIndexOverride subtitleTrackIndexOverride;

    /**
     * When false, removeByHdOption drops formats at least 1280 wide or 720 high, except for ad
     * periods, where filters are forced.
     */
    public boolean isHdPlaybackEnabled = true;

    // -2 keeps the default video track, -1 disables video
    public int initialVideoTrackGroupIndex = -2;
    /**
     * Set by setInitialVideoTrackGroupIndex(-1); while true, video tracks still enter the model
     * but no video track is selected.
     */
    public boolean disableVideo;
    /**
     * Set when the audio index override is null; audio tracks are still listed in the model but
     * none is selected.
     */
    public boolean disableAudio;
    /**
     * Set when a subtitle override is cleared; addTextGroupsAndSelect sets it back to false when
     * it finds a forced subtitle track, and that lasts for later selections until a setter changes
     * it again.
     */
    public boolean disableSubtitle;

    /**
     * Renderer indices skipped by findBestRendererCapabilities; null means no renderer is skipped.
     */
    public Set<Integer> disabledRendererIndices;
    /**
     * Maps a track group index to the track indices allowed in it. Null allows everything; with a
     * non-null map, a group missing from it is dropped unless filters are forced.
     */
    public Map<Integer, Set<Integer>> preselectedAudioTracks;
    public Map<Integer, Set<Integer>> preselectedSubtitleTracks;
    /**
     * Video track indices allowed in every video group; null allows all of them, an empty set
     * allows none.
     */
    public Set<Integer> preselectedVideoQualityIndices;
    /**
     * URLs of sideloaded subtitle tracks to keep, compared with the url of the TextTrackMetadata
     * entries of text formats.
     */
    public Set<String> preselectedSideloadedTracksUrls;

    /**
     * Supplies the current period index and DRM key statuses; when null, no key status is looked
     * up and every quality's status stays null.
     */
    public PlayerInfoProvider playerInfoProvider;
    /**
     * The model of the last activated selection; DRM key and input format callbacks update its
     * video qualities.
     */
    public ModelSelection activatedModel;
    /**
     * Counts dropped frames for the activated video selection and blocklists the playing format
     * once a threshold is reached.
     */
    public final VideoFrameDropControl videoFrameDropControl;

    /**
     * When set, decides whether audio stays enabled and whether a trick play track replaces the
     * main video.
     */
    public TrickplayConfiguration trickplayConfiguration;

    /**
     * Format entering the video decoder; a quality's DRM key lookup receives it only when its id
     * equals the quality id.
     */
    public Format inputVideoFormat;
    /**
     * Format reported after decoding; copied into the model's video format when a selection with
     * video is activated.
     */
    public Format downstreamVideoFormat;

    /**
     * Passed to getMaxVideoSizeInViewport so the viewport is turned to the video's orientation
     * before the video is fitted into it.
     */
    public final boolean orientationMayChange = true;
    /**
     * EssentialProperty scheme that marks a DASH trick mode adaptation set; its value lists the
     * ids of the sets it serves.
     */
    public static final String TRICK_MODE_SCHEME_ID_URI = "http://dashif.org/guidelines/trickmode";
    /**
     * The manifest of the window being selected for, and the index of the period in it.
     */
    public Object selectionManifest;
    /**
     * Period index relative to the window's first period, or C.INDEX_UNSET when the period is not
     * found in the timeline.
     */
    public int selectionPeriodIndex = C.INDEX_UNSET;

    /**
     * Viewport size from setDisplaySize; zero in either dimension turns viewport capping off.
     */
    public int maxViewportWidth;
    public int maxViewportHeight;

    /**
     * Compared with track languages, first after Util.normalizeLanguageCode and then as a
     * lowercase string.
     */
    public String preferredAudioLanguage;
    public String preferredTextLanguage;

    /**
     * Uses a default video selection factory with no info provider, listener or config, so DRM and
     * tunneling are off.
     */
    public ExtendedTrackSelector() {
        this(new VideoTrackSelection.Factory(), null, null, null);
    }

    public ExtendedTrackSelector(VideoTrackSelection.Factory videoTrackSelectionFactory, @Nullable PlayerInfoProvider playerInfoProvider,
                          EventListener eventListener, PlayerConfig playerConfig) {
        this.videoTrackSelectionFactory = videoTrackSelectionFactory;
        this.playerInfoProvider = playerInfoProvider;
        this.eventListener = eventListener;
        this.playerConfig = playerConfig;
        trackFilters = new LinkedList<>();
        videoConfigurationTrackFilter = new VideoConfigurationTrackFilter(PlayerSDK.VIDEO_FILTER, null);
        // Added before any caller filter, so it runs ahead of filters added later.
        addTrackFilter(videoConfigurationTrackFilter);
        playerModelFilters = new LinkedList<>();
        videoFrameDropControl = new VideoFrameDropControl(eventListener);
    }

    /**
     * Stores the viewport used by the next selection's viewport cap; the current selection is not
     * invalidated.
     */
    public void setDisplaySize(Point displaySize) {
        maxViewportWidth = displaySize.x;
        maxViewportHeight = displaySize.y;
    }

    public void setPreselectedVideoQualities(int[] preselectedVideoQualityIndices) {
        // A null array removes the restriction; an empty array blocks every video quality.
        this.preselectedVideoQualityIndices = createSet(preselectedVideoQualityIndices);
    }

    public void setPreselectedAudio(List<TrackIndexOverride> preselectedAudioIndices) {
        // Each override adds its track index to the set of its group; a null list lifts the
        // restriction.
        this.preselectedAudioTracks = createMap(preselectedAudioIndices);
    }

    public void setPreselectedSubtitle(List<TrackIndexOverride> preselectedSubtitleIndices) {
        this.preselectedSubtitleTracks = createMap(preselectedSubtitleIndices);
    }

    /**
     * A null list leaves the previous URL set in place.
     */
    public void setPreselectedSideloadedTracks(List<SubtitleTrack> preselectedSideloadedTracks) {
        if (preselectedSideloadedTracks != null) {
            List<String> urls = new ArrayList<>();
            for (SubtitleTrack track : preselectedSideloadedTracks) {
                urls.add(track.getUrl());
            }
            this.preselectedSideloadedTracksUrls = createSet(urls);
        }
    }

    public void setDisabledRendererIndices(List<Integer> disabledRendererIndices) {
        this.disabledRendererIndices = createSet(disabledRendererIndices);
        // Invalidates because disabled renderers change which renderer each group binds to.
        invalidate();
    }

    public void setPreferredAudioLanguage(String preferredAudioLanguage) {
        this.preferredAudioLanguage = preferredAudioLanguage;
    }

    public void setPreferredSubtitleLanguage(String preferredTextLanguage) {
        this.preferredTextLanguage = preferredTextLanguage;
    }

    public void setVideoHdEnabled(boolean enabled) {
        this.isHdPlaybackEnabled = enabled;
    }
    
    public void setVideoMaxResolution(int viewWidth, int viewHeight) {
        // Gives the ads configuration the same maximum size when it exists, then replaces the
        // content configuration through setVideoFilter, which invalidates.
        if (videoConfigurationTrackFilter.getAdsConfiguration() != null) {
            videoConfigurationTrackFilter.setAdsConfiguration(new VideoFilterConfiguration.Builder(
                videoConfigurationTrackFilter.getAdsConfiguration()).maxWidth(viewWidth).maxHeight(viewHeight).get());
        }
        setVideoFilter(new VideoFilterConfiguration.Builder(
            videoConfigurationTrackFilter.getContentConfiguration()).maxWidth(viewWidth).maxHeight(viewHeight).get(), videoConfigurationTrackFilter.getAdsConfiguration());
    }
    
    /**
     * Both configurations are replaced, the ads one possibly with null, and a new selection is
     * requested.
     */
    public void setVideoFilter(VideoFilterConfiguration filterContent, VideoFilterConfiguration filterAds) {
        videoConfigurationTrackFilter.setContentConfiguration(filterContent);
        videoConfigurationTrackFilter.setAdsConfiguration(filterAds);
        invalidate();
    }

    public void addTrackFilter(TrackFilter trackFilter) {
        addTrackFilters(Collections.singleton(trackFilter));
    }

    /**
     * Appends in iteration order; a null collection is ignored.
     */
    public void addTrackFilters(Collection<? extends TrackFilter> trackFilters) {
        if (trackFilters != null) {
            this.trackFilters.addAll(trackFilters);
        }
    }

    public void addPlayerModelFilters(Collection<? extends PlayerModelFilter> modelFilters) {
        if (modelFilters != null) {
            this.playerModelFilters.addAll(modelFilters);
        }
    }

    /**
     * Takes effect at the next selection, since no invalidate is called.
     */
    public void setVideoCodecFilter(int codecFilter) {
        this.videoCodecFilter = codecFilter;
    }

    // DrmEventListener

    @Override
    public void onLicenseKeysLoaded() {
    }

    @Override
    public synchronized void onLicenseKeysChanged() {
        if (activatedModel != null) {
            List<VideoTrackQuality> updatedQualities = maybeUpdateModelWithVideoDrmStatus(activatedModel.playerModel, inputVideoFormat);
            if (updatedQualities != null) {
                Log.d(TAG, "Model is updated with DRM keys");
                if (eventListener != null) {
                    eventListener.onVideoKeyStatusChanged(updatedQualities);
                }
            }
        }
        invalidate();
    }

    @Override
    public void onLicenseLoadError(int error, int errorCode, @Nullable DownloadException exception) {
    }

    // VideoRendererListener

    @Override
    public void onVideoEnabled(DecoderCounters counters) {
    }

    @Override
    public void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    @Override
    public void onVideoInputFormatChanged(Format format) {
    }

    @Override
    public void onDroppedFrames(int count, long elapsedMs) {
        // Forwarded so the frame drop window can blocklist the playing format.
        videoFrameDropControl.onDroppedFrames(count, elapsedMs);
    }

    @Override
    public void onVideoDisabled(DecoderCounters counters) {
    }

    @Override
    public void onRenderedFirstFrame(Surface surface) {
    }

    /**
     * -1 also sets disableVideo and any other value clears it; there is no invalidate, so it
     * applies at the next selection.
     */
    public void setInitialVideoTrackGroupIndex(int initialVideoTrackGroupIndex) {
        this.initialVideoTrackGroupIndex = initialVideoTrackGroupIndex;
        this.disableVideo = initialVideoTrackGroupIndex == -1;
    }

    /**
     * Replaces any TrackMatch-based audio override; passing null disables audio rather than
     * restoring the automatic choice.
     */
    public void setAudioTrackIndexOverride(TrackIndexOverride trackIndexOverride) {
        this.audioTrackIndexOverride = trackIndexOverride;
        this.audioTrackOverride = null;
        this.disableAudio = trackIndexOverride == null;
        invalidate();
    }

    /**
     * Clears the index override; null disables subtitles, though a forced subtitle track can turn
     * them back on.
     */
    public void setSubtitleTrackOverride(@Nullable SubtitleTrack subtitleTrackOverride) {
        this.subtitleTrackOverride = subtitleTrackOverride;
        this.subtitleTrackIndexOverride = null;
        this.disableSubtitle = subtitleTrackOverride == null;
        invalidate();
    }

    /**
     * Clears the SubtitleTrack override; null disables subtitles, though a forced subtitle track
     * can turn them back on.
     */
    public void setSubtitleTrackIndexOverride(@Nullable TrackIndexOverride trackIndexOverride) {
        this.subtitleTrackIndexOverride = trackIndexOverride;
        this.subtitleTrackOverride = null;
        this.disableSubtitle = trackIndexOverride == null;
        invalidate();
    }

    /**
     * Returns the renderer that supports the group's first format best, judged by the support
     * level alone. The scan stops at the first renderer that fully handles it, an earlier renderer
     * wins among equal levels, and a renderer reporting FORMAT_UNSUPPORTED_TYPE is never chosen,
     * so null means no renderer takes the type. A renderer whose query throws is logged and
     * skipped.
     */
    public final RendererCapabilities findBestRendererCapabilities(
        RendererCapabilities[] rendererCapabilities, TrackGroup group) {
        RendererCapabilities bestRendererCapabilities = null;
        int bestSupport = RendererCapabilities.FORMAT_UNSUPPORTED_TYPE;
        RendererCapabilities bestFullMatchRendererCapabilities = null;
        for (int i = 0; i < rendererCapabilities.length; i++) {
            if (bestFullMatchRendererCapabilities != null) {
                break;
            }
            // Disabled renderers are skipped, so the group may bind to a lesser renderer or to
            // none.
            if (disabledRendererIndices != null && disabledRendererIndices.contains(i)) {
                continue;
            }
            RendererCapabilities rendererCapability = rendererCapabilities[i];
            try {
                // Only the first format is checked here; every format of the group is checked
                // later by removeByCodecSupport.
                final int support = rendererCapability.supportsFormat(group.getFormat(0)) & RendererCapabilities.FORMAT_SUPPORT_MASK;
                if (support > bestSupport) {
                    bestRendererCapabilities = rendererCapability;
                    bestSupport = support;
                }
                if (support == RendererCapabilities.FORMAT_HANDLED) {
                    bestFullMatchRendererCapabilities = rendererCapability;
                }

            } catch (ExoPlaybackException e) {
                Log.e(TAG, "Cannot determine format support: " + e.getMessage());
            }
        }
        return bestRendererCapabilities;
    }

    /**
     * Dispatches on the bound renderer's track type; an unknown type gives null, and
     * bindSupportedGroupsToRenderers then keeps no group for that renderer.
     */
    public final FormatGroup getSupportedFormatGroup(RendererCapabilities rendererCapabilities, TrackGroup group, int trackGroupIndex, boolean force) {

        FormatGroup formatGroup;
        switch (rendererCapabilities.getTrackType()) {

            case C.TRACK_TYPE_AUDIO:
                formatGroup = getSupportedAudioGroup(rendererCapabilities, group, trackGroupIndex, force);
                break;

            case C.TRACK_TYPE_VIDEO:
                formatGroup = getSupportedVideoGroup(rendererCapabilities, group, trackGroupIndex, force);
                break;

            case C.TRACK_TYPE_TEXT:
                formatGroup = getSupportedTextGroup(rendererCapabilities, group, trackGroupIndex, force);
                break;

            // Metadata renderers
            case 4:
            case 10100:
                formatGroup = getSupportedMetadataGroup(rendererCapabilities, group, trackGroupIndex, force);
                break;
            default:
                Log.w(TAG, "Not supported render type: " + rendererCapabilities.getTrackType() + ", "
                    + "track group index: " + trackGroupIndex + ", "
                    + "track type: " + group.getFormat(0).sampleMimeType);
                formatGroup = null;
                break;

        }
        return formatGroup;
    }

    /**
     * True only when HD is disabled and the format has a known size with width at least 1280 or
     * height at least 720: 1280x720 and 720x1280 are removed, 1024x576 is kept. An unset size is
     * logged and never removed.
     */
    public final boolean removeByHdOption(Format format) {
        if (format.width > 0 && format.height > 0) {
            if (!isHdPlaybackEnabled && (format.width >= 1280 || format.height >= 720)) {
                return true;
            }
        } else {
            Log.w(TAG, "Format resolution is unset, resolution filtering will not work, format = " + format.toString());
        }
        return false;
    }

    /**
     * Returns whether the format is unsupported by the renderer and whether it is decoded in hardware.
     */
    public final Pair<Boolean, Boolean> removeByCodecSupport(String trackType, Format format,
                                                        RendererCapabilities rendererCapabilities) {
        // Starts as unsupported so a throwing support query removes the format; the hardware flag
        // is then set to true.
        boolean unsupported = true;
        boolean hardwareSupport = false;
        try {
            int support = rendererCapabilities.supportsFormat(format);
            // Support levels are compared by rank: with videoCodecFilter 1 only FORMAT_HANDLED
            // passes, otherwise FORMAT_EXCEEDS_CAPABILITIES passes too, and the unsupported DRM,
            // subtype and type levels below it fail either way.
            unsupported = (videoCodecFilter == 1)
                ? (support & RendererCapabilities.FORMAT_SUPPORT_MASK) < RendererCapabilities.FORMAT_HANDLED
                : (support & RendererCapabilities.FORMAT_SUPPORT_MASK) < RendererCapabilities.FORMAT_EXCEEDS_CAPABILITIES;

            // Bit 0x8000 of the raw support flags is read as hardware decoding; it feeds the codec
            // weights in getRenditionScore.
            hardwareSupport = (support & 0x8000) == 0x8000;

        } catch (ExoPlaybackException e) {
            Log.w(TAG, getRemovalMessage(trackType, format, "Error: " + e.getMessage()));
            hardwareSupport = true;
        }
        return new Pair<>(unsupported, hardwareSupport);
    }

    /**
     * A format of unknown pixel count is never removed. With a cap of 2073600, 1920x1080 is kept
     * and 2560x1440 (3686400 pixels) is removed.
     */
    public final boolean removeByMaxResolution(Format format, int maxSupportedPixels) {
        int pixels = format.getPixelCount();
        return (pixels != Format.NO_VALUE && pixels > maxSupportedPixels);
    }

    /**
     * Builds the FormatGroup of usable video formats for one track group. Each format goes, in
     * order, through the quality preselection and the HD switch (skipped when force is true),
     * codec support and the TrackFilter chain; the first check that rejects it ORs its bit into
     * the group's filterReason and skips it. Survivors are scored and summed into the group score.
     * The viewport cap is worked out here but applied in addVideoGroupsAndSelect.
     */
    public final FormatGroup getSupportedVideoGroup(RendererCapabilities rendererCapabilities, TrackGroup group, int trackGroupIndex, boolean force) {

        List<FormatWrapper> list = new ArrayList<>();
        final Format[] formats = new Format[group.length];
        for (int i = 0; i < formats.length; i++) {
            formats[i] = group.getFormat(i);
        }

        int removalReason = 0;
        int groupType = 0;
        // Smallest pixel count among the formats that already fill the viewport; larger formats
        // are dropped when tracks are built.
        int maxVideoPixelsToRetain = Integer.MAX_VALUE;
        float totalScore = 0; // Calculate total score for rendition

        for (int i = 0; i < group.length; i++) {

            final Format format = formats[i];

            // Ads pass force as true, so preselection and the HD switch never apply to them.
            if (!force) {
                if (isIndexBlacklisted(preselectedVideoQualityIndices, i)) {
                    removalReason |= 2;
                    logRemovalMessage(2, C.TRACK_TYPE_VIDEO, format);
                    continue;
                }

                if (removeByHdOption(format)) {
                    removalReason |= 4;
                    logRemovalMessage(4, C.TRACK_TYPE_VIDEO, format);
                    continue;
                }
            }

            final Pair<Boolean, Boolean> unsupportedHardware = removeByCodecSupport(TrackTypeUtils.getExoTrackTypeString(C.TRACK_TYPE_VIDEO), format, rendererCapabilities);
            if (unsupportedHardware.first) {
                removalReason |= 0x10;
                logRemovalMessage(0x10, C.TRACK_TYPE_VIDEO, format);
                continue;
            }

            // The FilterFormat carries all formats of the group and the force flag, so a filter
            // can judge one format against its siblings.
            final FilterFormat filterFormat = new FilterFormat(format, 0, formats, force);
            int filterReason = applyTrackFilters(filterFormat);
            if (filterReason != 0) {
                removalReason |= filterReason;
                logRemovalMessage(filterReason, C.TRACK_TYPE_VIDEO, format);
                continue;
            }

            VideoFilterConfiguration conf = videoConfigurationTrackFilter.getConfiguration(force);
            // Capping needs the viewport switch on and a known video size.
            if (conf.enableViewportFilter && format.width > 0 && format.height > 0) {
                if (maxViewportWidth > 0 && maxViewportHeight > 0) {
                    Point maxVideoSizeInViewport = getMaxVideoSizeInViewport(orientationMayChange,
                        maxViewportWidth, maxViewportHeight, format.width, format.height);

                    int videoPixels = format.width * format.height;
                    // A format counts as filling the viewport when both sides reach 98% of the
                    // fitted size. With a 1920x1080 viewport, 1280x720 fits to 1920x1080 but 1280
                    // is below 1881, so it does not count; 1920x1080 does, the cap becomes
                    // 2073600, and a 3840x2160 format of the group is removed later.
                    if (format.width >= (int) (maxVideoSizeInViewport.x * 0.98F)
                        && format.height >= (int) (maxVideoSizeInViewport.y * 0.98F)
                        && videoPixels < maxVideoPixelsToRetain) {
                        maxVideoPixelsToRetain = videoPixels;
                    }
                } else {
                    // The display size is unknown, so the viewport puts no cap on the pixels.
                    maxVideoPixelsToRetain = Integer.MAX_VALUE;
                }
            }

            // The track type provider classifies the format and folds its type into the group
            // type; the score weighs that type, the codec and the hardware flag from
            // removeByCodecSupport.
            int videoType = PlayerSDK.TRACK_TYPE_PROVIDER.getTrackType(format);
            groupType = PlayerSDK.TRACK_TYPE_PROVIDER.getGroupType(groupType, videoType);
            float score = getRenditionScore(format, videoType, unsupportedHardware.second);
            totalScore += score;
            list.add(new FormatWrapper(format, i, videoType, score));

        }

        // The group score is the sum over the surviving formats and is what
        // addVideoGroupsAndSelect compares between groups.
        FormatGroup formatGroup = new FormatGroup(getGroupId(group), list, trackGroupIndex, getTrickModeIds(group), groupType, totalScore);
        formatGroup.maxVideoPixelsToRetain = maxVideoPixelsToRetain;
        formatGroup.filterReason = removalReason;
        return formatGroup;

    }

    /**
     * The DASH adaptation set that holds the first format of the group, in the period being
     * selected; null for other manifests.
     */
    @Nullable
    public final AdaptationSet findAdaptationSet(TrackGroup group) {
        // Only a DASH manifest with a valid period index can match; selectTracks sets both fields
        // before it binds groups, so the lookup uses the period being selected.
        if (!(selectionManifest instanceof DashManifest) || group.length == 0) {
            return null;
        }
        final DashManifest manifest = (DashManifest) selectionManifest;
        if (selectionPeriodIndex < 0 || selectionPeriodIndex >= manifest.getPeriodCount()) {
            return null;
        }
        // The first format's id is compared with the representation format ids of every adaptation
        // set of the period; the first hit wins.
        final String formatId = group.getFormat(0).id;
        for (AdaptationSet adaptationSet : manifest.getPeriod(selectionPeriodIndex).adaptationSets) {
            for (Representation representation : adaptationSet.representations) {
                if (Util.areEqual(representation.format.id, formatId)) {
                    return adaptationSet;
                }
            }
        }
        return null;
    }

    /**
     * The id of a group: its DASH adaptation set id, else the id of its first format.
     */
    @Nullable
    public final String getGroupId(TrackGroup group) {
        final AdaptationSet adaptationSet = findAdaptationSet(group);
        if (adaptationSet != null) {
            // The adaptation set id becomes the group id as a string, so tracks built from DASH
            // groups carry the set id.
            return String.valueOf(adaptationSet.id);
        }
        return group.length > 0 ? group.getFormat(0).id : null;
    }

    /**
     * The ids of the adaptation sets that a DASH trick mode group is for, from its trick mode
     * EssentialProperty (a comma separated list); null for other groups.
     */
    @Nullable
    public final int[] getTrickModeIds(TrackGroup group) {
        final AdaptationSet adaptationSet = findAdaptationSet(group);
        if (adaptationSet == null) {
            return null;
        }
        for (Descriptor descriptor : adaptationSet.essentialProperties) {
            if (TRICK_MODE_SCHEME_ID_URI.equals(descriptor.schemeIdUri) && descriptor.value != null) {
                // A value such as "1, 3" gives [1, 3]; one entry that is not a number makes the
                // whole property invalid and returns null. Only the first trick mode property is
                // read.
                final String[] ids = Util.split(descriptor.value, ",");
                final int[] trickModeIds = new int[ids.length];
                try {
                    for (int i = 0; i < ids.length; i++) {
                        trickModeIds[i] = Integer.parseInt(ids[i].trim());
                    }
                } catch (NumberFormatException e) {
                    Log.w(TAG, "Invalid trick mode property value: " + descriptor.value);
                    return null;
                }
                return trickModeIds;
            }
        }
        return null;
    }

    /**
     * The index of the group that a DASH group is embedded in (closed captions or event messages
     * of an adaptation set, with format ids "adaptation set id:..."), or -1.
     */
    public final int getEmbeddedTrackGroupIndex(TrackGroupArray groups, int trackGroupIndex) {
        final TrackGroup group = groups.get(trackGroupIndex);
        final String formatId = group.length > 0 ? group.getFormat(0).id : null;
        // A group that is itself an adaptation set, or whose first id has no colon or starts with
        // one, is not embedded.
        if (!(selectionManifest instanceof DashManifest) || formatId == null || formatId.indexOf(':') <= 0
                || findAdaptationSet(group) != null) {
            return C.INDEX_UNSET;
        }
        // For an id such as "5:x" the prefix is "5", which is matched below against the other
        // groups' adaptation set ids.
        final String adaptationSetId = formatId.substring(0, formatId.indexOf(':'));
        for (int i = 0; i < groups.length; i++) {
            // The group itself is skipped; the first other group whose adaptation set id equals
            // the prefix is returned.
            final AdaptationSet adaptationSet = (i == trackGroupIndex) ? null : findAdaptationSet(groups.get(i));
            if (adaptationSet != null && adaptationSetId.equals(String.valueOf(adaptationSet.id))) {
                return i;
            }
        }
        return C.INDEX_UNSET;
    }

    /**
     * The largest size that a video of the given size takes in the viewport, keeping its aspect
     * ratio. When the orientation may change, the viewport is turned to the video's orientation.
     */
    public static Point getMaxVideoSizeInViewport(boolean orientationMayChange, int viewportWidth, int viewportHeight,
                                                  int videoWidth, int videoHeight) {
        // A square video counts as portrait here. A 1080x1920 viewport with a 1920x1080 video is
        // turned to 1920x1080 when the orientation may change.
        if (orientationMayChange && ((videoWidth > videoHeight) != (viewportWidth > viewportHeight))) {
            final int width = viewportWidth;
            viewportWidth = viewportHeight;
            viewportHeight = width;
        }
        // Cross-multiplied so aspect ratios compare in integers. With a 1920x1080 viewport and a
        // 1440x1080 video, 1555200 is below 2073600, so the height fills and the width is
        // ceil(1080 * 1440 / 1080) = 1440.
        if (videoWidth * viewportHeight >= videoHeight * viewportWidth) {
            // The video is wider than the viewport: its width fills the viewport
            return new Point(viewportWidth, Util.ceilDivide(viewportWidth * videoHeight, videoWidth));
        } else {
            return new Point(Util.ceilDivide(viewportHeight * videoWidth, videoHeight), viewportHeight);
        }
    }

    public final void logRemovalMessage(int filterReason, int trackType, Format format) {
        Log.i(TAG, getRemovalMessage(TrackTypeUtils.getExoTrackTypeString(trackType), format, SdkConsts.filterReasonToString(filterReason)));
    }

    /**
     * Each filter marks the shared FilterFormat; the loop returns at the first mark, so later
     * filters never see that format. Zero means it passed.
     */
    public final int applyTrackFilters(FilterFormat filterFormat) {
        for (TrackFilter trackFilter : this.trackFilters) {
            trackFilter.filterTrack(filterFormat);
            if (filterFormat.isFiltered()) {
                return filterFormat.getFilterReason();
            }
        }
        return 0;
    }

    /**
     * Builds the audio FormatGroup. With a non-null preselection map, a group absent from it is
     * dropped whole with reason bit 2, and in a listed group only listed track indices stay; force
     * skips both checks. Every kept format must still pass removeByCodecSupport. Formats get type
     * 0 and score 1, and the group score is fixed at 1.
     */
    public final FormatGroup getSupportedAudioGroup(RendererCapabilities rendererCapabilities, TrackGroup group, int trackGroupIndex, boolean force) {

        List<FormatWrapper> list = new ArrayList<>();
        int removalReason = 0;
        if ((preselectedAudioTracks == null || preselectedAudioTracks.containsKey(trackGroupIndex)) || force) {

            for (int i = 0; i < group.length; i++) {

                final Format format = group.getFormat(i);

                if (!force) {
                    Set<Integer> set = null;
                    if (preselectedAudioTracks != null) {
                        set = preselectedAudioTracks.get(trackGroupIndex);
                    }
                    if (set != null && !set.contains(i)) {
                        removalReason |= 2;
                        Log.i(TAG, getRemovalMessage(TrackTypeUtils.getExoTrackTypeString(C.TRACK_TYPE_AUDIO), format,
                            "Track blacklisted"));
                        continue;
                    }
                }

                final Pair<Boolean, Boolean> unsupported = removeByCodecSupport(TrackTypeUtils.getExoTrackTypeString(C.TRACK_TYPE_AUDIO), format, rendererCapabilities);
                if (unsupported.first) {
                    removalReason |= 0x10;
                    Log.i(TAG, getRemovalMessage(TrackTypeUtils.getExoTrackTypeString(C.TRACK_TYPE_AUDIO), format,
                        "No codec support"));
                    continue;
                }

                list.add(new FormatWrapper(format, i, 0, 1f));
            }
        } else {
            removalReason |= 2;
            Log.i(TAG, "Audio track group blacklisted with index: " + trackGroupIndex);
        }
        FormatGroup formatGroup = new FormatGroup(getGroupId(group), list, trackGroupIndex, getTrickModeIds(group), 0, 1f); // TODO score
        formatGroup.filterReason = removalReason;
        return formatGroup;
    }

    /**
     * Builds the text FormatGroup. Without force, a track survives if its group is preselected or
     * it carries a TextTrackMetadata URL from the sideloaded set, and then only if its group's
     * index set, when there is one, lists it. With a map holding only group 0 and the URL set {u},
     * a group 3 track with URL u is kept and one without it is removed.
     */
    public final FormatGroup getSupportedTextGroup(RendererCapabilities rendererCapabilities, TrackGroup group, int trackGroupIndex, boolean force) {

        List<FormatWrapper> list = new ArrayList<>();
        int removalReason = 0;

        final boolean preselectedSubtitlesTrack = preselectedSubtitleTracks == null || preselectedSubtitleTracks.containsKey(trackGroupIndex);
        if (preselectedSubtitlesTrack || preselectedSideloadedTracksUrls != null || force) { // Sideloaded subtitles

            for (int i = 0; i < group.length; i++) {

                final Format format = group.getFormat(i);

                if (!force) {
                    boolean isSideLoadedTrack = false;
                    if (preselectedSideloadedTracksUrls != null && format.metadata != null) {
                        for (int metaDataIndex = 0; metaDataIndex < format.metadata.length(); metaDataIndex++) {
                            final Metadata.Entry metadata = format.metadata.get(metaDataIndex);
                            if (metadata instanceof TextTrackMetadata && preselectedSideloadedTracksUrls.contains(((TextTrackMetadata) metadata).url)) {
                                isSideLoadedTrack = true;
                                break;
                            }
                        }
                    }

                    Set<Integer> set = null;
                    if (preselectedSubtitleTracks != null) {
                        set = preselectedSubtitleTracks.get(trackGroupIndex);
                    }
                    if (isSideLoadedTrack || preselectedSubtitlesTrack) {
                        if (set != null && !set.contains(i)) {
                            removalReason |= 2;
                            Log.i(TAG, getRemovalMessage(TrackTypeUtils.getExoTrackTypeString(C.TRACK_TYPE_TEXT), format,
                                "Track blacklisted"));
                            continue;
                        }
                    } else {
                        removalReason |= 2;
                        Log.i(TAG, getRemovalMessage(TrackTypeUtils.getExoTrackTypeString(C.TRACK_TYPE_TEXT), format,
                            "Track blacklisted"));
                        continue;
                    }
                }

                final Pair<Boolean, Boolean> unsupported = removeByCodecSupport(TrackTypeUtils.getExoTrackTypeString(C.TRACK_TYPE_TEXT), format, rendererCapabilities);
                if (unsupported.first) {
                    removalReason |= 0x10;
                    Log.i(TAG, getRemovalMessage(TrackTypeUtils.getExoTrackTypeString(C.TRACK_TYPE_TEXT), format,
                        "No codec support"));
                    continue;
                }

                list.add(new FormatWrapper(format, i, 0, 1f));
            }
        } else {
            removalReason |= 2;
            Log.i(TAG, "Subtitle track group blacklisted with index: " + trackGroupIndex);
        }
        FormatGroup formatGroup = new FormatGroup(getGroupId(group), list, trackGroupIndex, getTrickModeIds(group), 0, 1f); // TODO score
        formatGroup.filterReason = removalReason;
        return formatGroup;
    }

    /**
     * Metadata groups skip every filter: each format is kept with type 4 and score 1, and
     * filterReason is 0.
     */
    public final FormatGroup getSupportedMetadataGroup(RendererCapabilities rendererCapabilities, TrackGroup group,
                                                  int trackGroupIndex, boolean force) {
        List<FormatWrapper> list = new ArrayList<>();
        for (int i = 0; i < group.length; i++) {
            final Format format = group.getFormat(i);
            list.add(new FormatWrapper(format, i, 4, 1f));
        }
        FormatGroup formatGroup = new FormatGroup(getGroupId(group), list, trackGroupIndex, getTrickModeIds(group), 4, 1f);
        formatGroup.filterReason = 0;
        return formatGroup;
    }

    /**
     * Binds each non-empty group to the renderer from findBestRendererCapabilities and collects
     * the filtered FormatGroups per renderer in group order; selectTracks then looks up each entry
     * of the same capabilities array. A group with no renderer is reported through
     * onNoRendererFound, and an empty group is only logged.
     */
    public final Map<RendererCapabilities, List<FormatGroup>> bindSupportedGroupsToRenderers(RendererCapabilities[] rendererCapabilities,
                                                                                        TrackGroupArray groups,
                                                                                        boolean force) {
        Map<RendererCapabilities, List<FormatGroup>> formatGroupsMap = new HashMap<>();
        for (int i = 0; i < groups.length; i++) {

            final TrackGroup group = groups.get(i);
            if (group.length > 0) {
                RendererCapabilities rendererCapability = findBestRendererCapabilities(rendererCapabilities, group);
                if (rendererCapability != null) {

                    FormatGroup formatGroup = getSupportedFormatGroup(rendererCapability, group, i, force);
                    if (formatGroup != null) {
                        List<FormatGroup> formatGroups = formatGroupsMap.get(rendererCapability);
                        if (formatGroups == null) {
                            formatGroups = new ArrayList<>();
                            formatGroupsMap.put(rendererCapability, formatGroups);
                        }
                        formatGroups.add(formatGroup);
                    }

                } else {
                    String type = group.getFormat(0).sampleMimeType;
                    Log.w(TAG, "Unsupported track group with index: " + i + ", type: " + type);
                    if (eventListener != null) {
                        // The media type comes from the first format's MIME type: 0 video, 1
                        // audio, 2 subtitle and 3 for anything else.
                        eventListener.onNoRendererFound(getMediaType(MimeTypes.getTrackType(type)));
                    }
                }
            } else {
                Log.w(TAG, "Empty track group with index: " + i);
            }
        }
        return formatGroupsMap;
    }

    public void setTrickplayConfiguration(TrickplayConfiguration trickplayConfiguration) {
        boolean changed = this.trickplayConfiguration != trickplayConfiguration;
        // A different reference counts as a change unless both are non-null and their bitrate cap,
        // trick play preference and trick play track all match. An equal copy therefore keeps the
        // current selection, while null to non-null always invalidates.
        if (changed && this.trickplayConfiguration != null && trickplayConfiguration != null) {
            changed =
                this.trickplayConfiguration.maxTrackBitrate != trickplayConfiguration.maxTrackBitrate ||
                this.trickplayConfiguration.preferTrickPlayTracks != trickplayConfiguration.preferTrickPlayTracks ||
                this.trickplayConfiguration.trickplayTrack != trickplayConfiguration.trickplayTrack;
        }
        this.trickplayConfiguration = trickplayConfiguration;
        if (changed) {
            invalidate();
        }
    }

    // Track selections

    public final Pair<VideoTrackSelection, Integer> addVideoGroupsAndSelect(ModelSelection model, List<FormatGroup> formatGroups, TrackGroupArray groups) {
        // Tracks without any enabled quality
        Set<VideoTrack> lowPrivilegeLicenseTracks = new HashSet<>();
        // Turns video FormatGroups into model tracks and returns the adaptive selection with the
        // ORed removal reasons. Each group yields up to two tracks, a default one and a trick play
        // one split by ROLE_FLAG_TRICK_PLAY, with qualities above the viewport cap removed under
        // bit 8. Every track enters the model, but a default track whose group has no DRM-enabled
        // quality cannot be picked. The choice is the override match, then the initial group
        // index, then the best group score; a linked trick play track may replace it.
        Map<VideoTrack, FormatGroup> tracks = new LinkedHashMap<>();

        int reason = 0;
        for (FormatGroup formatGroup : formatGroups) {

            // Collect qualities
            MutableVideoTrack defaultTrack = null;
            MutableVideoTrack trickPlayTrack = null;
            boolean hasEnabledQuality = false;
            for (FormatWrapper wrapper : formatGroup.formatWrapperList) {
                if (!removeByMaxResolution(wrapper.format, formatGroup.maxVideoPixelsToRetain)) {
                    VideoTrackQuality quality = new VideoTrackQuality(wrapper.format);
                    quality.setOriginalGroupIndex(formatGroup.trackGroupIndex);
                    quality.setOriginalTrackIndex(wrapper.trackIndex);
                    quality.setDrm(getDrm(wrapper.format, 0));

                    KeyStatus keyStatus = null;
                    if (quality.getDrm() != null && playerInfoProvider != null) {
                        // The input format is passed only when its id matches this quality, so the
                        // provider sees the format actually being decoded for it.
                        Format format = (inputVideoFormat != null && inputVideoFormat.id != null && inputVideoFormat.id.equals(quality.getId()))
                            ? inputVideoFormat : null;
                        keyStatus = playerInfoProvider.getDrmKeyStatus(quality, format);
                    }

                    quality.setDrmKeyStatus(keyStatus);
                    // Once any quality of the group is not disabled by its key status, the flag
                    // stays set.
                    if (!hasEnabledQuality) {
                        hasEnabledQuality = !DrmUtils.isDisabled(quality.getDrmKeyStatus());
                    }

                    int groupIndex = formatGroup.trackGroupIndex;
                    if ((wrapper.format.roleFlags & C.ROLE_FLAG_TRICK_PLAY) == 0) {
                        if (defaultTrack == null) {
                            defaultTrack = new MutableVideoTrack();
                            defaultTrack.setOriginalGroupIndex(groupIndex);
                            defaultTrack.setTrickModeIds(formatGroup.trickModeIds);
                            defaultTrack.setId(formatGroup.id);
                        }
                        defaultTrack.addQuality(quality);
                    } else {
                        if (trickPlayTrack == null) {
                            // The offset keeps both tracks' indices distinct in the model and is
                            // subtracted again before groups.get is called.
                            if (defaultTrack != null && defaultTrack.getOriginalGroupIndex() == groupIndex) {
                                // A regular and a trick play track share the same group,
                                // so the trick play track gets an offset index
                                groupIndex +=  10000;
                            }
                            trickPlayTrack = new MutableVideoTrack();
                            trickPlayTrack.setOriginalGroupIndex(groupIndex);
                            trickPlayTrack.setTrickModeIds(formatGroup.trickModeIds);
                            trickPlayTrack.setId(formatGroup.id);
                        }
                        trickPlayTrack.addQuality(quality);
                    }
                } else {
                    Log.i(TAG, getRemovalMessage(TrackTypeUtils.getExoTrackTypeString(C.TRACK_TYPE_VIDEO), wrapper.format,
                        "Larger than screen size. Video pixels > Max pixels: %d > %d. Max viewport size W x H: %d x %d",
                        wrapper.format.getPixelCount(), formatGroup.maxVideoPixelsToRetain, maxViewportWidth, maxViewportHeight));
                    reason |= 8;
                }
            }
            if (defaultTrack != null && trickPlayTrack != null) {
                // Within one group, the trick play track is linked to its default track by group
                // index, which the hasTrickModeId check below relies on.
                trickPlayTrack.setTrickModeIds(new int[]{defaultTrack.getOriginalGroupIndex()});
            }

            if (defaultTrack != null && defaultTrack.getQualities().size() > 0) {
                tracks.put(defaultTrack, formatGroup);
                // Only default tracks are marked, and only when no quality of the whole group,
                // trick play ones included, is enabled.
                if (!hasEnabledQuality) {
                    Log.i(TAG, "Video track with no enabled qualities, id = " + defaultTrack.getId());
                    lowPrivilegeLicenseTracks.add(defaultTrack);
                }
            }
            if (trickPlayTrack != null && trickPlayTrack.getQualities().size() > 0) {
                tracks.put(trickPlayTrack, formatGroup);
            }

            reason |= formatGroup.filterReason;
        }

        final int originalGroupsCount = tracks.size();
        // Filters remove entries through the key set view, which removes them from the map as
        // well.
        for (PlayerModelFilter filter : playerModelFilters) {
            filter.filterVideoTracks(tracks.keySet());
        }
        if (originalGroupsCount != tracks.size()) {
            reason |= 0x400;
        }

        float bestScore = 0;
        VideoTrack bestVideoTrack = null;
        VideoTrack initialVideoTrack  = null;
        for (Map.Entry<VideoTrack, FormatGroup> entry : tracks.entrySet()) {
            VideoTrack videoTrack = entry.getKey();
            // We need to have at least one enabled quality to select the video track
            if (!lowPrivilegeLicenseTracks.contains(videoTrack)) {
                FormatGroup group = entry.getValue();
                // A score must be strictly above the current best, which starts at 0, so the first
                // of equally scored groups wins and a group scoring 0 or less is never best;
                // tracks for which isTrickModeTrack is true are skipped.
                if (bestScore < group.score && !videoTrack.isTrickModeTrack()) {
                    bestScore = group.score;
                    bestVideoTrack = videoTrack;
                }
                // Found only when the index is 0 or more and the track is not low privilege.
                if (initialVideoTrackGroupIndex >= 0 && videoTrack.getOriginalGroupIndex() == initialVideoTrackGroupIndex) {
                    initialVideoTrack = videoTrack;
                }
            }
            // Low privilege tracks are still added, so the model lists them although they cannot
            // be selected here.
            model.playerModel.addVideoTrack(videoTrack);
        }

        VideoTrackSelection videoSelection = null;
        // With video disabled the model keeps its tracks, while selectedVideoTrack and the
        // selection stay null.
        if (!disableVideo) {
            if (!model.isAd) {
                VideoTrack overrideMatch = null;
                if (videoTrackOverride != null) {
                    overrideMatch = TrackMatch.getBestVideoTrackMatch(model.playerModel.getVideoTracks(), videoTrackOverride);
                }
                // An override matching only a low privilege track is ignored, falling back to the
                // initial group index and then the best score.
                if (overrideMatch != null && !lowPrivilegeLicenseTracks.contains(overrideMatch)) {
                    bestVideoTrack = overrideMatch;
                } else if (initialVideoTrackGroupIndex != -2 && initialVideoTrack != null) {
                    bestVideoTrack = initialVideoTrack;
                }


                boolean preferTrickPlayTracks = trickplayConfiguration != null && trickplayConfiguration.preferTrickPlayTracks;
                VideoTrack trickPlay = null;
                VideoTrack trickPlayAnyVideo = null;
                for (Map.Entry<VideoTrack, FormatGroup> entry : tracks.entrySet()) {
                    VideoTrack videoTrack = entry.getKey();
                    if (videoTrack.isTrickModeTrack()) {
                        if (trickPlayAnyVideo == null) {
                            trickPlayAnyVideo = videoTrack;
                        }
                        // A trick play track is linked when its trick mode ids include the chosen
                        // track's group index; the loop stops at the first linked one, which
                        // becomes the model's trick play track even when trick play is not
                        // preferred.
                        if (bestVideoTrack != null && videoTrack.hasTrickModeId(bestVideoTrack.getOriginalGroupIndex())) {
                            if (preferTrickPlayTracks) {
                                trickPlay = videoTrack;
                                Log.d(TAG, "Selected trick play track referencing main video");
                            }
                            model.selectedTrickPlayTrack = videoTrack;
                            break;
                        }
                    }
                }
                if (preferTrickPlayTracks && trickPlay == null) {
                    Log.d(TAG, "No trick play track referencing main video found");
                    // Without a linked track, the first trick play track is used only when the
                    // configuration forces unreferenced tracks.
                    if (trickplayConfiguration.forceUnreferencedTrickPlayTracks && trickPlayAnyVideo != null) {
                        // Force to first and only available, else the content will not play
                        Log.d(TAG, "Force select trick play track");
                        trickPlay = trickPlayAnyVideo;
                    }
                }
                // Otherwise the model still records the first trick play track, so it names one
                // whenever one exists.
                if (model.selectedTrickPlayTrack == null && trickPlayAnyVideo != null) {
                    model.selectedTrickPlayTrack = trickPlayAnyVideo;
                }

                // A preferred trick play track replaces the main video as the selected track.
                if (trickPlay != null) {
                    model.selectedVideoTrack = trickPlay;
                } else {
                    model.selectedVideoTrack = bestVideoTrack;
                }
            } else {
                // Ads take the best scoring track only, ignoring overrides, the initial index and
                // trick play.
                model.selectedVideoTrack = bestVideoTrack;
            }

            if (model.selectedVideoTrack != null && model.selectedVideoTrack.getQualities().size() > 0) {
                List<VideoTrackQuality>  validQualities = model.selectedVideoTrack.getQualities();
                List<Integer> availableQualities = new ArrayList<>();
                for (VideoTrackQuality quality : validQualities) {

                    // A quality is offered to the adaptive selection only when DrmUtils does not
                    // disable it for its DRM and key status; the factory gets the original track
                    // indices.
                    final boolean disabled = DrmUtils.isDisabled(quality.getDrm(), quality.getDrmKeyStatus());
                    if (quality.getDrm() != null) {
                        Log.d(TAG, ((disabled) ? "Disabled" : "Enabled") + " video track id = " + quality.getId() + ", key = " + quality.getDrmKeyStatus());
                    }
                    if (!disabled) {
                        availableQualities.add(quality.getOriginalTrackIndex());
                    }
                }
                // If every quality is disabled, no video selection is made, though the track stays
                // selected in the model.
                if (!availableQualities.isEmpty()) {

                    int originalGroupIndex = model.selectedVideoTrack.getOriginalGroupIndex();
                    // Remove the trick play offset
                    if (originalGroupIndex >= 10000) {
                        originalGroupIndex -= 10000;
                    }

                    // The group comes from the full TrackGroupArray, since FormatGroup indices
                    // index into it.
                    videoSelection = videoTrackSelectionFactory.createTrackSelection(
                        groups.get(originalGroupIndex),
                        Ints.toArray(availableQualities));
                } else {
                    Log.d(TAG, "No video tracks are available for selection");
                }
            }
        }

        return new Pair<>(videoSelection, reason);
    }

    /**
     * Turns audio FormatGroups into model tracks, one per format with its DRM resolved as audio,
     * and picks a single fixed track. The ORed filter reasons, plus 0x400 when model filters
     * removed tracks, are returned with the selection.
     */
    public final Pair<ExoTrackSelection, Integer> addAudioGroupsAndSelect(ModelSelection model, List<FormatGroup> formatGroups, TrackGroupArray groups) {
        List<AudioTrack> tracks = new LinkedList<>();
        int filterReason = 0;
        // Collect qualities
        for (FormatGroup formatGroup : formatGroups) {
            for (FormatWrapper wrapper : formatGroup.formatWrapperList) {
                final AudioTrack audioTrack = new AudioTrack(-1, wrapper.format);
                audioTrack.setOriginalGroupIndex(formatGroup.trackGroupIndex);
                audioTrack.setOriginalTrackIndex(wrapper.trackIndex);
                audioTrack.setDrm(getDrm(wrapper.format, 1));
                tracks.add(audioTrack);
            }
            filterReason |= formatGroup.filterReason;
        }
        final int originalGroupsCount = tracks.size();
        for (PlayerModelFilter filter : playerModelFilters) {
            filter.filterAudioTracks(tracks);
        }
        if (originalGroupsCount != tracks.size()) {
            filterReason |= 0x400;
        }

        AudioTrack defaultTrack = null;
        AudioTrack preferredLanguageTrack = null;

        AudioTrack overrideMatch = null;
        for (AudioTrack audioTrack : tracks) {
            if (audioTrackIndexOverride != null &&
                audioTrackIndexOverride.trackGroupIndex == audioTrack.getOriginalGroupIndex() &&
                audioTrackIndexOverride.trackIndex == audioTrack.getOriginalTrackIndex()) {
                overrideMatch = audioTrack;
            }

            boolean isDefault = (audioTrack.getSelectionFlags() & C.SELECTION_FLAG_DEFAULT) != 0;
            boolean preferredLanguage;
            // The preference matches when its normalized form equals the track language, or else
            // when its lowercase form does; a null preference matches nothing.
            String userLanguage = Util.normalizeLanguageCode(preferredAudioLanguage);
            if (userLanguage != null && userLanguage.equals(audioTrack.getLanguage())) {
                preferredLanguage = true;
            } else {
                preferredLanguage = preferredAudioLanguage != null && preferredAudioLanguage.toLowerCase().equals(audioTrack.getLanguage());
            }

            // The first track flagged SELECTION_FLAG_DEFAULT and the first in the preferred
            // language are kept; later ones do not replace them.
            if (defaultTrack == null && isDefault) {
                defaultTrack = audioTrack;
            }
            if (preferredLanguageTrack == null && preferredLanguage) {
                preferredLanguageTrack = audioTrack;
            }
            model.playerModel.addAudioTrack(audioTrack);
        }

        ExoTrackSelection audioSelection = null;
        if (!disableAudio) {
            // Audio is selected only when there is no trick play configuration or it keeps audio
            // enabled.
            if ((trickplayConfiguration == null || trickplayConfiguration.keepAudioEnabled)) {
                if (!model.isAd) {
                    // Content periods choose in this order: TrackMatch override, exact index
                    // override, preferred language, default flag, first track. An index override
                    // that matched no track leaves no audio selected.
                    if (audioTrackOverride != null) {
                        model.selectedAudioTrack = TrackMatch.getBestAudioTrackMatch(model.playerModel.getAudioTracks(), audioTrackOverride);
                    } else if (audioTrackIndexOverride != null) {
                        model.selectedAudioTrack = overrideMatch;
                    } else if (preferredLanguageTrack != null) {
                        model.selectedAudioTrack = preferredLanguageTrack;
                    } else if (defaultTrack != null) {
                        model.selectedAudioTrack = defaultTrack;
                    } else if (model.playerModel.getAudioTracks().size() > 0) {
                        model.selectedAudioTrack = model.playerModel.getAudioTracks().get(0);
                    }
                } else {
                    // On ads we dont want to have override
                    if (defaultTrack != null) {
                        // Ads ignore overrides and language: the default track first, else the
                        // first track.
                        model.selectedAudioTrack = defaultTrack;
                    } else if (model.playerModel.getAudioTracks().size() > 0) {
                        model.selectedAudioTrack = model.playerModel.getAudioTracks().get(0);
                    }
                }
                if (model.selectedAudioTrack != null) {
                    // A FixedTrackSelection with SELECTION_REASON_MANUAL, which selectTracks
                    // copies into audioSelectionReason.
                    audioSelection = new FixedTrackSelection(groups.get(model.selectedAudioTrack.getOriginalGroupIndex()),
                        model.selectedAudioTrack.getOriginalTrackIndex(), TrackSelection.TYPE_UNSET, C.SELECTION_REASON_MANUAL, null);
                }
            }
        }
        return new Pair<>(audioSelection, filterReason);
    }

    /**
     * Builds model subtitle tracks, one per format, each linked to the group it is embedded in,
     * and picks one fixed text selection. Sideloaded tracks are recognised by a TextTrackMetadata
     * entry whose URL and name are copied; the sideloaded mark stops onSelectionActivated from
     * looking up their URL.
     */
    public final Pair<ExoTrackSelection, Integer> addTextGroupsAndSelect(ModelSelection model, List<FormatGroup> formatGroups, TrackGroupArray groups) {
        List<SubtitleTrack> tracks = new ArrayList<>();
        int filterReason = 0;
        // Collect qualities
        for (FormatGroup formatGroup : formatGroups) {
            for (FormatWrapper wrapper : formatGroup.formatWrapperList) {
                SubtitleTrack subtitleTrack = new SubtitleTrack(wrapper.format);
                subtitleTrack.setOriginalGroupIndex(formatGroup.trackGroupIndex);
                subtitleTrack.setOriginalTrackIndex(wrapper.trackIndex);
                // From the DASH format ids; C.INDEX_UNSET when the group is not embedded in
                // another.
                subtitleTrack.setEmbeddedTrackGroupIndex(getEmbeddedTrackGroupIndex(groups, formatGroup.trackGroupIndex));

                if (wrapper.format.metadata != null) {
                    for (int metaDataIndex = 0; metaDataIndex < wrapper.format.metadata.length(); metaDataIndex++) {
                        final Metadata.Entry metadata = wrapper.format.metadata.get(metaDataIndex);
                        if (metadata instanceof TextTrackMetadata) {
                            if (((TextTrackMetadata) metadata).url != null) {
                                subtitleTrack.setUrl(((TextTrackMetadata) metadata).url);
                            }
                            if (((TextTrackMetadata) metadata).name != null) {
                                subtitleTrack.setName(((TextTrackMetadata) metadata).name);
                            }
                            subtitleTrack.setSideloaded(true);
                            break;
                        }
                    }
                }

                tracks.add(subtitleTrack);
            }
            filterReason |= formatGroup.filterReason;
        }
        final int originalGroupsCount = tracks.size();
        for (PlayerModelFilter filter : playerModelFilters) {
            filter.filterSubtitleTracks(tracks);
        }
        if (originalGroupsCount != tracks.size()) {
            filterReason |= 0x400;
        }

        SubtitleTrack defaultTrack = null;
        SubtitleTrack preferredLanguageTrack = null;

        SubtitleTrack overrideMatch = null;
        for (SubtitleTrack subtitleTrack : tracks) {
            if (subtitleTrackIndexOverride != null &&
                subtitleTrackIndexOverride.trackGroupIndex == subtitleTrack.getOriginalGroupIndex() &&
                subtitleTrackIndexOverride.trackIndex == subtitleTrack.getOriginalTrackIndex()) {
                overrideMatch = subtitleTrack;
            }

            final Format format = subtitleTrack.getFormat();
            boolean isDefault = (format.selectionFlags & C.SELECTION_FLAG_DEFAULT) != 0;
            boolean preferredLanguage;
            String userLanguage = Util.normalizeLanguageCode(preferredTextLanguage);
            if (userLanguage != null && userLanguage.equals(format.language)) {
                preferredLanguage = true;
            } else {
                preferredLanguage = preferredTextLanguage != null && preferredTextLanguage.toLowerCase().equals(format.language);
            }

            if (defaultTrack == null && isDefault) {
                defaultTrack = subtitleTrack;
            }
            if (preferredLanguageTrack == null && preferredLanguage) {
                preferredLanguageTrack = subtitleTrack;
            }

            // Flags must equal SELECTION_FLAG_FORCED exactly; a track flagged default as well is
            // taken by the default check above and leaves disableSubtitle unchanged. Clearing the
            // field lasts beyond this call.
            if (defaultTrack == null && format.selectionFlags == C.SELECTION_FLAG_FORCED) {
                defaultTrack = subtitleTrack;
                // Forced subtitles are selected even if subtitles are disabled
                disableSubtitle = false;
            }
            model.playerModel.addSubtitleTrack(subtitleTrack);
        }

        ExoTrackSelection textSelection = null;
        // Content periods choose the override match, the index override match, the preferred
        // language, the default or forced track, and then the first track only when
        // PlayerSDK.ENABLE_TEXT_WITH_NO_PREFERRED_LANGUAGE is set.
        if (!disableSubtitle) {
            if (!model.isAd) {
                if (subtitleTrackOverride != null) {
                    model.selectedSubtitleTrack = TrackMatch.getBestSubtitleTrackMatch(model.playerModel.getSubtitleTracks(),
                        subtitleTrackOverride);
                } else if (subtitleTrackIndexOverride != null) {
                    model.selectedSubtitleTrack = overrideMatch;
                } else if (preferredLanguageTrack != null) {
                    model.selectedSubtitleTrack = preferredLanguageTrack;
                } else if (defaultTrack != null) {
                    model.selectedSubtitleTrack = defaultTrack;
                } else {
                    if (PlayerSDK.ENABLE_TEXT_WITH_NO_PREFERRED_LANGUAGE) {
                        if (model.playerModel.getSubtitleTracks().size() > 0) {
                            model.selectedSubtitleTrack = model.playerModel.getSubtitleTracks().get(0);
                        }
                    }
                }
            } else {
                // On ads we dont want to have override
                if (defaultTrack != null) {
                    // Ads take the default track, else the first track, even with no preferred
                    // language.
                    model.selectedSubtitleTrack = defaultTrack;
                } else if (model.playerModel.getSubtitleTracks().size() > 0) {
                    model.selectedSubtitleTrack = model.playerModel.getSubtitleTracks().get(0);
                }
            }
            if (model.selectedSubtitleTrack != null) {
                textSelection = new FixedTrackSelection(groups.get(model.selectedSubtitleTrack.getOriginalGroupIndex()),
                    model.selectedSubtitleTrack.getOriginalTrackIndex(), TrackSelection.TYPE_UNSET, C.SELECTION_REASON_MANUAL, null);
            }
        }
        return new Pair<>(textSelection, filterReason);
    }

    /**
     * Selects the first format of the first metadata group and returns that group's filter reason;
     * other groups and formats stay unselected.
     */
    public final Pair<ExoTrackSelection, Integer> addMetadataGroupsAndSelect(ModelSelection model, List<FormatGroup> formatGroups, TrackGroupArray groups) {
        int groupSize = formatGroups.size();
        FixedTrackSelection selection = null;
        int reason = 0;
        if (groupSize > 0) {
            final FormatGroup formatGroup = formatGroups.get(0);
            if (formatGroup.formatWrapperList.size() > 0) {
                final FormatWrapper wrapper = formatGroup.formatWrapperList.get(0);
                selection = new FixedTrackSelection(
                    groups.get(formatGroup.trackGroupIndex),
                    wrapper.trackIndex, TrackSelection.TYPE_UNSET, C.SELECTION_REASON_MANUAL, null);
            }
            reason = formatGroup.filterReason;
        }
        return new Pair<ExoTrackSelection, Integer>(selection, reason);
    }

    // mediaType: 0 for video, 1 for audio
    @Nullable
    public final Drm getDrm(Format f, int mediaType) {
        // mediaType 0 resolves the video DRM and 1 the audio DRM; the format must carry DRM init
        // data with a scheme type or scheme data, otherwise null is returned.
        Drm selected = null;
        DrmConfiguration drmConfig = playerConfig != null ? playerConfig.drmConfiguration : null;
        if (drmConfig != null && f.drmInitData != null && (f.drmInitData.schemeType != null || f.drmInitData.schemeDataCount > 0)) {
            if (mediaType == 1) {
                selected = drmConfig.resolvedAudioDrm();
            } else if (mediaType == 0) {
                selected = drmConfig.resolvedDrm();
            }
        }
        return selected;
    }

    /**
     * Builds one selection and one configuration per renderer for the period in id. It resolves
     * the period's manifest, binds groups with force set for ads, runs the matching
     * add...GroupsAndSelect per renderer type, reports unsupported content, decides tunneling,
     * then calls onTrackSelection and returns the ModelSelection as the result's info.
     */
    @Override
    public TrackSelectorResult selectTracks(RendererCapabilities[] rendererCapabilities, TrackGroupArray groups, MediaSource.MediaPeriodId id,
                                            Timeline timeline) throws ExoPlaybackException {
        Log.d(TAG, "Select tracks");
        // The manifest of the window that holds the period, and the period's index in it
        Object manifest = null;
        // Reset first, so a period missing from the timeline leaves no stale index for
        // findAdaptationSet.
        selectionPeriodIndex = C.INDEX_UNSET;
        final int periodIndex = timeline.getIndexOfPeriod(id.periodUid);
        if (periodIndex != C.INDEX_UNSET) {
            final Timeline.Window window = timeline.getWindow(timeline.getPeriod(periodIndex, new Timeline.Period()).windowIndex, new Timeline.Window());
            manifest = window.manifest;
            // Made relative to the window to follow the period order of its manifest: for a window
            // whose first period is 3, timeline period 5 is manifest period 2.
            selectionPeriodIndex = periodIndex - window.firstPeriodIndex;
        }
        // Must be set before bindSupportedGroupsToRenderers, whose group ids and trick mode ids
        // are read from this manifest.
        selectionManifest = manifest;
        ModelSelection model = new ModelSelection();
        model.uid = id.periodUid;
        model.isAd = id.isAd();
        model.timeline = timeline;
        model.manifest = manifest;

        ExoTrackSelection[] selections = new ExoTrackSelection[rendererCapabilities.length];

        // Ad periods force filtering, so preselection and the HD switch apply only to content.
        final Map<RendererCapabilities, List<FormatGroup>> formatGroupsMap = bindSupportedGroupsToRenderers(rendererCapabilities,
            groups, id.isAd());

        // Starts from the config, is cleared when a second tunneling renderer of one type appears,
        // and at the end also needs a video renderer.
        boolean enableTunneling = playerConfig != null && playerConfig.enableTunneling;
        final boolean enableTunnelingWithNoAudio = playerConfig != null && playerConfig.enableTunnelingWithoutAudio;
        int mainAudioRenderIndex = C.INDEX_UNSET;
        int mainVideoRenderIndex = C.INDEX_UNSET;

        for (int i = 0; i < rendererCapabilities.length; i++) {
            RendererCapabilities rendererCapability = rendererCapabilities[i];
            ExoTrackSelection trackSelection = null;
            if (formatGroupsMap.containsKey(rendererCapability)) {

                List<FormatGroup> groupList = formatGroupsMap.get(rendererCapability);
                switch (rendererCapability.getTrackType()) {
                    case C.TRACK_TYPE_AUDIO:
                        Pair<ExoTrackSelection, Integer> pair = addAudioGroupsAndSelect(model, groupList, groups);
                        trackSelection = pair.first;
                        if (trackSelection != null) {
                            model.audioSelectionReason = trackSelection.getSelectionReason();
                        }
                        // The first audio renderer whose selection supports tunneling for every
                        // format becomes the main one; a second such renderer turns tunneling off
                        // and leaves the switch early.
                        if (playerConfig != null && playerConfig.enableTunneling) {
                            if (rendererSupportsTunneling(trackSelection, rendererCapability)) {
                                if (mainAudioRenderIndex == -1) {
                                    mainAudioRenderIndex = i;
                                } else {
                                    // Only one renderer per type is supported whilst tunneling
                                    enableTunneling = false;
                                    break;
                                }
                            }
                        }
                        // Media type audio
                        if (eventListener != null && model.playerModel.getAudioTracks().size() == 0 && groupList.size() > 0) {
                            eventListener.onUnsupportedContent(1, pair.second);
                        }
                        break;

                    case C.TRACK_TYPE_VIDEO: {
                        Pair<VideoTrackSelection, Integer> videoPair = addVideoGroupsAndSelect(model, groupList, groups);
                        model.videoSelection = videoPair.first;
                        trackSelection = model.videoSelection;

                        if (playerConfig != null && playerConfig.enableTunneling) {
                            if (rendererSupportsTunneling(trackSelection, rendererCapability)) {
                                if (mainVideoRenderIndex == -1) {
                                    mainVideoRenderIndex = i;
                                } else {
                                    // Only one renderer per type is supported whilst tunneling
                                    enableTunneling = false;
                                    break;
                                }
                            }
                        }

                        // Media type video
                        if (eventListener != null && model.playerModel.getVideoTracks().size() == 0 && groupList.size() > 0) {
                            eventListener.onUnsupportedContent(0, videoPair.second);
                        }
                        break;
                    }

                    case C.TRACK_TYPE_TEXT:
                        pair = addTextGroupsAndSelect(model, groupList, groups);
                        trackSelection = pair.first;
                        if (trackSelection != null) {
                            model.textSelectionReason = trackSelection.getSelectionReason();
                        }
                        // Media type subtitle
                        if (eventListener != null && model.playerModel.getSubtitleTracks().size() == 0 && groupList.size() > 0) {
                            eventListener.onUnsupportedContent(2, pair.second);
                        }
                        break;
                    case 4:
                        pair = addMetadataGroupsAndSelect(model, groupList, groups);
                        trackSelection = pair.first;
                        break;
                }
            } else {
                Log.i(TAG, "No tracks found for renderer: " + TrackTypeUtils.getExoTrackTypeString(rendererCapability.getTrackType()));
            }

            if (trackSelection == null) {
                Log.d(TAG, "No track selection created for renderer: " + TrackTypeUtils.getExoTrackTypeString(rendererCapability.getTrackType()));
            } else if (rendererCapability.getTrackType() == C.TRACK_TYPE_TEXT) {
                Log.w(TAG, "The playback will not be blocked whilst the subtitles are loading");
            }

            selections[i] = trackSelection;
        }

        // Tunneling needs a main video renderer and either a main audio renderer or permission to
        // tunnel without audio.
        enableTunneling = enableTunneling & (
            ((mainAudioRenderIndex != -1 || enableTunnelingWithNoAudio)) && mainVideoRenderIndex != -1);

        TrackSelectionArray trackSelections = new TrackSelectionArray(selections);

        // Main configuration output
        RendererConfiguration[] output = new RendererConfiguration[rendererCapabilities.length];
        boolean[] flag = new boolean[rendererCapabilities.length];

        if (enableTunneling) {
            // The session id is created once and reused by later selections that enable tunneling.
            if (tunnelingAudioSessionId == C.AUDIO_SESSION_ID_UNSET) {
                tunnelingAudioSessionId = C.generateAudioSessionIdV21(PlayerSDK.getContext());
            } // otherwise the previous session id is reused

        } else if (enableTunneling) {
            Log.w(TAG, "Tunneling is only supported on API >= 21!");
            enableTunneling = false;
        }

        if (playerConfig != null && playerConfig.enableTunneling) {
            Log.i(TAG, "Enabled tunneling support: " + enableTunneling
                + ", video renderer " + ((mainVideoRenderIndex != -1) ? "found" : "not found")
                + ", audio renderer " + ((mainAudioRenderIndex != -1) ? "found" : "not found"));

            if (!enableTunneling && eventListener != null) {
                // No video renderer gives NO_VIDEO_CODEC and a required but missing audio renderer
                // gives NO_AUDIO_CODEC; otherwise the reason is null, as when a second renderer of
                // one type turned tunneling off.
                final TunnelingException.Reason reason = (mainVideoRenderIndex == -1)
                    ? TunnelingException.Reason.NO_VIDEO_CODEC
                    : ((mainAudioRenderIndex == -1 && !enableTunnelingWithNoAudio) ? TunnelingException.Reason.NO_AUDIO_CODEC : null);
                eventListener.onTunnelingError(TunnelingException.create(reason, "Tunneling is disabled"));
            }
        }

        for (int i = 0; i < rendererCapabilities.length; i++) {
            // Renderers without a selection get a null configuration, which ExoPlayer treats as
            // disabled; the two main renderers get tunneling and all others the default
            // configuration.
            flag[i] = selections[i] != null;
            if (!flag[i]) {
                output[i] = null;
                continue;
            }
            if (enableTunneling && (i == mainAudioRenderIndex || i == mainVideoRenderIndex)) {
                Log.d(TAG, "Enable tunneling for renderer " + i);
                output[i] = new RendererConfiguration(/* tunneling= */ true);
            } else {
                output[i] = RendererConfiguration.DEFAULT;
            }
        }

        // The listener sees the model before ExoPlayer activates it.
        if (eventListener != null) {
            eventListener.onTrackSelection(model);
        }

        // The result carries the ModelSelection as its info, so the selector receives the model
        // back when the selection is activated. A video selection can force a result to be treated
        // as different even when the base comparison finds the two equal: the result compares its
        // selections with equals, and VideoTrackSelection.equals asks
        // resetTrackOnManualSelection for a reset against the old format and reason.
        return new TrackSelectorResult(output, selections, model);
    }

    /**
     * True only when every format of the selection reports TUNNELING_SUPPORTED; a null selection
     * or a throwing support query gives false, and a selection of length zero gives true.
     */
    public static boolean rendererSupportsTunneling(@Nullable TrackSelection selection, RendererCapabilities rendererCapabilities) {
        if (selection == null) {
            return false;
        }
        for (int i = 0; i < selection.length(); i++) {
            try {
                if ((rendererCapabilities.supportsFormat(selection.getFormat(i))
                    & RendererCapabilities.TUNNELING_SUPPORT_MASK)
                    != RendererCapabilities.TUNNELING_SUPPORTED) {
                    return false;
                }
            } catch (ExoPlaybackException e) {
                Log.e(TAG, "Unable to determine tunneling support: " + e.getMessage(), e);
                return false;
            }
        }
        return true;
    }

    @Override
    public synchronized void onSelectionActivated(Object info) {
        // ExoPlayer passes the info of the result it starts using, so only a ModelSelection from
        // selectTracks is handled.
        if (info instanceof ModelSelection) {
            Log.d(TAG, "Selection is activated");
            activatedModel = (ModelSelection) info;
            for (SubtitleTrack track : activatedModel.playerModel.getSubtitleTracks()) {
                // Sideloaded tracks already have their URL from metadata; the others get one
                // looked up in the manifest by group and track index.
                if (!track.getSideloaded()) {
                    track.setUrl(getSubtitlesUrl(activatedModel.manifest, track.getFormat(), track.getOriginalGroupIndex(), track.getOriginalTrackIndex()));
                }
            }

            // Thumbnails and DASH descriptors are attached to the model before the listener hears
            // of the activation.
            extractDashMetadata(activatedModel);

            // The model's video format is the last format reported after decoding, or null when no
            // video track is selected.
            if (activatedModel.selectedVideoTrack != null) {
                activatedModel.playerModel.setVideoFormat(downstreamVideoFormat);
            } else {
                activatedModel.playerModel.setVideoFormat(null);
            }

            // Key statuses are refreshed before the activation event, and changed qualities are
            // reported after it.
            List<VideoTrackQuality> updatedQualities = maybeUpdateModelWithVideoDrmStatus(activatedModel.playerModel, inputVideoFormat);

            if (eventListener != null) {
                eventListener.onTrackSelectionActivated(activatedModel);
            }

            if (updatedQualities != null) {
                Log.d(TAG, "Model is updated with DRM keys");
                if (eventListener != null) {
                    eventListener.onVideoKeyStatusChanged(updatedQualities);
                }
            }

            // The frame drop control starts a fresh window for the new video selection.
            videoFrameDropControl.onVideoSelectionChanged(activatedModel.videoSelection);
        }
    }

    /**
     * A new format resets the frame drop window and allows the blocklist error to fire again.
     */
    public synchronized void onDownstreamVideoFormatChanged(Format videoFormat) {
        this.downstreamVideoFormat = videoFormat;
        videoFrameDropControl.onVideoFormatChange(videoFormat);
    }

    /**
     * Key statuses of the activated model are refreshed, since the provider receives the input
     * format for the quality whose id matches it.
     */
    public synchronized void onInputVideoFormatChanged(Format videoFormat) {
        this.inputVideoFormat = videoFormat;
        if (activatedModel != null) {
            List<VideoTrackQuality> updatedQualities = maybeUpdateModelWithVideoDrmStatus(activatedModel.playerModel, videoFormat);
            if (updatedQualities != null) {
                Log.d(TAG, "Model is updated with DRM keys");
                if (eventListener != null) {
                    eventListener.onVideoKeyStatusChanged(updatedQualities);
                }
            }
        }
    }

    /**
     * Null for a result whose info is not a ModelSelection.
     */
    public ModelSelection createModel(TrackSelectorResult result) {
        return (result.info instanceof ModelSelection) ? (ModelSelection) result.info : null;
    }



    // Util

    @Nullable
    public final List<VideoTrackQuality> maybeUpdateModelWithVideoDrmStatus(PlayerModel model, Format inputVideoFormat) {
        // Re-queries the key status of every video quality in the model and writes back those that
        // differ by reference; a quality without DRM, or any quality when there is no provider,
        // gets null. Returns the changed qualities, or null when nothing changed.
        List<VideoTrackQuality> updatedQualities = null;
        for (VideoTrack videoTrack : model.getVideoTracks()) {
            for (VideoTrackQuality quality : videoTrack.getQualities()) {
                final KeyStatus current = quality.getDrmKeyStatus();
                KeyStatus newStatus = null;
                if (quality.getDrm() != null && playerInfoProvider != null) {
                    newStatus = playerInfoProvider.getDrmKeyStatus(quality, (inputVideoFormat != null && inputVideoFormat.id != null && inputVideoFormat.id.equals(quality.getId()))
                                                                   ? inputVideoFormat : null);
                }
                if (current != newStatus) {
                    Log.d(TAG, "Video track with id = " + quality.getId() + ", key updated to " + newStatus);
                    quality.setDrmKeyStatus(newStatus);
                    if (updatedQualities == null) {
                        updatedQualities = new ArrayList<>();
                    }
                    updatedQualities.add(quality);
                }
            }
        }
        return updatedQualities;
    }

    public final void extractDashMetadata(ModelSelection selection) {
        if (selection.manifest instanceof DashManifest) {
            DashManifest manifest = (DashManifest) selection.manifest;
            extractDashThumbnails(manifest, selection.timeline, selection.playerModel);

            // Descriptors use the provider's current period index, not the selection's period
            // index; without a provider, or with an index outside the manifest, they are skipped.
            final int windowPeriodIndex = playerInfoProvider != null
                ? playerInfoProvider.getCurrentPeriodIndexInCurrentWindow() : C.INDEX_UNSET;
            if (windowPeriodIndex != C.INDEX_UNSET && windowPeriodIndex >= 0 && windowPeriodIndex < manifest.getPeriodCount()) {
                final Period period = manifest.getPeriod(windowPeriodIndex);
                setTrackDescriptors(period, selection.playerModel.getVideoTracks());
                setTrackDescriptors(period, selection.playerModel.getAudioTracks());
                setTrackDescriptors(period, selection.playerModel.getSubtitleTracks());
            }
        }
    }

    /**
     * Collects thumbnail tracks from image adaptation sets of every period and replaces the
     * model's embedded thumbnail tracks with them, even with an empty list. Only multi-segment
     * representations with a valid tile descriptor are kept, each with period offset and duration,
     * first segment number, segment duration and grid size.
     */
    public static void extractDashThumbnails(DashManifest manifest, Timeline timeline, PlayerModel model) {
        List<ThumbnailDataTrack> tracks = new LinkedList<>();

        final int periodCount = manifest.getPeriodCount();
        // Period starts are stored relative to the first period, so the first period starts at 0.
        final long baseMs = manifest.getPeriod(0).startMs;
        for (int i = 0; i < periodCount; i++) {
            final Period period = manifest.getPeriod(i);
            for (AdaptationSet adaptationSet : period.adaptationSets) {
                if (adaptationSet.representations.isEmpty()) {
                    continue;
                }

                Representation representation = adaptationSet.representations.get(0);
                // Only the first representation of a set is inspected, and its container MIME type
                // must be an image type.
                if (representation.format.containerMimeType != null
                        && representation.format.containerMimeType.startsWith(MimeTypes.BASE_TYPE_IMAGE + "/")) {
                    ThumbnailDataTrack thumbnailTrack = new ThumbnailDataTrack(representation.format);
                    thumbnailTrack.setSideloaded(false);
                    thumbnailTrack.setPeriodStartMs(period.startMs - baseMs);

                    long periodDurationMs = manifest.getPeriodDurationMs(i);
                    // When the manifest gives no duration for the period, the duration of the
                    // first timeline window containing the period is used.
                    if (periodDurationMs == C.TIME_UNSET) {
                        Timeline.Window window = new Timeline.Window();
                        for (int publicWindowIndex = 0; publicWindowIndex < timeline.getWindowCount(); publicWindowIndex++) {
                            timeline.getWindow(publicWindowIndex, window);
                            if (i >= window.firstPeriodIndex && i <= window.lastPeriodIndex) {
                                periodDurationMs = TimeUtils.us2ms(window.durationUs);
                                break;
                            }
                        }
                    }

                    thumbnailTrack.setPeriodDurationMs(periodDurationMs);

                    if (representation instanceof Representation.MultiSegmentRepresentation) {
                        Representation.MultiSegmentRepresentation dashSegments = (Representation.MultiSegmentRepresentation) representation;
                        thumbnailTrack.setStartSegmentNumber(dashSegments.getFirstSegmentNum());

                        long segmentDurationUs = dashSegments.getDurationUs(dashSegments.getFirstSegmentNum(), manifest.getPeriodDurationUs(i));
                        // Truncated to whole seconds: 2500000 microseconds gives 2.
                        long segmentDurationSec = TimeUnit.SECONDS.convert(segmentDurationUs, TimeUnit.MICROSECONDS);
                        thumbnailTrack.setTemplateDuration(segmentDurationSec);
                        thumbnailTrack.setRepresentation(dashSegments);

                        boolean tileDescriptorFound = false;
                        boolean tileDataValid = false;
                        for (Descriptor essentialProperty : adaptationSet.essentialProperties) {
                            // The first essential property whose scheme ends in thumbnail_tile, in
                            // any letter case, gives the grid: "10x5" sets width 10 and height 5.
                            // The separator must be a lowercase x, and any other shape leaves
                            // tileDataValid false.
                            if (essentialProperty.schemeIdUri.toLowerCase().endsWith("thumbnail_tile")) {
                                tileDescriptorFound = true;
                                final String[] splittedValue = essentialProperty.value.split("x");
                                if (splittedValue.length == 2) {
                                    try {
                                        thumbnailTrack.setGridWidth(Integer.parseInt(splittedValue[0]));
                                        thumbnailTrack.setGridHeight(Integer.parseInt(splittedValue[1]));
                                        tileDataValid = true;
                                    } catch (NumberFormatException ignore) {
                                        // Reported below
                                    }
                                }
                                break;
                            }
                        }
                        if (!tileDescriptorFound) {
                            Log.w(TAG, "Could not find a 'thumbnail_tile' EssentialProperty.");
                        } else if (!tileDataValid) {
                            Log.w(TAG, "Invalid number format in Thumbnails EssentialProperty.");
                        } else {
                            tracks.add(thumbnailTrack);
                        }
                    }
                }

            }
        }

        model.updateEmbeddedThumbnailTracks(tracks);
    }

    /**
     * Each track's original group index is taken as the adaptation set index in the period. Tracks
     * whose index is beyond the sets are left untouched; the others get the accessibility,
     * essential, supplemental and first representation's inband event stream descriptors.
     */
    public static void setTrackDescriptors(Period period, List<? extends Track> tracks) {
        for (Track track : tracks) {
            int index = track.getOriginalGroupIndex();
            if (period.adaptationSets.size() > index) {
                final AdaptationSet adaptationSet = period.adaptationSets.get(index);
                final List<DashDescriptor> descriptors = new ArrayList<>();
                if (adaptationSet != null) {
                    // Descriptor types: 0 role, 1 essential, 2 supplemental, 3 accessibility,
                    // 4 viewpoint, 5 rating, 6 inband event stream
                    // The parsed manifest keeps no role, viewpoint or rating descriptors (roles
                    // become the format's role flags), and keeps the inband event streams on each
                    // representation.
                    mapDescriptors(descriptors, adaptationSet.accessibilityDescriptors, 3);
                    mapDescriptors(descriptors, adaptationSet.essentialProperties, 1);
                    mapDescriptors(descriptors, adaptationSet.supplementalProperties, 2);

                    if (!adaptationSet.representations.isEmpty()) {
                        mapDescriptors(descriptors, adaptationSet.representations.get(0).inbandEventStreams, 6);
                    }
                }
                track.setDescriptors(descriptors);
            }
        }
    }

    /**
     * Returns the period's asset identifier as a type 7 descriptor, or an empty list for a null
     * period or one without it.
     */
    public static List<DashDescriptor> getPeriodDescriptors(com.google.android.exoplayer2.source.dash.manifest.Period p) {
        List<DashDescriptor> descriptors = new ArrayList<>();
        if (p != null) {
            if (p.assetIdentifier != null) {
                // Descriptor type 7: asset identifier
                mapDescriptors(descriptors, new ArrayList<Descriptor>() {{
                    add(p.assetIdentifier);
                }}, 7);
            }

        }
        return descriptors;
    }

    /**
     * Appends one DashDescriptor per source descriptor, tagged with type and keeping its scheme,
     * value and id.
     */
    public static void mapDescriptors(List<DashDescriptor> dst, List<Descriptor> descriptors, int type) {
        for (Descriptor descriptor : descriptors) {
            DashDescriptor dashDescriptor = new DashDescriptor(type, descriptor.schemeIdUri, descriptor.value, descriptor.id);
            dst.add(dashDescriptor);
        }
    }

    // Subtitles

    public final String getSubtitlesUrl(Object manifest, Format format, int groupIndex, int trackIndex) {
        // Looks the URL up by manifest kind; null is returned when nothing matches or the manifest
        // kind is not handled.
        if (manifest instanceof DashManifest) {
            if (playerInfoProvider != null) {
                // PERIOD
                final int windowPeriodIndex = playerInfoProvider.getCurrentPeriodIndexInCurrentWindow();
                // The DASH lookup needs the provider's current period and non-negative indices.
                if (windowPeriodIndex != C.INDEX_UNSET && groupIndex >= 0 && trackIndex >= 0) {
                    DashManifest dashManifest = (DashManifest) manifest;
                    if (windowPeriodIndex >= 0 && windowPeriodIndex < dashManifest.getPeriodCount()) {
                        List<AdaptationSet> adaptationSets = dashManifest.getPeriod(windowPeriodIndex).adaptationSets;
                        if (groupIndex < adaptationSets.size()) {
                            // Uses the base url of the representation in the current period,
                            // with the group index taken as the adaptation set index.
                            return adaptationSets.get(groupIndex).representations.get(trackIndex).baseUrl;
                        }
                    }
                }
            }
        } else if (manifest instanceof HlsManifest) {
            HlsManifest hlsManifest = (HlsManifest) manifest;
            for (HlsMasterPlaylist.Rendition rendition : hlsManifest.masterPlaylist.subtitles) {
                // HLS subtitle renditions are matched by an equal format.
                if (rendition.format.equals(format)) {
                    if (rendition.url != null && rendition.url.isAbsolute()) {
                        return rendition.url.toString();
                    } else {
                        // A relative URL is joined to the master playlist URI without its last
                        // path part: base a/b/master.m3u8 with url subs.m3u8 gives a/b/subs.m3u8.
                        String baseUrl = hlsManifest.masterPlaylist.baseUri;
                        return baseUrl.substring(0, baseUrl.lastIndexOf("/")) + "/" + rendition.url;
                    }
                }
            }
        } else if (manifest instanceof SsManifest) {
            SsManifest ssManifest = (SsManifest) manifest;
            // For SmoothStreaming the group index picks the stream element, and the request URI of
            // the track's first chunk is returned.
            if (ssManifest.streamElements != null && groupIndex >= 0 && groupIndex < ssManifest.streamElements.length) {
                return ssManifest.streamElements[groupIndex].buildRequestUri(trackIndex, 0).toString();
            }
        }
        return null;
    }

    // Codec Score

    public final float getRenditionScore(Format format, int videoWeight, boolean hardwareSupport) {
        float trackTypeScore = PlayerSDK.TRACK_TYPE_PROVIDER.getTrackTypeWeight(videoWeight);
        int pixelCount = format.getPixelCount();
        // Normalized to 3840x2160 pixels
        float pixelNormalizedScore = (pixelCount != Format.NO_VALUE) ? pixelCount * 1.0F / 8.2944E06F : 0;
        // The codec MIME type comes from the codecs string; H.264 and H.265 have separate hardware
        // and software weights, and all others the generic weight.
        String mime = MimeTypes.getVideoMediaMimeType(format.codecs);
        float codecMimeScore = PlayerSDK.CODEC_WEIGHT_MIME_OTHER;
        if (MimeTypes.VIDEO_H264.equals(mime)) {
            codecMimeScore = hardwareSupport ? PlayerSDK.CODEC_WEIGHT_MIME_H264_HW : PlayerSDK.CODEC_WEIGHT_MIME_H264_SW;
        } else if (MimeTypes.VIDEO_H265.equals(mime)) {
            codecMimeScore = hardwareSupport ? PlayerSDK.CODEC_WEIGHT_MIME_H265_HW : PlayerSDK.CODEC_WEIGHT_MIME_H265_SW;
        }
        float codecImplScore = hardwareSupport ? PlayerSDK.CODEC_WEIGHT_IMPL_HW : PlayerSDK.CODEC_WEIGHT_IMPL_SW;
        // Weighted sum of implementation, track type, codec and resolution scores. 1920x1080 gives
        // a pixel score of 2073600 / 8294400 = 0.25, 3840x2160 gives 1, and an unknown size gives
        // 0.
        return PlayerSDK.PREFERENCE_CODEC_IMPL * codecImplScore + PlayerSDK.PREFERENCE_TRACK_TYPE * trackTypeScore +
            PlayerSDK.PREFERENCE_CODEC_MIME * codecMimeScore + PlayerSDK.PREFERENCE_PIXEL_COUNT * pixelNormalizedScore;
    }

    // Maps a track type to a media type: 0 video, 1 audio, 2 subtitle, 3 unknown
    public static int getMediaType(int trackType) {
        switch (trackType) {
            case C.TRACK_TYPE_AUDIO:
                return 1;
            case C.TRACK_TYPE_VIDEO:
                return 0;
            case C.TRACK_TYPE_TEXT:
                return 2;
            default:
                return 3;
        }
    }

    // Util

    public final Set<Integer> createSet(int[] indices) {
        // Null in gives null out, which callers read as no restriction.
        Set<Integer> indicesSet = null;
        if (indices != null) {
            indicesSet = new HashSet<>();
            for (int index : indices) {
                indicesSet.add(index);
            }
        }
        return indicesSet;
    }

    public final <T> Set<T> createSet(List<T> items) {
        Set<T> itemsSet = null;
        if (items != null) {
            itemsSet = new HashSet<>();
            for (T item : items) {
                itemsSet.add(item);
            }
        }
        return itemsSet;
    }

    /**
     * Groups overrides by group index: (0,1), (0,3) and (2,0) give {0: {1, 3}, 2: {0}}; duplicates
     * collapse in the sets.
     */
    public final Map<Integer, Set<Integer>> createMap(List<TrackIndexOverride> list) {
        Map<Integer, Set<Integer>> map = null;
        if (list != null) {
            map = new HashMap<>();
            for (TrackIndexOverride override : list) {
                // 0 group, 1 track index
                if (!map.containsKey(override.trackGroupIndex)) {
                    map.put(override.trackGroupIndex, new HashSet<Integer>());
                }
                map.get(override.trackGroupIndex).add(override.trackIndex);
            }
        }
        return map;
    }

    /**
     * A null set blocks nothing; an empty set blocks every index.
     */
    public final boolean isIndexBlacklisted(Set<Integer> set, int index) {
        return set != null && !set.contains(index);
    }

    /**
     * The reason part goes through String.format, so it may carry its own arguments; the bitrate
     * is shown in whole kbps, 2500000 becoming 2500.
     */
    public static String getRemovalMessage(String messageType, Format format, String messageFormat, Object... messageArgs) {
        return StringUtils.format(Locale.ENGLISH, "Removed %s representation: %dx%d@%d kbps Framerate: %.2f [%s]",
            messageType, format.width, format.height, format.bitrate / 1000, format.frameRate, String.format(messageFormat, messageArgs));
    }

    /**
     * Keeps a sliding window of dropped-frame reports for the active video selection and
     * blocklists the playing format when the count in the window reaches the threshold. The window
     * restarts when the format or selection changes and after each threshold hit.
     */
    public static final class VideoFrameDropControl {
        /**
         * One (duration ms, dropped count) pair per report, oldest first; frameDropTotalCount and
         * durationTotalMs hold their sums.
         */
        public final ArrayList<Pair<Long, Integer>> cues = new ArrayList<>();
        public final EventListener eventListener;
        /**
         * Lets the no-more-tracks error fire once until a blocklist succeeds or the format
         * changes.
         */
        public boolean blocklistErrorFired;
        public int frameDropTotalCount;
        public long durationTotalMs;
        public VideoTrackSelection videoTrackSelection;
        public Format videoSelectionFormat;

        public VideoFrameDropControl(EventListener eventListener) {
            this.eventListener = eventListener;
        }

        public void onDroppedFrames(int count, long durationMs) {
            int blocklistThreshold = PlayerSDK.DROPPED_VIDEO_FRAME_THRESHOLD_COUNT;
            // Counting needs a positive threshold, a known format and a selection not chosen
            // manually, so manual choices are never blocklisted.
            if (blocklistThreshold > 0 && videoSelectionFormat != null
                && videoTrackSelection != null && videoTrackSelection.getSelectionReason() != C.SELECTION_REASON_MANUAL) {
                frameDropTotalCount += count;
                durationTotalMs += durationMs;
                cues.add(new Pair<>(durationMs, count));
                long duration = PlayerSDK.DROPPED_VIDEO_FRAME_THRESHOLD_DURATION_MS;
                Pair<Long, Integer> firstEntry = cues.get(0);
                // The oldest reports are dropped while the rest still span the window. With a 1000
                // ms window and three 600 ms reports, 1800 - 600 >= 1000 drops the first, leaving
                // 1200 ms; then 1200 - 600 < 1000 stops.
                while (durationTotalMs - firstEntry.first >= duration) {
                    durationTotalMs -= firstEntry.first;
                    frameDropTotalCount -= firstEntry.second;
                    cues.remove(0);
                    if (cues.isEmpty()) {
                        break;
                    }
                    firstEntry = cues.get(0);
                }
                if (frameDropTotalCount >= blocklistThreshold) {
                    // Blocklists the current format for the disable duration with code 10101; when
                    // that returns false the listener gets a BlocklistException, once.
                    if (!videoTrackSelection.blocklistAndTruncate(videoSelectionFormat, PlayerSDK.DROPPED_VIDEO_FRAME_DISABLE_DURATION_MS, 10101)) {
                        if (!blocklistErrorFired) {
                            if (eventListener != null) {
                                eventListener.onVideoBlocklistError(BlocklistException.create(10101, "No more tracks to play",
                                    videoSelectionFormat, PlayerSDK.DROPPED_VIDEO_FRAME_DISABLE_DURATION_MS));
                                blocklistErrorFired = true;
                            }
                        }
                    } else {
                        blocklistErrorFired = false;
                    }
                    // Counters restart after every threshold hit, whether the blocklist worked or
                    // not.
                    resetCounters();
                }
            }
        }

        public void onVideoFormatChange(Format format) {
            this.videoSelectionFormat = format;
            blocklistErrorFired = false;
            resetCounters();
        }

        public void onVideoSelectionChanged(VideoTrackSelection selection) {
            this.videoTrackSelection = selection;
            resetCounters();
        }

        public void resetCounters() {
            frameDropTotalCount = 0;
            durationTotalMs = 0;
            cues.clear();
        }
    }

    /**
     * One format that survived filtering, with its index in the track group; type is the
     * provider's type for video, 0 for audio and text and 4 for metadata.
     */
    public class FormatWrapper {

        public final Format format;
        public final int trackIndex;
        public final int type;
        public final float score;

        public FormatWrapper(Format format, int trackIndex, int type, float score) {
            this.format = format;
            this.trackIndex = trackIndex;
            this.type = type;
            this.score = score;
        }

    }

    /**
     * Filtered formats of one track group, tied to its index in the TrackGroupArray.
     */
    public class FormatGroup {

        public final String id;
        public final List<FormatWrapper> formatWrapperList;
        public final int trackGroupIndex;
        /**
         * DASH trick mode ids of the group's adaptation set, or null.
         */
        public int[] trickModeIds;
        public final int typeSet;
        /**
         * Sum of the format scores for video; fixed at 1 for other types.
         */
        public float score;

        /**
         * OR of the removal bits of every format dropped from this group.
         */
        public int filterReason;

        /**
         * Pixel cap from the viewport filter; stays Integer.MAX_VALUE when no format fills the
         * viewport or capping is off.
         */
        public int maxVideoPixelsToRetain = Integer.MAX_VALUE;

        public FormatGroup(String id, List<FormatWrapper> formatWrappers, int trackGroupIndex, int[] trickModeIds, int typeSet, float score) {
            this.id = id;
            this.formatWrapperList = formatWrappers;
            this.trackGroupIndex = trackGroupIndex;
            this.trickModeIds = trickModeIds;
            this.typeSet = typeSet;
            this.score = score;
        }

    }

    /**
     * Result of one selectTracks call: the model of usable tracks, the chosen tracks and the
     * period they belong to. It is the TrackSelectorResult info and comes back in
     * onSelectionActivated.
     */
    public class ModelSelection {
        public PlayerModel playerModel;
        public VideoTrackSelection videoSelection;
        /**
         * Trick play track linked to the main video, else the first trick play track; set only for
         * content periods.
         */
        public VideoTrack selectedTrickPlayTrack;

        public VideoTrack selectedVideoTrack;
        public AudioTrack selectedAudioTrack;
        public SubtitleTrack selectedSubtitleTrack;

        public Object uid;
        public Object manifest;
        public Timeline timeline;
        public boolean isAd;

        /**
         * Selection reasons of the audio and text selections; the constructor sets both to 0.
         */
        public int audioSelectionReason = C.SELECTION_REASON_UNKNOWN;
        public int textSelectionReason = C.SELECTION_REASON_UNKNOWN;

        public ModelSelection() {
            playerModel = new PlayerModel();
            audioSelectionReason = 0;
            textSelectionReason = 0;
        }

    }

    /**
     * getDrmKeyStatus receives the input format only when it belongs to the quality asked about.
     */
    public interface PlayerInfoProvider {
        int getCurrentPeriodIndexInCurrentWindow();
        KeyStatus getDrmKeyStatus(VideoTrackQuality track, Format format);
    }

    public interface EventListener {
        // Model was created and is above to be used
        void onTrackSelection(ModelSelection model);

        // Really enabled tracks
        void onTrackSelectionActivated(ModelSelection model);

        // Model contains supported tracks but overall content is unsupported
        void onUnsupportedContent(int trackType, int reason);

        // None compatible renderer was found for track
        void onNoRendererFound(int trackType);

        // Tunneling issues
        void onTunnelingError(TunnelingException e);

        /**
         * Fired by VideoFrameDropControl once per run of failed blocklists.
         */
        void onVideoBlocklistError(BlocklistException e);

        /**
         * Receives only the qualities whose key status object changed.
         */
        void onVideoKeyStatusChanged(List<VideoTrackQuality> updatedVideoQualities);
    }

}
