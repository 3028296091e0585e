/*
 * Holds the settings for one playback as final fields that a mutable Builder fills and then
 * freezes. The Builder starts with SDK-wide defaults from SdkConsts and PlayerSDK. Setters, a copy
 * of an existing config (buildUpon) or a Bundle (fromBundle) then override those defaults. get()
 * passes the builder to the private constructor, which copies each value, resolves a content type
 * of -1 from the URL and freezes the sideloaded track list. save() writes only part of the fields
 * under the INTENT_ keys, and fromBundle reads the same keys back. Every field that save skips
 * therefore returns to the builder's starting value after a Bundle round trip.
 */
package com.branovex.android.player;

import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;

import com.branovex.analytics.AnalyticsMetaData;
import com.branovex.android.PlayerSDK;
import com.branovex.android.SdkConsts;
import com.branovex.android.adverts.AdRequest;
import com.branovex.android.adverts.AdSchedule;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.network.NetworkConfiguration;
import com.branovex.android.player.models.SideloadedTrack;
import com.branovex.android.player.models.ThumbnailDataTrack;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Everything a {@link PlayerController} needs to open one playback: the content and its type, the
 * DRM configuration, the start position and track selection, and the playback settings. Built with
 * {@link Builder}; {@link #save(Bundle)} and {@link Builder#Builder(Bundle)} carry it through a
 * saved instance state.
 */
public class PlayerConfig {

    /**
     * These key strings are the contract between save() and fromBundle(). If one is renamed, a
     * state saved under the old name is no longer found, and that field silently falls back to the
     * builder's default.
     */
    private static final String INTENT_URL = "INTENT_URL";
    private static final String INTENT_CONTENT_TYPE = "INTENT_CONTENT_TYPE";
    private static final String INTENT_DRM_CONFIGURATION = "INTENT_DRM_CONFIGURATION";
    private static final String INTENT_POSITION_US = "INTENT_POSITION_US";
    private static final String INTENT_START_PLAYING = "INTENT_START_PLAYING";
    private static final String INTENT_VOLUME = "INTENT_VOLUME";
    private static final String INTENT_VIDEO_TRACK_GROUP_IDX = "INTENT_VIDEO_TRACK_GROUP_IDX";
    private static final String INTENT_AUDIO_TRACK_GROUP_IDX = "INTENT_AUDIO_TRACK_GROUP_IDX";
    private static final String INTENT_AUDIO_TRACK_IDX = "INTENT_AUDIO_TRACK_IDX";
    private static final String INTENT_SUBTITLES_TRACK_GROUP_IDX = "INTENT_SUBTITLES_TRACK_GROUP_IDX";
    private static final String INTENT_SUBTITLES_TRACK_IDX = "INTENT_SUBTITLES_TRACK_IDX";
    private static final String INTENT_DOWNLOAD_FOLDER = "INTENT_DOWNLOAD_FOLDER";
    private static final String INTENT_USER_ID = "INTENT_USER_ID";
    private static final String INTENT_ABR_CONFIGURATION = "INTENT_ABR_CONFIGURATION";
    private static final String INTENT_BUFFER_CONFIGURATION = "INTENT_BUFFER_CONFIGURATION";
    private static final String INTENT_LIVE_CONFIGURATION = "INTENT_LIVE_CONFIGURATION";
    private static final String INTENT_NETWORK_CONFIGURATION = "INTENT_NETWORK_CONFIGURATION";
    private static final String INTENT_TRICKPLAY_CONFIGURATION = "INTENT_TRICKPLAY_CONFIGURATION";
    private static final String INTENT_VIDEO_FILTER_CONFIGURATION = "INTENT_VIDEO_FILTER_CONFIGURATION";
    private static final String INTENT_TRICKPLAY_ENABLED = "INTENT_TRICKPLAY_ENABLED";
    private static final String INTENT_ENABLE_LOOPING = "INTENT_ENABLE_LOOPING";
    private static final String INTENT_MERGE_VIDEO_TRACKS = "INTENT_MERGE_VIDEO_TRACKS";
    private static final String INTENT_VIDEO_SIZE_FILTER = "INTENT_VIDEO_SIZE_FILTER";
    private static final String INTENT_VIDEO_CODEC_FILTER = "INTENT_VIDEO_CODEC_FILTER";
    private static final String INTENT_SUBTITLE_LANGUAGE = "INTENT_SUBTITLE_LANGUAGE";
    private static final String INTENT_AUDIO_LANGUAGE = "INTENT_AUDIO_LANGUAGE";
    private static final String INTENT_SIDELOADED_TRACKS_ARRAYLIST = "INTENT_SIDELOADED_TRACKS_ARRAYLIST";
    private static final String INTENT_ANALYTICS_DATA = "INTENT_ANALYTICS_DATA";
    private static final String INTENT_ANALYTICS_SESSION_TYPE = "INTENT_ANALYTICS_SESSION_TYPE";
    private static final String INTENT_ADVERTS_DATA = "INTENT_ADVERTS_DATA";
    private static final String INTENT_AD_SCHEDULE = "INTENT_AD_SCHEDULE";
    private static final String INTENT_QUERY_PARAMS_BUNDLE = "INTENT_QUERY_PARAMS_BUNDLE";
    private static final String INTENT_HEADER_PARAMS_BUNDLE = "INTENT_HEADER_PARAMS_BUNDLE";
    private static final String INTENT_CLIPPING_START_US = "INTENT_CLIPPING_START_US";
    private static final String INTENT_CLIPPING_END_US = "INTENT_CLIPPING_END_US";
    private static final String INTENT_PRESERVE_SURFACE = "INTENT_PRESERVE_SURFACE";
    /** Key of a {@link ThumbnailDataTrack} handed in through {@link Builder#fromBundle(Bundle)}. */
    private static final String THUMBNAIL_DATA = "com.branovex.thumbnail.data";

    public final String contentUrl;
    /**
     * Holds the SDK code that guessFormat uses (0 to 3), or whatever was set or restored. It stays
     * -1 only when the builder's type was -1 and there was no URL to guess from.
     */
    public final int contentType;
    public final DrmConfiguration drmConfiguration;
    /**
     * Defaults to 0 in the builder; save and fromBundle carry it as a long under
     * INTENT_POSITION_US.
     */
    public final long positionUs;
    public final boolean autoPlay;
    public final float volume;
    /**
     * Each track index defaults to -1 in the builder. They are saved and restored as plain ints,
     * with no check against the tracks of the content.
     */
    public final int videoTrackGroupIndex;
    public final int audioTrackGroupIndex;
    public final int audioTrackIndex;
    public final int subtitlesTrackGroupIndex;
    public final int subtitlesTrackIndex;
    public final String preferredAudioLanguage;
    public final String preferredTextLanguage;
    public final String downloadFolder;
    public final String userID;
    public final AbrConfiguration abrConfiguration;
    public final BufferConfiguration bufferConfiguration;
    public final LiveConfiguration liveConfiguration;
    public final NetworkConfiguration networkConfiguration;
    public final TrickplayConfiguration trickplayConfiguration;
    public final VideoFilterConfiguration videoFilterConfiguration;
    public final boolean enableTrickplayMode;
    /**
     * The builder starts this from PlayerSDK.VIDEO_SIZE_FILTER, and a Bundle value must be a Point
     * or fromBundle throws.
     */
    public final Point videoSizeFilter;
    public final int videoCodecFilter;
    /**
     * The builder leaves this null until the setter is called. save() does not write it, so after
     * a Bundle round trip it is null again.
     */
    public final List<MediaCodecInfo> preferredCodecInfos;
    /**
     * Set through the builder or taken from SdkConsts.DEFAULT_AUDIO_ATTRIBUTES. It has no Bundle
     * key, so a restored config always uses the default.
     */
    public final AudioAttributes audioAttributes;
    public final AdRequest adRequest;
    public final AdSchedule adSchedule;
    public final boolean isAdsEnabled;
    public final AnalyticsMetaData analyticsMetaData;
    public final int analyticsSessionType;
    /**
     * An unmodifiable copy made in the constructor. Later changes to the builder's list do not
     * reach it, and callers cannot add to it.
     */
    public final List<SideloadedTrack> sideloadedTracks;
    /** Header parameters of manifest requests. */
    public final Bundle contentParameters;
    /** Query parameters of manifest requests. */
    public final Bundle contentQueryParameters;
    /** Header parameters of segment requests. */
    public final Bundle segmentParameters;
    /** Query parameters of segment requests. */
    public final Bundle segmentQueryParameters;
    /**
     * Both clipping bounds default to C.TIME_UNSET in the builder, which ExoPlayer uses to mean
     * that no value is set.
     */
    public final long clippingStartUs;
    public final long clippingEndUs;
    public final boolean enableLooping;
    public final boolean mergeVideoTracks;
    /**
     * These flags, down to pushBlackScreenOnDispose, start from PlayerSDK constants or false in
     * the builder. save() does not write them, so a config rebuilt from a Bundle gets those
     * starting values back, and only buildUpon carries a changed value over.
     */
    public final boolean pauseOnHdmiDisconnected;
    public final boolean enableAdSpeedUp;
    public final boolean restoreSpeed;
    public final boolean enableDashEventCallback;
    public final boolean enableDashEventStreamListener;
    public final boolean enableWorkaroundEveryVideoFrameIsSyncFrame;
    public final boolean clipPeriods;
    public final boolean forceInStreamDrmInitData;
    public final boolean unsecureDecoderFallback;
    public final boolean videoDecoderFallback;
    public final boolean audioDecoderFallback;
    public final boolean enableTunneling;
    public final boolean enableTunnelingWithoutAudio;
    public final boolean useStandaloneMediaClock;
    public final boolean allowHlsChunklessPreparation;
    public final boolean pushBlackScreenOnDispose;
    public final boolean preservePlayerViewSurface;
    /**
     * Like the flags above, it starts at the builder's default of 0 and has no Bundle key.
     */
    public final int subtitleSubSampleType;

    /**
     * Copies each builder field once, so later builder calls never change this object. Only the
     * sideloaded track list is copied into a new list. The Bundles, the codec list and the
     * configuration objects are assigned as they are, so the builder and this config share those
     * objects. For example, a builder with type -1 and a URL whose path ends in master.m3u8 gets
     * contentType 2 here. With a null URL, the type stays -1.
     */
    private PlayerConfig(Builder b) {
        contentUrl = b.contentUrl;
        // An unknown type is guessed from the URL.
        contentType = b.contentType == -1 && b.contentUrl != null ? guessFormat(b.contentUrl) : b.contentType;
        // From here on, values are taken without any check. The only resolution step is the
        // content type guess just above.
        drmConfiguration = b.drmConfiguration;
        positionUs = b.positionUs;
        autoPlay = b.autoPlay;
        volume = b.volume;
        videoTrackGroupIndex = b.videoTrackGroupIndex;
        audioTrackGroupIndex = b.audioTrackGroupIndex;
        audioTrackIndex = b.audioTrackIndex;
        subtitlesTrackGroupIndex = b.subtitlesTrackGroupIndex;
        subtitlesTrackIndex = b.subtitlesTrackIndex;
        preferredAudioLanguage = b.preferredAudioLanguage;
        preferredTextLanguage = b.preferredTextLanguage;
        downloadFolder = b.downloadFolder;
        userID = b.userID;
        abrConfiguration = b.abrConfiguration;
        bufferConfiguration = b.bufferConfiguration;
        liveConfiguration = b.liveConfiguration;
        networkConfiguration = b.networkConfiguration;
        trickplayConfiguration = b.trickplayConfiguration;
        videoFilterConfiguration = b.videoFilterConfiguration;
        enableTrickplayMode = b.enableTrickplayMode;
        videoSizeFilter = b.videoSizeFilter;
        videoCodecFilter = b.videoCodecFilter;
        preferredCodecInfos = b.preferredCodecInfos;
        audioAttributes = b.audioAttributes;
        adRequest = b.adRequest;
        adSchedule = b.adSchedule;
        isAdsEnabled = b.isAdsEnabled;
        analyticsMetaData = b.analyticsMetaData;
        analyticsSessionType = b.analyticsSessionType;
        // The list is copied before it is wrapped. Wrapping the builder's own list would let a
        // later sideloadedTracks or fromBundle call on the same builder change this config.
        sideloadedTracks = Collections.unmodifiableList(new ArrayList<>(b.sideloadedTracks));
        contentParameters = b.contentParameters;
        contentQueryParameters = b.contentQueryParameters;
        segmentParameters = b.segmentParameters;
        segmentQueryParameters = b.segmentQueryParameters;
        clippingStartUs = b.clippingStartUs;
        clippingEndUs = b.clippingEndUs;
        enableLooping = b.enableLooping;
        mergeVideoTracks = b.mergeVideoTracks;
        pauseOnHdmiDisconnected = b.pauseOnHdmiDisconnected;
        enableAdSpeedUp = b.enableAdSpeedUp;
        restoreSpeed = b.restoreSpeed;
        enableDashEventCallback = b.enableDashEventCallback;
        enableDashEventStreamListener = b.enableDashEventStreamListener;
        enableWorkaroundEveryVideoFrameIsSyncFrame = b.enableWorkaroundEveryVideoFrameIsSyncFrame;
        clipPeriods = b.clipPeriods;
        forceInStreamDrmInitData = b.forceInStreamDrmInitData;
        unsecureDecoderFallback = b.unsecureDecoderFallback;
        videoDecoderFallback = b.videoDecoderFallback;
        audioDecoderFallback = b.audioDecoderFallback;
        enableTunneling = b.enableTunneling;
        enableTunnelingWithoutAudio = b.enableTunnelingWithoutAudio;
        useStandaloneMediaClock = b.useStandaloneMediaClock;
        allowHlsChunklessPreparation = b.allowHlsChunklessPreparation;
        pushBlackScreenOnDispose = b.pushBlackScreenOnDispose;
        preservePlayerViewSurface = b.preservePlayerViewSurface;
        subtitleSubSampleType = b.subtitleSubSampleType;
    }

    /**
     * Guesses the content type from the URL's file extension: 0 DASH, 1 Smooth Streaming, 2 HLS,
     * 3 other (progressive) content.
     */
    public static int guessFormat(String url) {
        // The last path segment drops the query and fragment, so a URL ending in
        // /video/index.mpd?token=abc is judged by index.mpd alone.
        String path = Uri.parse(url).getLastPathSegment();
        // getLastPathSegment is null when the URL has no path segment, for example a bare host.
        // The whole string is then passed to inferContentType instead.
        int type = Util.inferContentType(path == null ? url : path);
        // Translates ExoPlayer's inferred type into the SDK's own codes, so callers compare
        // against 0 to 3 rather than against the library's constants.
        switch (type) {
            case C.TYPE_DASH:
                return 0;
            case C.TYPE_SS:
                return 1;
            case C.TYPE_HLS:
                return 2;
            // Every other inferred type, including ExoPlayer's "other" type for an unknown
            // extension, is treated as progressive content.
            default:
                return 3;
        }
    }

    /**
     * The new Builder starts with every value of this config, including the already resolved
     * contentType. A config built from it keeps that type and does not guess again. The builder
     * gets its own mutable copy of the sideloaded tracks.
     */
    public Builder buildUpon() {
        return new Builder(this);
    }

    /**
     * Writes this configuration into the bundle, in the keys that {@link Builder#Builder(Bundle)}
     * reads.
     */
    public void save(Bundle bundle) {
        // Strings and parcelables are written even when null. On reading, fromBundle treats a null
        // value the same as a missing key and keeps the builder's value.
        bundle.putString(INTENT_URL, contentUrl);
        // Writes the resolved type, which may still be -1. fromBundle reads it back without the
        // check that the contentType setter applies.
        bundle.putInt(INTENT_CONTENT_TYPE, contentType);
        bundle.putParcelable(INTENT_DRM_CONFIGURATION, drmConfiguration);
        bundle.putLong(INTENT_POSITION_US, positionUs);
        bundle.putBoolean(INTENT_START_PLAYING, autoPlay);
        bundle.putFloat(INTENT_VOLUME, volume);
        bundle.putInt(INTENT_VIDEO_TRACK_GROUP_IDX, videoTrackGroupIndex);
        bundle.putInt(INTENT_AUDIO_TRACK_GROUP_IDX, audioTrackGroupIndex);
        bundle.putInt(INTENT_AUDIO_TRACK_IDX, audioTrackIndex);
        bundle.putInt(INTENT_SUBTITLES_TRACK_GROUP_IDX, subtitlesTrackGroupIndex);
        bundle.putInt(INTENT_SUBTITLES_TRACK_IDX, subtitlesTrackIndex);
        bundle.putString(INTENT_AUDIO_LANGUAGE, preferredAudioLanguage);
        bundle.putString(INTENT_SUBTITLE_LANGUAGE, preferredTextLanguage);
        bundle.putString(INTENT_DOWNLOAD_FOLDER, downloadFolder);
        bundle.putString(INTENT_USER_ID, userID);
        bundle.putParcelable(INTENT_ABR_CONFIGURATION, abrConfiguration);
        bundle.putParcelable(INTENT_BUFFER_CONFIGURATION, bufferConfiguration);
        bundle.putParcelable(INTENT_LIVE_CONFIGURATION, liveConfiguration);
        bundle.putParcelable(INTENT_NETWORK_CONFIGURATION, networkConfiguration);
        bundle.putParcelable(INTENT_TRICKPLAY_CONFIGURATION, trickplayConfiguration);
        bundle.putParcelable(INTENT_VIDEO_FILTER_CONFIGURATION, videoFilterConfiguration);
        bundle.putBoolean(INTENT_TRICKPLAY_ENABLED, enableTrickplayMode);
        bundle.putBoolean(INTENT_ENABLE_LOOPING, enableLooping);
        bundle.putBoolean(INTENT_MERGE_VIDEO_TRACKS, mergeVideoTracks);
        bundle.putParcelable(INTENT_VIDEO_SIZE_FILTER, videoSizeFilter);
        bundle.putInt(INTENT_VIDEO_CODEC_FILTER, videoCodecFilter);
        // Copied into an ArrayList because putParcelableArrayList needs one, and the field holds
        // an unmodifiable list.
        bundle.putParcelableArrayList(INTENT_SIDELOADED_TRACKS_ARRAYLIST, new ArrayList<>(sideloadedTracks));
        bundle.putParcelable(INTENT_ANALYTICS_DATA, analyticsMetaData);
        bundle.putInt(INTENT_ANALYTICS_SESSION_TYPE, analyticsSessionType);
        bundle.putParcelable(INTENT_ADVERTS_DATA, adRequest);
        bundle.putParcelable(INTENT_AD_SCHEDULE, adSchedule);
        // Only the manifest query and header Bundles are written. fromBundle gives each one to
        // both the manifest and the segment fields, so after a round trip the segment parameters
        // equal the manifest ones.
        bundle.putBundle(INTENT_QUERY_PARAMS_BUNDLE, contentQueryParameters);
        bundle.putBundle(INTENT_HEADER_PARAMS_BUNDLE, contentParameters);
        bundle.putLong(INTENT_CLIPPING_START_US, clippingStartUs);
        bundle.putLong(INTENT_CLIPPING_END_US, clippingEndUs);
        // This is the last value written. Every field not written above falls back to the
        // builder's default when it is read back.
        bundle.putBoolean(INTENT_PRESERVE_SURFACE, preservePlayerViewSurface);
    }

    /**
     * Collects values for a PlayerConfig. Each field starts at the default shown, and the setters,
     * fromBundle and the copy constructor overwrite it. A builder can call get() more than once.
     * Each call makes a new config from the current values.
     */
    public static class Builder {
        private String contentUrl;
        /**
         * -1 means "unknown", and the PlayerConfig constructor then guesses the type from the URL.
         */
        private int contentType = -1;
        private DrmConfiguration drmConfiguration;
        private long positionUs;
        private boolean autoPlay = true;
        private float volume = 1f;
        private int videoTrackGroupIndex = -1;
        private int audioTrackGroupIndex = -1;
        private int audioTrackIndex = -1;
        private int subtitlesTrackGroupIndex = -1;
        private int subtitlesTrackIndex = -1;
        private String preferredAudioLanguage;
        private String preferredTextLanguage;
        private String downloadFolder;
        private String userID;
        /**
         * Each Builder creates its own AbrConfiguration, while the buffer, live, network and
         * trickplay defaults are shared SdkConsts instances.
         */
        private AbrConfiguration abrConfiguration = new AbrConfiguration.Builder().get();
        private BufferConfiguration bufferConfiguration = SdkConsts.DEFAULT_BUFFER_CONFIGURATION;
        private LiveConfiguration liveConfiguration = SdkConsts.DEFAULT_LIVE_CONFIGURATION;
        private NetworkConfiguration networkConfiguration = SdkConsts.DEFAULT_PLAYER_NETWORK_CONFIGURATION;
        private TrickplayConfiguration trickplayConfiguration = SdkConsts.DEFAULT_PLAYER_TRICKPLAY_CONFIGURATION;
        private VideoFilterConfiguration videoFilterConfiguration = PlayerSDK.VIDEO_FILTER;
        private boolean enableTrickplayMode;
        private Point videoSizeFilter = PlayerSDK.VIDEO_SIZE_FILTER;
        private int videoCodecFilter = PlayerSDK.VIDEO_CODEC_FILTER;
        private List<MediaCodecInfo> preferredCodecInfos;
        private AudioAttributes audioAttributes = SdkConsts.DEFAULT_AUDIO_ATTRIBUTES;
        private AdRequest adRequest;
        private AdSchedule adSchedule = SdkConsts.DEFAULT_AD_SCHEDULE;
        /**
         * Starts at true. No setter and no Bundle key in this class changes it.
         */
        private boolean isAdsEnabled = true;
        private AnalyticsMetaData analyticsMetaData;
        private int analyticsSessionType;
        /**
         * Kept mutable so fromBundle can append a thumbnail track. The config receives a frozen
         * copy.
         */
        private List<SideloadedTrack> sideloadedTracks = new ArrayList<>();
        private Bundle contentParameters;
        private Bundle contentQueryParameters;
        private Bundle segmentParameters;
        private Bundle segmentQueryParameters;
        /**
         * TIME_UNSET, not 0, so that a clip start of zero can be told apart from "no clipping".
         */
        private long clippingStartUs = C.TIME_UNSET;
        private long clippingEndUs = C.TIME_UNSET;
        private boolean enableLooping;
        private boolean mergeVideoTracks = PlayerSDK.MERGE_VIDEO_TRACKS;
        private boolean pauseOnHdmiDisconnected = PlayerSDK.PAUSE_ON_HDMI_DISCONNECTED;
        private boolean enableAdSpeedUp = PlayerSDK.ENABLE_AD_SPEED_UP;
        private boolean restoreSpeed = PlayerSDK.RESTORE_SPEED;
        private boolean enableDashEventCallback = PlayerSDK.ENABLE_DASH_EVENT_CALLBACK;
        private boolean enableDashEventStreamListener;
        private boolean enableWorkaroundEveryVideoFrameIsSyncFrame = PlayerSDK.ENABLE_WORKAROUND_EVERY_VIDEO_FRAME_IS_SYNC_FRAME;
        private boolean clipPeriods = PlayerSDK.CLIP_PERIODS;
        private boolean forceInStreamDrmInitData = PlayerSDK.FORCE_IN_STREAM_DRM_INIT_DATA;
        private boolean unsecureDecoderFallback = PlayerSDK.ENABLE_UNSECURE_DECODER_FALLBACK;
        private boolean videoDecoderFallback = PlayerSDK.ENABLE_VIDEO_DECODER_FALLBACK;
        private boolean audioDecoderFallback = PlayerSDK.ENABLE_AUDIO_DECODER_FALLBACK;
        private boolean enableTunneling;
        private boolean enableTunnelingWithoutAudio;
        private boolean useStandaloneMediaClock;
        private boolean allowHlsChunklessPreparation;
        private boolean pushBlackScreenOnDispose;
        private boolean preservePlayerViewSurface;
        private int subtitleSubSampleType;

        /**
         * Only this constructor sets the URL directly. The type stays -1 until contentType() is
         * called, and is guessed in get() otherwise.
         */
        public Builder(String contentUrl) {
            this.contentUrl = contentUrl;
        }

        /** Reads a configuration saved with {@link PlayerConfig#save(Bundle)} or given as intent extras. */
        public Builder(Bundle bundle) {
            // Starts from the field defaults, so a Bundle without INTENT_URL gives a null URL. In
            // that case the content type cannot be guessed and stays at whatever the Bundle or the
            // default holds.
            fromBundle(bundle);
        }

        /**
         * Copies every field of the config, including those that save() skips. This makes it the
         * only path that keeps those values.
         */
        public Builder(PlayerConfig c) {
            contentUrl = c.contentUrl;
            contentType = c.contentType;
            drmConfiguration = c.drmConfiguration;
            positionUs = c.positionUs;
            autoPlay = c.autoPlay;
            volume = c.volume;
            videoTrackGroupIndex = c.videoTrackGroupIndex;
            audioTrackGroupIndex = c.audioTrackGroupIndex;
            audioTrackIndex = c.audioTrackIndex;
            subtitlesTrackGroupIndex = c.subtitlesTrackGroupIndex;
            subtitlesTrackIndex = c.subtitlesTrackIndex;
            preferredAudioLanguage = c.preferredAudioLanguage;
            preferredTextLanguage = c.preferredTextLanguage;
            downloadFolder = c.downloadFolder;
            userID = c.userID;
            abrConfiguration = c.abrConfiguration;
            bufferConfiguration = c.bufferConfiguration;
            liveConfiguration = c.liveConfiguration;
            networkConfiguration = c.networkConfiguration;
            trickplayConfiguration = c.trickplayConfiguration;
            videoFilterConfiguration = c.videoFilterConfiguration;
            enableTrickplayMode = c.enableTrickplayMode;
            videoSizeFilter = c.videoSizeFilter;
            videoCodecFilter = c.videoCodecFilter;
            preferredCodecInfos = c.preferredCodecInfos;
            audioAttributes = c.audioAttributes;
            adRequest = c.adRequest;
            adSchedule = c.adSchedule;
            isAdsEnabled = c.isAdsEnabled;
            analyticsMetaData = c.analyticsMetaData;
            analyticsSessionType = c.analyticsSessionType;
            // A mutable copy is needed here because the config holds an unmodifiable list, and
            // fromBundle may append to this one.
            sideloadedTracks = new ArrayList<>(c.sideloadedTracks);
            contentParameters = c.contentParameters;
            contentQueryParameters = c.contentQueryParameters;
            segmentParameters = c.segmentParameters;
            segmentQueryParameters = c.segmentQueryParameters;
            clippingStartUs = c.clippingStartUs;
            clippingEndUs = c.clippingEndUs;
            enableLooping = c.enableLooping;
            mergeVideoTracks = c.mergeVideoTracks;
            pauseOnHdmiDisconnected = c.pauseOnHdmiDisconnected;
            enableAdSpeedUp = c.enableAdSpeedUp;
            restoreSpeed = c.restoreSpeed;
            enableDashEventCallback = c.enableDashEventCallback;
            enableDashEventStreamListener = c.enableDashEventStreamListener;
            enableWorkaroundEveryVideoFrameIsSyncFrame = c.enableWorkaroundEveryVideoFrameIsSyncFrame;
            clipPeriods = c.clipPeriods;
            forceInStreamDrmInitData = c.forceInStreamDrmInitData;
            unsecureDecoderFallback = c.unsecureDecoderFallback;
            videoDecoderFallback = c.videoDecoderFallback;
            audioDecoderFallback = c.audioDecoderFallback;
            enableTunneling = c.enableTunneling;
            enableTunnelingWithoutAudio = c.enableTunnelingWithoutAudio;
            useStandaloneMediaClock = c.useStandaloneMediaClock;
            allowHlsChunklessPreparation = c.allowHlsChunklessPreparation;
            pushBlackScreenOnDispose = c.pushBlackScreenOnDispose;
            preservePlayerViewSurface = c.preservePlayerViewSurface;
            subtitleSubSampleType = c.subtitleSubSampleType;
        }

        /**
         * Returns value when it is an instance of clazz, defaultValue when it is null, and throws
         * IllegalArgumentException with the message otherwise.
         */
        public static Object typeCheck(Object value, Class<?> clazz, Object defaultValue, String message) {
            // A null value, which is what Bundle.get returns for a missing key, keeps the caller's
            // current value. This is how absent keys leave builder fields unchanged.
            if (value == null) {
                return defaultValue;
            }
            // A value of the wrong type stops the build with the message given, rather than
            // failing later on a bad cast.
            if (!clazz.isInstance(value)) {
                throw new IllegalArgumentException(message);
            }
            return value;
        }

        /**
         * Takes over the values the bundle holds; keys that are missing keep the builder's values.
         * A thumbnail track under "com.branovex.thumbnail.data" is added as a sideloaded thumbnail
         * track.
         */
        @SuppressWarnings("unchecked")
        public Builder fromBundle(Bundle bundle) {
            // A null Bundle leaves every field as it was and still returns the builder for
            // chaining.
            if (bundle == null) {
                return this;
            }
            // Each typed getter here uses the current field as its default, so a key the Bundle
            // lacks does not reset a value set earlier.
            contentUrl = bundle.getString(INTENT_URL, contentUrl);
            contentType = bundle.getInt(INTENT_CONTENT_TYPE, contentType);
            // Parcelable values go through typeCheck. For example, a String stored under
            // INTENT_DRM_CONFIGURATION throws IllegalArgumentException rather than being cast.
            drmConfiguration = (DrmConfiguration) typeCheck(bundle.get(INTENT_DRM_CONFIGURATION), DrmConfiguration.class, drmConfiguration,
                    "Expected a DrmConfiguration for the value of " + INTENT_DRM_CONFIGURATION);
            positionUs = bundle.getLong(INTENT_POSITION_US, positionUs);
            autoPlay = bundle.getBoolean(INTENT_START_PLAYING, autoPlay);
            volume = bundle.getFloat(INTENT_VOLUME, volume);
            videoTrackGroupIndex = bundle.getInt(INTENT_VIDEO_TRACK_GROUP_IDX, videoTrackGroupIndex);
            audioTrackGroupIndex = bundle.getInt(INTENT_AUDIO_TRACK_GROUP_IDX, audioTrackGroupIndex);
            audioTrackIndex = bundle.getInt(INTENT_AUDIO_TRACK_IDX, audioTrackIndex);
            subtitlesTrackGroupIndex = bundle.getInt(INTENT_SUBTITLES_TRACK_GROUP_IDX, subtitlesTrackGroupIndex);
            subtitlesTrackIndex = bundle.getInt(INTENT_SUBTITLES_TRACK_IDX, subtitlesTrackIndex);
            preferredAudioLanguage = bundle.getString(INTENT_AUDIO_LANGUAGE, preferredAudioLanguage);
            preferredTextLanguage = bundle.getString(INTENT_SUBTITLE_LANGUAGE, preferredTextLanguage);
            downloadFolder = bundle.getString(INTENT_DOWNLOAD_FOLDER, downloadFolder);
            userID = bundle.getString(INTENT_USER_ID, userID);
            abrConfiguration = (AbrConfiguration) typeCheck(bundle.get(INTENT_ABR_CONFIGURATION), AbrConfiguration.class, abrConfiguration,
                    "Expected an AbrConfiguration for the value of " + INTENT_ABR_CONFIGURATION);
            bufferConfiguration = (BufferConfiguration) typeCheck(bundle.get(INTENT_BUFFER_CONFIGURATION), BufferConfiguration.class, bufferConfiguration,
                    "Expected a BufferConfiguration for the value of " + INTENT_BUFFER_CONFIGURATION);
            liveConfiguration = (LiveConfiguration) typeCheck(bundle.get(INTENT_LIVE_CONFIGURATION), LiveConfiguration.class, liveConfiguration,
                    "Expected a LiveConfiguration for the value of " + INTENT_LIVE_CONFIGURATION);
            networkConfiguration = (NetworkConfiguration) typeCheck(bundle.get(INTENT_NETWORK_CONFIGURATION), NetworkConfiguration.class, networkConfiguration,
                    "Expected a NetworkConfiguration for the value of " + INTENT_NETWORK_CONFIGURATION);
            trickplayConfiguration = (TrickplayConfiguration) typeCheck(bundle.get(INTENT_TRICKPLAY_CONFIGURATION), TrickplayConfiguration.class, trickplayConfiguration,
                    "Expected a TrickplayConfiguration for the value of " + INTENT_TRICKPLAY_CONFIGURATION);
            videoFilterConfiguration = (VideoFilterConfiguration) typeCheck(bundle.get(INTENT_VIDEO_FILTER_CONFIGURATION), VideoFilterConfiguration.class, videoFilterConfiguration,
                    "Expected a VideoFilterConfiguration for the value of " + INTENT_VIDEO_FILTER_CONFIGURATION);
            enableTrickplayMode = bundle.getBoolean(INTENT_TRICKPLAY_ENABLED, enableTrickplayMode);
            enableLooping = bundle.getBoolean(INTENT_ENABLE_LOOPING, enableLooping);
            mergeVideoTracks = bundle.getBoolean(INTENT_MERGE_VIDEO_TRACKS, mergeVideoTracks);
            videoSizeFilter = (Point) typeCheck(bundle.get(INTENT_VIDEO_SIZE_FILTER), Point.class, videoSizeFilter,
                    "Expected a Point for the value of " + INTENT_VIDEO_SIZE_FILTER);
            videoCodecFilter = bundle.getInt(INTENT_VIDEO_CODEC_FILTER, videoCodecFilter);
            // The default is null, not the current list. This lets the code below tell "no key"
            // (keep the list) apart from "key present" (replace the list).
            ArrayList<Object> tracks = (ArrayList<Object>) typeCheck(bundle.get(INTENT_SIDELOADED_TRACKS_ARRAYLIST), ArrayList.class, null,
                    "Expected an ArrayList of SideloadedTrack for the value of " + INTENT_SIDELOADED_TRACKS_ARRAYLIST);
            // When the key is present, the builder's whole list is replaced, even by an empty one.
            // Elements that are not SideloadedTrack are dropped without error, so [trackA, "x",
            // trackB] becomes [trackA, trackB].
            if (tracks != null) {
                sideloadedTracks = new ArrayList<>();
                for (Object track : tracks) {
                    if (track instanceof SideloadedTrack) {
                        sideloadedTracks.add((SideloadedTrack) track);
                    }
                }
            }
            // Read after the list replacement, so the thumbnail track is appended to the final
            // list. Reading it first would let the replacement drop it. A thumbnail with a null
            // URL is ignored.
            ThumbnailDataTrack thumbnail = (ThumbnailDataTrack) typeCheck(bundle.get(THUMBNAIL_DATA), ThumbnailDataTrack.class, null,
                    "Expected a ThumbnailDataTrack for the value of " + THUMBNAIL_DATA);
            if (thumbnail != null && thumbnail.url != null) {
                // Appends without checking for duplicates. Calling fromBundle twice with a Bundle
                // that holds a thumbnail but no track list adds two thumbnail tracks.
                sideloadedTracks.add(new SideloadedTrack.ThumbnailBuilder()
                        .gridWidth(thumbnail.gridWidth)
                        .gridHeight(thumbnail.gridHeight)
                        .intervalMs(thumbnail.timeMs)
                        .thumbnailType(thumbnail.type)
                        .url(thumbnail.url)
                        .createTrack());
            }
            // Analytics and ad values also keep the builder's value when their key is missing,
            // like the configuration objects above.
            analyticsMetaData = (AnalyticsMetaData) typeCheck(bundle.get(INTENT_ANALYTICS_DATA), AnalyticsMetaData.class, analyticsMetaData,
                    "Expected an AnalyticsMetaData for the value of " + INTENT_ANALYTICS_DATA);
            analyticsSessionType = bundle.getInt(INTENT_ANALYTICS_SESSION_TYPE, analyticsSessionType);
            adRequest = (AdRequest) typeCheck(bundle.get(INTENT_ADVERTS_DATA), AdRequest.class, adRequest,
                    "Expected an AdRequest for the value of " + INTENT_ADVERTS_DATA);
            adSchedule = (AdSchedule) typeCheck(bundle.get(INTENT_AD_SCHEDULE), AdSchedule.class, adSchedule,
                    "Expected an AdSchedule for the value of " + INTENT_AD_SCHEDULE);
            // One Bundle object feeds both the manifest and segment query fields, so a change made
            // through either field is seen by the other.
            Bundle query = bundle.getBundle(INTENT_QUERY_PARAMS_BUNDLE);
            if (query != null) {
                contentQueryParameters = query;
                segmentQueryParameters = query;
            }
            // The same sharing applies to the header Bundle. A missing key leaves both fields at
            // their previous values.
            Bundle headers = bundle.getBundle(INTENT_HEADER_PARAMS_BUNDLE);
            if (headers != null) {
                contentParameters = headers;
                segmentParameters = headers;
            }
            // The clipping bounds read here keep TIME_UNSET when absent, so a Bundle from save()
            // restores the exact values that were written.
            clippingStartUs = bundle.getLong(INTENT_CLIPPING_START_US, clippingStartUs);
            clippingEndUs = bundle.getLong(INTENT_CLIPPING_END_US, clippingEndUs);
            preservePlayerViewSurface = bundle.getBoolean(INTENT_PRESERVE_SURFACE, preservePlayerViewSurface);
            return this;
        }

        /**
         * The only setter that validates its input, through SdkConsts.assertValidContentType,
         * before storing it. fromBundle stores the type without this call.
         */
        public Builder contentType(int contentType) { SdkConsts.assertValidContentType(contentType); this.contentType = contentType; return this; }
        public Builder drmConfiguration(DrmConfiguration drmConfiguration) { this.drmConfiguration = drmConfiguration; return this; }
        public Builder positionUs(long positionUs) { this.positionUs = positionUs; return this; }
        public Builder autoPlay(boolean autoPlay) { this.autoPlay = autoPlay; return this; }
        public Builder volume(float volume) { this.volume = volume; return this; }
        public Builder videoTrackGroupIndex(int index) { this.videoTrackGroupIndex = index; return this; }
        public Builder audioTrackGroupIndex(int index) { this.audioTrackGroupIndex = index; return this; }
        public Builder audioTrackIndex(int index) { this.audioTrackIndex = index; return this; }
        public Builder subtitlesTrackGroupIndex(int index) { this.subtitlesTrackGroupIndex = index; return this; }
        public Builder subtitlesTrackIndex(int index) { this.subtitlesTrackIndex = index; return this; }
        public Builder preferredAudioLanguage(String language) { this.preferredAudioLanguage = language; return this; }
        public Builder preferredTextLanguage(String language) { this.preferredTextLanguage = language; return this; }
        public Builder downloadFolder(String downloadFolder) { this.downloadFolder = downloadFolder; return this; }
        public Builder userID(String userID) { this.userID = userID; return this; }
        public Builder abrConfiguration(AbrConfiguration c) { this.abrConfiguration = c; return this; }
        public Builder bufferConfiguration(BufferConfiguration c) { this.bufferConfiguration = c; return this; }
        public Builder liveConfiguration(LiveConfiguration c) { this.liveConfiguration = c; return this; }
        public Builder networkConfiguration(NetworkConfiguration c) { this.networkConfiguration = c; return this; }
        public Builder trickplayConfiguration(TrickplayConfiguration c) { this.trickplayConfiguration = c; return this; }
        public Builder videoFilterConfiguration(VideoFilterConfiguration c) { this.videoFilterConfiguration = c; return this; }
        public Builder enableTrickplayMode(boolean enable) { this.enableTrickplayMode = enable; return this; }
        public Builder videoSizeFilter(Point filter) { this.videoSizeFilter = filter; return this; }
        public Builder videoCodecFilter(int filter) { this.videoCodecFilter = filter; return this; }
        /**
         * Stored by reference and not copied, so the caller's list is the one the config will
         * hold.
         */
        public Builder preferredCodecInfos(List<MediaCodecInfo> infos) { this.preferredCodecInfos = infos; return this; }
        public Builder audioAttributes(AudioAttributes attributes) { this.audioAttributes = attributes; return this; }
        public Builder adRequest(AdRequest adRequest) { this.adRequest = adRequest; return this; }
        public Builder adSchedule(AdSchedule adSchedule) { this.adSchedule = adSchedule; return this; }
        public Builder analyticsMetaData(AnalyticsMetaData data) { this.analyticsMetaData = data; return this; }
        public Builder analyticsSessionType(int type) { this.analyticsSessionType = type; return this; }
        /**
         * Copies the given list, so the caller keeps its own list. A null argument fails in the
         * ArrayList constructor with a NullPointerException.
         */
        public Builder sideloadedTracks(List<SideloadedTrack> tracks) { this.sideloadedTracks = new ArrayList<>(tracks); return this; }
        public Builder clippingStartUs(long us) { this.clippingStartUs = us; return this; }
        public Builder clippingEndUs(long us) { this.clippingEndUs = us; return this; }
        public Builder enableLooping(boolean enable) { this.enableLooping = enable; return this; }
        public Builder preservePlayerViewSurface(boolean preserve) { this.preservePlayerViewSurface = preserve; return this; }

        /**
         * Each call builds an independent config from the current values. The builder stays usable
         * afterwards, for example to build a variant with another position.
         */
        public PlayerConfig get() {
            return new PlayerConfig(this);
        }
    }
}
