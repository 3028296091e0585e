/*
 * Drives a single playback on top of ExoPlayer, from opening a PlayerConfig to releasing it.
 * open(...) validates and stores the config, applies buffer, ABR, network, filter, trickplay and
 * DASH listener settings, then hands off to an AsyncPlayerLoader. The loader waits for SDK
 * initialization off the main thread, after which onRenderers builds the ExtendedTrackSelector,
 * the ExoPlayer instance and the media source. ExoPlayer events come back through
 * ExoPlayerEventListener; they become State transitions, track, timeline and period updates, or
 * classified fatal errors, and reach clients through PlayerListeners. play, pause and seeks go
 * through a replaceable ControllerAPIDelegate (DefaultAPI, DecoderMode or SeekMode). A one-permit
 * semaphore plus a non-null originalPlayerConfig require release() between two opens.
 */
package com.branovex.android.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.Surface;
import android.view.View;

import com.branovex.analytics.AnalyticsMetaData;
import com.branovex.analytics.AnalyticsSession;
import com.branovex.analytics.AnalyticsSessionProxy;
import com.branovex.analytics.Crashlog;
import com.branovex.android.PlayerSDK;
import com.branovex.android.SdkConsts;
import com.branovex.android.adverts.Ad;
import com.branovex.android.adverts.AdApi;
import com.branovex.android.adverts.AdInterface;
import com.branovex.android.adverts.AdLoader;
import com.branovex.android.adverts.AdRequest;
import com.branovex.android.downloader.DownloadInfo;
import com.branovex.android.drm.BranovexMediaDrm;
import com.branovex.android.drm.Drm;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.drm.DrmEventListener;
import com.branovex.android.drm.DrmLicenseManager;
import com.branovex.android.drm.DrmTodayConfiguration;
import com.branovex.android.drm.DrmTodayException;
import com.branovex.android.drm.DrmUtils;
import com.branovex.android.drm.KeyStatus;
import com.branovex.android.drm.KeyStore;
import com.branovex.android.drm.ProvisioningManager;
import com.branovex.android.network.DataSourceFactory;
import com.branovex.android.network.DefaultDataSourceFactory;
import com.branovex.android.network.HttpListener;
import com.branovex.android.network.ModifierDataSourceFactory;
import com.branovex.android.network.NetworkConfiguration;
import com.branovex.android.network.Request;
import com.branovex.android.network.RequestModifier;
import com.branovex.android.network.ResponseModifier;
import com.branovex.android.player.exceptions.BlocklistException;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.android.player.exceptions.DownloadException;
import com.branovex.android.player.exceptions.FilterException;
import com.branovex.android.player.exceptions.TunnelingException;
import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.PlayerModel;
import com.branovex.android.player.models.SideloadedTrack;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.ThumbnailDataTrack;
import com.branovex.android.player.models.Track;
import com.branovex.android.player.models.VideoTrack;
import com.branovex.android.player.models.VideoTrackQuality;
import com.branovex.android.subtitles.ExoSubtitlesStyleObserver;
import com.branovex.android.subtitles.SubtitlesStyleObserver;
import com.branovex.android.utils.SelectorUtils;
import com.branovex.logutils.Log;
import com.branovex.subtitles.presentation.SubtitlesStyle;
import com.branovex.utils.Codecs;
import com.branovex.utils.TimeUtils;
import com.branovex.utils.Validate;
import com.google.android.exoplayer2.AudioFocusCallback;
import com.google.android.exoplayer2.AudioFocusManagerProxy;
import com.google.android.exoplayer2.BaseRenderer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoConfiguration;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioMismatchListener;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.KeysExpiredException;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.ClippingMediaSource;
import com.google.android.exoplayer2.source.ManifestFallbackException;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashPeriodNotFoundException;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.InternalSourceSelector;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;

import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.SSLSocketFactory;

/**
 * The PlayerController is responsible for driving the whole playback.
 * <p>
 * It acts as an interface between the client and ExoPlayer. A client can control all aspects
 * of playback through this interface.
 */
@SuppressWarnings("WeakerAccess")
public class PlayerController {

    /**
     * HDMI/HDCP handling is on unless PlayerSDK.FORCE_HDCP_EXCEPTION is set. This covers the plug
     * receiver in maybeSetHdmiListener and the save-and-reopen recovery in
     * onPlayerException(CryptoException). The value is fixed when the class initializes.
     */
    public static final boolean ENABLED_HDCP_HANDLING = !PlayerSDK.FORCE_HDCP_EXCEPTION;
    private static final String TAG = "PlayerController";
    /**
     * Bundle keys that only the trickplay delegates write, in saveState. A restored playback reads
     * them back to get the same play intent and track groups.
     */
    private static final String INTENT_START_PLAYING = "INTENT_START_PLAYING";
    private static final String INTENT_VIDEO_TRACK_GROUP_IDX = "INTENT_VIDEO_TRACK_GROUP_IDX";
    private static final String INTENT_AUDIO_TRACK_GROUP_IDX = "INTENT_AUDIO_TRACK_GROUP_IDX";

    /**
     * Always the application context, so registerReceiver, DisplayHelper and the ExoPlayer builder
     * never hold on to a shorter-lived context.
     */
    public final Context context;

    public final PlayerListeners playerListeners;

    /**
     * Source prepared on the player in onRenderers; releaseInternal drops it.
     */
    public MediaSource mediaSource;

    public IPlayerView playerView;

    /**
     * Bound to the main looper. Fatal errors are marshalled onto it, progress polling and HDMI
     * state changes are posted to it, and PlayerListeners receives it for dispatch.
     */
    public final Handler mainHandler;
    /**
     * One permit that open, preparePlayer, the loader's onPostExecute, onRenderers and
     * releaseInternal hand between them, so a release cannot interleave with the steps of an open.
     * open uses tryAcquire and returns at once when the permit is taken. releaseInternal blocks
     * until the permit is free.
     */
    public final Semaphore openReleaseLock;

    /**
     * Non-null exactly while a playback is opened: open sets it and releaseInternal clears it.
     * open refuses to start while it is set, and several getters fall back to its values when no
     * player exists yet.
     */
    public AtomicReference<PlayerConfig> originalPlayerConfig = new AtomicReference<>();

    /**
     * Built per playback in onRenderers and cleared in releaseInternal. Setters that need it do
     * nothing while it is null, except for the values they also store on the controller.
     */
    public AtomicReference<ExtendedTrackSelector> trackSelector = new AtomicReference<>();
    /**
     * List of renderers used by the current playback
     */
    public List<Renderer> renderers = new ArrayList<>();
    /**
     * Holds sideloaded subtitles added before the player exists. It is replaced by the selector's
     * model on track activation (see migrateFromPlayerModel) and by a fresh model on release.
     */
    public PlayerModel playerModel = new PlayerModel();
    /**
     * Converts ExoPlayer timelines into the models timeline returned by getTimeline;
     * onTimelineChangedInternal feeds it and releaseInternal resets it.
     */
    public final TimelineManager timelineManager = new TimelineManager(null, new TimelineManager.ConfigProvider() {
    });
    /**
     * Pending asynchronous open step. releaseInternal calls its release(), which only flags it, so
     * onPostExecute stops before building the player.
     */
    public AsyncPlayerLoader loader;

    /**
     * Created lazily by getDataSourceFactory and replaced by setDataSourceFactory. destroy clears
     * it so the next use builds a new default factory.
     */
    public AtomicReference<DataSourceFactory> dataSourceFactory = new AtomicReference<>();
    public AtomicReference<SSLSocketFactory> sslSocketFactory = new AtomicReference<>();

    /**
     * Set through setAdLoader, which also repoints the ad API proxy; releaseInternal sets it to
     * null.
     */
    public AtomicReference<AdLoader> adLoader = new AtomicReference<>();

    /**
     * The single bandwidth meter given to every ExoPlayer instance. releaseInternal detaches its
     * delegate, so estimates do not carry over between playbacks.
     */
    public final BandwidthMeterWrapper bandwidthMeterWrapper;

    /**
     * Present only while the current config enables DASH event callbacks for content type 0;
     * setupDashCallback and releaseInternal add and remove it as a metadata listener.
     */
    public AtomicReference<DashCallbackListener> dashCallbackListener = new AtomicReference<>();

    /**
     * Present only while the config enables the DASH event stream listener for content type 0; it
     * is managed like dashCallbackListener.
     */
    public AtomicReference<DashMetadataListener> dashMetadataListener = new AtomicReference<>();

    public AnalyticsMetaData analyticsMetaData;
    /**
     * A proxy over every analytics component. prepareAnalyticsSession builds it only when none
     * exists; release clears it so the next open builds a new one.
     */
    public AtomicReference<AnalyticsSession> analyticsSession = new AtomicReference<>();
    /**
     * When set, components that implement AnalyticsSession get no onOpenBundle, onOpenState or
     * onDestroy calls and no session proxy is built. The flag is read at each of those points, so
     * it must be set before open.
     */
    public boolean disableAnalytics;

    /**
     * Bit mask passed to DisplayHelper.secondaryDisplayAllowed and saved in state bundles. The
     * constructor overwrites it with PlayerSDK.SECONDARY_DISPLAY. The loader registers a
     * MediaRouter callback only while the bit with value 8 is clear.
     */
    public int secondaryDisplay = 1;

    /**
     * Created lazily by getLoadControl for the player being built and cleared on release.
     * setBufferConfiguration pushes changes into it while it exists.
     */
    public final AtomicReference<BranovexLoadControl> loadControl = new AtomicReference<>();
    /**
     * Empty until set or until getAbrConfiguration installs a default built from a fresh builder.
     */
    public final AtomicReference<AbrConfiguration> abrConfiguration = new AtomicReference<>();
    /**
     * A final instance: setBufferConfiguration copies values into it with apply, so references
     * already handed out see later changes.
     */
    public final BufferConfiguration bufferConfiguration = new BufferConfiguration();
    /**
     * setNetworkConfiguration and getNetworkConfiguration replace null with the SDK default, so
     * readers get a non-null value.
     */
    public NetworkConfiguration networkConfiguration = SdkConsts.DEFAULT_PLAYER_NETWORK_CONFIGURATION;

    /**
     * Used whenever catch-up is not active; setTrickplayConfiguration refuses null or invalid
     * values, so it stays non-null.
     */
    public TrickplayConfiguration trickplayConfiguration = new TrickplayConfiguration();
    /**
     * Non-null means catch-up is active; it then takes precedence over trickplayConfiguration in
     * getCatchupOrTrickplayConfiguration.
     */
    public TrickplayConfiguration catchupTrickplayConfiguration;

    //Internal player
    public AtomicReference<ExoPlayer> player = new AtomicReference<>();

    //Current playback status
    public State playerState = State.Idle;
    /**
     * 0 means the analytics session starts as soon as the player is prepared or playback resumes.
     * 1 means it waits for the next play() (DefaultAPI.play resets it to 0). setPosition sets it
     * after a seek out of Finished while paused.
     */
    public int analyticsSessionType = 0;

    /**
     * Copy-on-write lists, so the factories they are passed to can iterate them while clients add
     * or remove modifiers from other threads.
     */
    public final List<RequestModifier> requestModifiers;
    public final List<ResponseModifier> responseModifiers;
    /**
     * Client views by id. onRenderers looks up subtitle views here, and every change notifies the
     * visual components.
     */
    public SparseArray<View> componentViews;

    /**
     * Base for the delegates used while trickplay or catch-up is active. attach records the
     * original group indexes of the current video and audio tracks, and saveState writes them into
     * the bundle, so a resumed playback selects the same groups.
     */
    public abstract class TrickplayMode implements ControllerAPIDelegate {

        public TrickplayMode(ControllerAPIDelegate parent) {

        }

        /**
         * A plain DefaultAPI instance that subclasses call to perform the real play, pause and
         * seek on the player.
         */
        public final DefaultAPI defaultAPI = new DefaultAPI();

        public int previousVideoTrackGroupIndex;

        public int previousAudioTrackGroupIndex;

        @Override
        public void attach(PlayerController playerController) {
            // Starts from the config values and lets a live selection override them, so a track
            // switched after open is the one remembered. Reading the config assumes an open
            // playback.
            previousVideoTrackGroupIndex = originalPlayerConfig.get().videoTrackGroupIndex;
            Track videoTrack = getVideoTrack();
            if (videoTrack != null) {
                previousVideoTrackGroupIndex = videoTrack.getOriginalGroupIndex();
            }

            previousAudioTrackGroupIndex = originalPlayerConfig.get().audioTrackGroupIndex;
            Track audioTrack = getAudioTrack();
            if (audioTrack != null) {
                previousAudioTrackGroupIndex = audioTrack.getOriginalGroupIndex();
            }
        }

        @Override
        public void saveState(Bundle bundle) {
            bundle.putInt(INTENT_VIDEO_TRACK_GROUP_IDX, previousVideoTrackGroupIndex);
            bundle.putInt(INTENT_AUDIO_TRACK_GROUP_IDX, previousAudioTrackGroupIndex);
        }

        /**
         * Disabling lists every audio renderer index as disabled on the selector. Enabling passes
         * null, which the selector gets in place of the previous list of disabled indices.
         */
        public void setAudioEnabled(boolean enabled) {
            ExtendedTrackSelector trackSelector = PlayerController.this.trackSelector.get();
            if (trackSelector != null) {
                setRenderersEnabled(trackSelector, renderers, C.TRACK_TYPE_AUDIO, enabled);
            }
        }

        @Override
        public void applyTrickPlayConfig(TrickplayConfiguration trickplayConfiguration) {
        }
    }

    /**
     * Speeds up playback by changing ExoPlayer's playback parameters, so the decoders run at the
     * new rate. play, pause and seek go straight to the plain API.
     */
    public final class DecoderMode extends TrickplayMode {

        public DecoderMode(ControllerAPIDelegate parent) {
            super(parent);
        }

        @Override
        public void pause() {
            defaultAPI.pause();
        }

        @Override
        public void play() {
            defaultAPI.play();
        }

        @Override
        public void setPosition(long positionUs) {
            defaultAPI.setPosition(positionUs);
        }

        /**
         * Last speed pushed to the player. It starts at 0, which applyTrickPlayConfig never
         * accepts, so the first valid configuration is always applied.
         */
        public float appliedSpeed = 0;

        /**
         * Rejects non-positive speeds and returns early when the speed equals appliedSpeed; in
         * that case the audio toggling is skipped as well. Example: speed 2 with keepAudioEnabled
         * false and an audio track selected. The track is remembered in
         * selectedAudioTrackBeforeSpeedChange, audio renderers are disabled, and the player gets
         * speed 2 (pitch 1 while a config exists). Listeners are told 2, and appliedSpeed becomes
         * 2.
         */
        @Override
        public void applyTrickPlayConfig(TrickplayConfiguration trickplayConfiguration) {
            super.applyTrickPlayConfig(trickplayConfiguration);
            float speed = trickplayConfiguration.speed;
            if (speed <= 0) {
                Log.w(TAG, "Cannot set a speed to " + speed);
                return;
            }

            if (speed == appliedSpeed) {
                return;
            }
            ExoPlayer player = PlayerController.this.player.get();
            ExtendedTrackSelector trackSelector = PlayerController.this.trackSelector.get();
            if (player != null && trackSelector != null) {
                // selectedAudioTrackBeforeSpeedChange marks that trickplay turned audio off. Only
                // in that case does keepAudioEnabled turn it back on, so audio disabled by other
                // means is left alone.
                if (!trickplayConfiguration.keepAudioEnabled) {
                    if (selectedAudioTrack != null) {
                        selectedAudioTrackBeforeSpeedChange = selectedAudioTrack;
                        setAudioEnabled(false);
                    }
                } else {
                    if (selectedAudioTrackBeforeSpeedChange != null) {
                        selectedAudioTrackBeforeSpeedChange = null;
                        setAudioEnabled(true);
                    }
                }
                Log.d(TAG, "Playback-Speed set to " + speed);
                player.setPlaybackParameters(getPlaybackParameters(speed));
                setPlaybackSpeed(speed);
                appliedSpeed = speed;
            }
        }

        @Override
        public void detach(PlayerController playerController, boolean destroying) {

        }


    }

    /**
     * Emulates fast playback by stepping with seeks on a paused player. Each step jumps by the
     * wall-clock time since the last step times seekSpeed. The next step waits for the Pausing
     * state after the seek and for a first rendered frame (or a timeout), and steps are spaced at
     * least minSeekPeriodNs apart.
     */
    public final class SeekMode extends TrickplayMode {

        /**
         * Created without a looper argument, so it posts to the looper of the thread that
         * constructs the SeekMode; that thread must have one.
         */
        public final Handler handler = new Handler();

        /**
         * Acts only in State.Pausing. Example: maxSeekFps 10 gives 100 ms between steps, so a run
         * 40 ms after the last step re-posts itself 60 ms later. A run 200 ms after, with
         * seekSpeed 8, seeks 1,600 ms forward. No seek happens when the step is 0 or when
         * rewinding from position 0. Reaching the known duration ends the chain, because no
         * further seek produces a new pause.
         */
        public final Runnable seekRunnable = new Runnable() {
            @Override
            public void run() {
                ExoPlayer player = PlayerController.this.player.get();
                if (player != null) {
                    if (getPlayerState() == State.Pausing) {
                        long nowNs = System.nanoTime();
                        long deltaNs = nowNs - lastTimeNs;
                        if (deltaNs < minSeekPeriodNs) {
                            //We defer the seek process
                            handler.postDelayed(this, TimeUtils.ns2ms(minSeekPeriodNs - deltaNs));
                            return;
                        }
                        lastTimeNs = nowNs;

                        // lastTimeNs is taken before the seek, so time spent seeking counts toward
                        // the next step and the emulated speed follows wall-clock time.
                        long deltaMs = (long) (TimeUtils.ns2ms(deltaNs) * seekSpeed);
                        playerPositionMs = player.getCurrentPosition();
                        if (deltaMs != 0L && (playerPositionMs != 0L || deltaMs > 0L)) {
                            long duration = player.getDuration();
                            if (duration != C.TIME_UNSET && player.getCurrentPosition() >= duration) {
                                return;
                            }
                            playerPositionMs += deltaMs;
                            if (playerPositionMs < 0) {
                                playerPositionMs = 0;
                            }
                            player.seekTo(playerPositionMs);
                        }
                    }
                }
            }
        };

        /**
         * Indicates if the current video track has reported that it has already rendered the first frame.
         */
        public boolean renderedFirstFrame;
        /**
         * Fallback when no first frame is reported within seekModeFrameRenderedTimeoutMs. It marks
         * the frame as rendered and retries scheduling, so stepping continues even without frame
         * callbacks.
         */
        public final Runnable forceRenderedFirstFrameRunnable = new Runnable() {
            @Override
            public void run() {
                renderedFirstFrame = true;
                maybeScheduleNextSeek();
            }
        };

        /**
         * Indicates that the Seek-Mode should resume a playback once the seek process is finished.
         */
        public boolean resumePlayback;

        /**
         * Both listeners are non-null together between maybeAddListener and maybeRemoveListener;
         * stateChangedListener being non-null is used as the "stepping active" test in play().
         */
        public StateChangedListener stateChangedListener;
        public VideoRendererListener videoRendererListener;
        /**
         * Target of the last step in milliseconds; C.TIME_UNSET after setPosition with an unset
         * position.
         */
        public long playerPositionMs;
        public long minSeekPeriodNs;
        public long seekModeFrameRenderedTimeoutMs;
        /**
         * Milliseconds of media per millisecond of wall clock; negative values step backwards.
         */
        public float seekSpeed;
        /**
         * Indicates that a pause was received while seeking and the next seek can be scheduled.
         */
        public boolean pauseReceived;

        /**
         * Indicates that the next pause is the first one since the seek mode was attached.
         */
        public boolean firstPause;

        /**
         * The time of the last seek step.
         */
        public long lastTimeNs;

        /**
         * Creates a new Seek-Mode.
         *
         * @param parent
         *         the actual parent delegate
         */
        public SeekMode(ControllerAPIDelegate parent) {
            super(parent);
        }

        /**
         * Stops stepping by dropping the listeners and pending runnables. The real player is
         * already paused in this mode, so nothing else needs to change.
         */
        @Override
        public void pause() {
            //Remove the listener so that the player can pause
            resumePlayback = false;
            maybeRemoveListener();
        }

        /**
         * Does not start the real player; it requests stepping. When the listeners were not
         * registered yet, stepping is started here, because the player is already paused and no
         * Pausing transition will arrive to trigger it.
         */
        @Override
        public void play() {
            boolean registered = stateChangedListener != null;

            resumePlayback = true;

            maybeAddListener();

            if (!registered) {
                startSeeking();
            }
        }

        /**
         * Seeks directly and restarts the step clock, so the next step's delta starts at this seek
         * and does not include time spent before it.
         */
        @Override
        public void setPosition(long positionUs) {
            ExoPlayer player = PlayerController.this.player.get();
            if (player != null) {
                if (positionUs == C.TIME_UNSET) {
                    playerPositionMs = C.TIME_UNSET;
                } else {
                    playerPositionMs = C.usToMs(positionUs);
                }
                player.seekTo(playerPositionMs);
                lastTimeNs = System.nanoTime();
            }
        }

        /**
         * resumePlayback records whether playback was running or meant to run. maybeAddListener
         * runs before the real pause, so the resulting Pausing transition reaches
         * StateChangedListener and begins stepping. firstPause makes that first pass nudge the
         * position forward instead of waiting for a frame.
         */
        @Override
        public void attach(PlayerController playerController) {
            super.attach(playerController);
            resumePlayback = (getPlayerState() == State.Playing) || isPlayWhenReady();
            firstPause = true;
            maybeAddListener();
            defaultAPI.pause();
        }

        /**
         * Registers both listeners at most once, and only when stepping is requested and a player
         * exists; otherwise play() and applyTrickPlayConfig can call it freely.
         */
        public final void maybeAddListener() {
            ExoPlayer player = PlayerController.this.player.get();
            if (resumePlayback && stateChangedListener == null && player != null) {
                stateChangedListener = new StateChangedListener();
                videoRendererListener = new VideoRendererListener();
                addVideoRendererListener(videoRendererListener);
                addPlayerListener(stateChangedListener);
                // The player renders at its active interval until the first frame after each
                // seek, which the stepping waits for.
            }
        }

        /**
         * On destroy only the listeners are dropped, because the player is about to be released.
         * Otherwise, if stepping was active, real playback resumes, so switching back to normal
         * mode keeps playing.
         */
        @Override
        public void detach(PlayerController playerController, boolean destroy) {
            maybeRemoveListener();
            if (destroy) {
                //Releasing
                return;
            }

            if (resumePlayback) {
                defaultAPI.play();
                resumePlayback = false;
            }

            firstPause = true;
        }

        /**
         * Adds the play intent to the saved state, so a restored playback resumes stepping (or
         * playback) as before.
         */
        @Override
        public void saveState(Bundle bundle) {
            super.saveState(bundle);
            bundle.putBoolean(INTENT_START_PLAYING, resumePlayback);
        }

        /**
         * Cancels pending step and timeout runnables as well, so no seek fires after pause or
         * detach.
         */
        public final void maybeRemoveListener() {
            handler.removeCallbacks(seekRunnable);
            handler.removeCallbacks(forceRenderedFirstFrameRunnable);
            if (stateChangedListener != null) {
                removePlayerListener(stateChangedListener);
                stateChangedListener = null;
            }
            if (videoRendererListener != null) {
                removeVideoRendererListener(videoRendererListener);
                videoRendererListener = null;
            }
        }

        /**
         * The listeners are ensured first, then audio is toggled as in DecoderMode, and the
         * stepping parameters are taken from the configuration.
         */
        @Override
        public void applyTrickPlayConfig(TrickplayConfiguration trickplayConfiguration) {
            maybeAddListener();
            super.applyTrickPlayConfig(trickplayConfiguration);
            if (!trickplayConfiguration.keepAudioEnabled) {
                if (selectedAudioTrack != null) {
                    selectedAudioTrackBeforeSpeedChange = selectedAudioTrack;
                    setAudioEnabled(false);
                }
            } else {
                if (selectedAudioTrackBeforeSpeedChange != null) {
                    selectedAudioTrackBeforeSpeedChange = null;
                    setAudioEnabled(true);
                }
            }

            // Example: maxSeekFps 25 gives minSeekPeriodNs 40,000,000 (40 ms). setPlaybackSpeed
            // reports the configured speed to listeners, while the player's own playback
            // parameters stay unchanged in this mode.
            float speed = trickplayConfiguration.speed;
            seekSpeed = speed;
            //Make sure that we apply a minimum delay before two consecutive seeks are executed
            minSeekPeriodNs = (long) (1e9 / trickplayConfiguration.maxSeekFps);
            seekModeFrameRenderedTimeoutMs = trickplayConfiguration.seekModeFrameRenderedTimeoutMs;
            setPlaybackSpeed(speed);
        }

        /**
         * The next step needs both conditions: a pause after the last seek, and a rendered first
         * frame. If only the pause has arrived, the timeout runnable is posted; when it fires it
         * sets the frame flag and calls this method again. When both are true, the flags reset and
         * the step runs on the handler.
         */
        public void maybeScheduleNextSeek() {
            if (pauseReceived) {
                if (renderedFirstFrame) {
                    renderedFirstFrame = false;
                    pauseReceived = false;
                    //Remove the forced rendered first frame
                    handler.removeCallbacks(forceRenderedFirstFrameRunnable);
                    //Schedule the seek
                    handler.post(seekRunnable);
                } else {
                    //Force the rendered first frame state after a timeout
                    handler.postDelayed(forceRenderedFirstFrameRunnable, seekModeFrameRenderedTimeoutMs);
                }
            }
        }

        /**
         * Acts only when the player is READY and not set to play. The first call after attach
         * seeks 100 ms past the current position, so a seek completes and produces the Pausing
         * state that drives the cycle. Later calls mark the pause and try to schedule the next
         * step.
         */
        public final void startSeeking() {
            ExoPlayer exoPlayer = PlayerController.this.player.get();
            if (exoPlayer != null && exoPlayer.getPlaybackState() == Player.STATE_READY && !exoPlayer.getPlayWhenReady()) {
                if (firstPause) {
                    firstPause = false;
                    playerPositionMs = exoPlayer.getCurrentPosition();
                    lastTimeNs = System.nanoTime();
                    exoPlayer.seekTo(playerPositionMs + 100);
                } else {
                    pauseReceived = true;
                    maybeScheduleNextSeek();
                }
            }
        }

        /**
         * Each seek ends in Pausing, which is the signal that the previous step has settled.
         */
        public final class StateChangedListener extends AbstractPlayerListener {
            private StateChangedListener() {
            }

            @Override
            public void onStateChanged(State newState) {
                if (newState == State.Pausing) {
                    //Pause received, check if we are ready to start further seeking
                    startSeeking();
                }
            }
        }

        /**
         * Marks that the frame for the last seek has been drawn, so the next step may follow.
         */
        public final class VideoRendererListener extends AbstractVideoRendererListener {
            private VideoRendererListener() {
            }

            @Override
            public void onRenderedFirstFrame(Surface surface) {
                renderedFirstFrame = true;

                maybeScheduleNextSeek();
            }
        }
    }

    /**
     * Normal playback: commands go to ExoPlayer with audio focus kept in step. playWhenReady is
     * stored even while no player exists, so a play or pause issued during loading decides
     * autostart in onRenderers.
     */
    public class DefaultAPI implements ControllerAPIDelegate {
        private DefaultAPI() {
        }

        /**
         * Clearing waitingForContentFinished lets onPlayerStateChangedInternal translate player
         * states again after an ad-end handover. Audio focus is updated before the player is told
         * to pause.
         */
        @Override
        public void pause() {
            playWhenReady = false;
            waitingForContentFinished = false;

            ExoPlayer player = PlayerController.this.player.get();
            if (player == null) {
                return;
            }

            Log.i(TAG, "Pause");

            audioFocusManagerProxy.updateAudioFocus(playWhenReady, player.getPlaybackState());
            player.setPlayWhenReady(playWhenReady);
        }

        /**
         * analyticsSessionType 1 comes from a seek out of Finished while paused, so the analytics
         * session starts here, on the user's play.
         */
        @Override
        public void play() {
            playWhenReady = true;
            waitingForContentFinished = false;

            if (analyticsSessionType == 1) {
                analyticsSessionType = 0;
                maybeStartAnalyticsSessions();
            }

            ExoPlayer player = PlayerController.this.player.get();
            if (player == null) {
                return;
            }

            Log.i(TAG, "Play");

            audioFocusManagerProxy.updateAudioFocus(playWhenReady, player.getPlaybackState());
            player.setPlayWhenReady(playWhenReady);
        }

        /**
         * Converts microseconds to the milliseconds ExoPlayer uses; C.TIME_UNSET is passed through
         * without conversion.
         */
        @Override
        public void setPosition(long positionUs) {
            ExoPlayer player = PlayerController.this.player.get();
            if (player != null) {
                if (positionUs == C.TIME_UNSET) {
                    player.seekTo(C.TIME_UNSET);
                } else {
                    player.seekTo(C.usToMs(positionUs));
                }
            }
        }

        /**
         * Ignores the configuration and puts the speed back to 1, because leaving trickplay always
         * ends in DefaultAPI.
         */
        @Override
        public void applyTrickPlayConfig(TrickplayConfiguration trickplayConfiguration) {
            ExoPlayer player = PlayerController.this.player.get();
            if (player != null) {
                //Restore the speed to 1f
                player.setPlaybackParameters(getPlaybackParameters(1f));
            }
            setPlaybackSpeed(1f);
        }

        /**
         * Re-enables audio renderers that a trickplay mode turned off.
         */
        @Override
        public void attach(PlayerController controller) {
            restoreTracksBeforeSpeedChange();
        }

        /**
         * Records the current audio track as the one before the speed change. A following
         * trickplay mode with keepAudioEnabled then re-enables audio, and getPlayerConfig saves
         * this track.
         */
        @Override
        public void detach(PlayerController controller, boolean destroy) {
            selectedAudioTrackBeforeSpeedChange = selectedAudioTrack;
        }

        @Override
        public void saveState(Bundle bundle) {

        }
    }

    /**
     * The strategy behind play, pause and setPosition. updateTrickplayMode swaps implementations
     * by calling detach(controller, false) on the old one and then attach on the new one.
     * releaseInternal calls detach(controller, true).
     */
    public interface ControllerAPIDelegate {
        void pause();

        void play();

        void setPosition(long positionUs);

        void applyTrickPlayConfig(TrickplayConfiguration trickplayConfiguration);

        void attach(PlayerController controller);

        void detach(PlayerController controller, boolean destroy);

        /**
         * Called whenever {@link PlayerController#saveState(Bundle)} is invoked.
         */
        void saveState(Bundle bundle);
    }

    public final AdInterfaceImpl adInterfaceImpl;
    public final AdHelper adHelper;
    public final AdClientInterfaceImpl adClientInterfaceImpl;
    /**
     * open resets this to DefaultAPI; updateTrickplayMode replaces it while trickplay or catch-up
     * is active.
     */
    public ControllerAPIDelegate apiDelegate;

    /**
     * Returns the first registered BranovexDrmSessionManager whose type equals the requested type
     * or is Other, so registration order decides between candidates; null when none fits.
     */
    public DrmLicenseManager getDrmSessionManager(TrackRendererPlugin.Type trackType) {
        for (DrmLicenseManager drmLicenseManager : drmLicenseManagers) {
            if (drmLicenseManager instanceof BranovexDrmSessionManager) {
                TrackRendererPlugin.Type providerTrackType = ((BranovexDrmSessionManager) drmLicenseManager).getTrackType();
                if (providerTrackType == trackType || providerTrackType == TrackRendererPlugin.Type.Other) {
                    return drmLicenseManager;
                }
            }
        }
        return null;
    }

    public AnalyticsSession getAnalyticsSession() {
        return analyticsSession.get();
    }

    public AnalyticsMetaData getAnalyticsMetaData() {
        return analyticsMetaData;
    }

    public void setAnalyticsMetaData(AnalyticsMetaData metaData) {
        this.analyticsMetaData = metaData;
    }

    /**
     * hdmiStateChanged is true only for opens triggered by an HDMI reconnection. onRenderers then
     * skips autostart when the config asks to pause on HDMI disconnection.
     */
    public static final class ExtraParameters {
        public final boolean hdmiStateChanged;

        public ExtraParameters(boolean hdmiStateChanged) {
            this.hdmiStateChanged = hdmiStateChanged;
        }
    }

    /**
     * Simple state machine that represents the player state.
     */
    public enum State {
        /**
         * The player is not initialized and no playback is running
         */
        Idle,
        /**
         * The player is loading all resources needed for playback
         */
        Preparing,
        /**
         * The player is waiting for data until playback can be resumed
         */
        Buffering,
        /**
         * The player is paused
         */
        Pausing,
        /**
         * The player is playing
         */
        Playing,
        /**
         * The player has finished playback
         */
        Finished

    }

    /**
     * Adds the config's extra headers and query parameters to outgoing requests. Type 0 requests
     * get the content parameters, type 1 requests the segment parameters, and any other type
     * passes unchanged.
     */
    public static final class BaseRequestModifier implements RequestModifier {

        public final PlayerConfig playerConfig;

        public BaseRequestModifier(PlayerConfig playerConfig) {
            this.playerConfig = playerConfig;
        }

        /**
         * Values are read with getString, so only string entries carry a value. Example:
         * segmentQueryParameters {token=abc} turn a type 1 request for .../seg1.m4s into
         * .../seg1.m4s?token=abc, and existing query parameters are kept because the URI is
         * extended with buildUpon.
         */
        @Override
        public Request onRequest(Request request) {
            BaseBundle additionalParams = null;
            BaseBundle additionalQueryParams = null;

            if (request.type == 0) {
                additionalParams = playerConfig.contentParameters;
                additionalQueryParams = playerConfig.contentQueryParameters;
            } else if (request.type == 1) {
                additionalParams = playerConfig.segmentParameters;
                additionalQueryParams = playerConfig.segmentQueryParameters;
            }

            if (additionalParams != null) {
                for (String key : additionalParams.keySet()) {
                    request.headers.put(key, additionalParams.getString(key));
                }
            }

            if (additionalQueryParams != null) {
                Uri.Builder uriBuilder = request.getUri().buildUpon();
                for (String key : additionalQueryParams.keySet()) {
                    uriBuilder.appendQueryParameter(key, additionalQueryParams.getString(key));
                }

                request.setUri(uriBuilder.build());
            }
            return request;
        }
    }

    /**
     * Filled through registerDrmSession and closed and cleared in releaseInternal. Several lookups
     * take the first matching BranovexDrmSessionManager, so registration order matters.
     */
    public final List<DrmLicenseManager> drmLicenseManagers;

    /**
     * DRM systems that failed within this controller. release keeps them and only destroy clears
     * them, so repeated fallbacks in onPlayerException(BranovexMediaDrmException) keep moving to
     * systems not tried yet.
     */
    public Set<Drm> failedDrms;

    //Notifies the client when our data source factory has got redirect events
    private final HttpListener httpRedirectListener = new HttpListener() {
        @Override
        public void onRedirect(int originalScheme, int redirectedScheme, URL originalUrl, URL redirectedUrl) {
            playerListeners.fireOnHttpRedirect(originalScheme, redirectedScheme, originalUrl, redirectedUrl);
        }
    };

    //Notifies the client about network events
    private final TransferListener networkEventsListener = new TransferListener() {
        @Override
        public void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
            playerListeners.fireOnTransferStart(source, dataSpec, isNetwork);
        }

        @Override
        public void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {

        }

        @Override
        public void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
            playerListeners.fireOnBytesTransferred(source, dataSpec, isNetwork, bytesTransferred);
        }

        @Override
        public void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
            playerListeners.fireOnTransferEnd(source, dataSpec, isNetwork);
        }
    };
    /**
     * Forwards audio position mismatches to the listeners; see AudioMismatchListenerImpl.
     */
    public AudioMismatchListener audioMismatchListener;
    /**
     * Contains the list of player component plugins for this class
     */
    public final List<PlayerControllerPlugin.Component> playerControllerComponents;

    /**
     * Creates a new player controller instance.
     *
     * @param context
     *         the context used by the player controller
     */
    public PlayerController(Context context) {
        // The application context is stored instead of the caller's, and the ordering below sets
        // up all shared collections before any plugin sees the controller.
        this.context = context.getApplicationContext();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.openReleaseLock = new Semaphore(1);

        this.playerListeners = new PlayerListeners(mainHandler);

        // Overwrites the field's initial value with the SDK-wide setting.
        this.secondaryDisplay = PlayerSDK.SECONDARY_DISPLAY;
        this.drmLicenseManagers = new ArrayList<>();
        this.failedDrms = new HashSet<>();
        this.playerControllerComponents = new ArrayList<>();
        this.requestModifiers = new CopyOnWriteArrayList<>();
        this.responseModifiers = new CopyOnWriteArrayList<>();
        this.adInterfaceImpl = new AdInterfaceImpl();
        this.adHelper = new AdHelper();
        this.adClientInterfaceImpl = new AdClientInterfaceImpl();

        this.componentViews = new SparseArray<>();

        this.apiDelegate = new DefaultAPI();

        this.bandwidthMeterWrapper = new BandwidthMeterWrapper(mainHandler);

        catchupManager = new CatchupManager(this, mainHandler);

        this.audioMismatchListener = new AudioMismatchListenerImpl();

        // Each plugin may add one component. A null result or an exception skips that plugin only,
        // so one faulty plugin does not stop the controller from being built.
        for (PlayerControllerPlugin pluginListener : (List<PlayerControllerPlugin>) PlayerSDK.getPlayerControllerPlugins()) {
            try {
                PlayerControllerPlugin.Component component = pluginListener.create(this);
                if (component == null) {
                    Log.i(TAG, "Component is null: " + pluginListener.getClass().getName());
                    continue;
                }
                playerControllerComponents.add(component);
            } catch (Exception e) {
                Log.e(TAG, "Error while creating player controller component for " + pluginListener.getClass() + ": " + e.getMessage(), e);
            }
        }

        // Registers the HDMI receiver for the controller's whole lifetime; destroy unregisters it.
        maybeSetHdmiListener();

        //Add internal component listeners
        playerListeners.addListener(new AbstractVideoRendererListener() {
            // Forwards decoder input format changes to whichever track selector is current. None
            // exists between playbacks, so such events are dropped then.
            @Override
            public void onVideoInputFormatChanged(Format format) {
                ExtendedTrackSelector extendedTrackSelector = trackSelector.get();
                if (extendedTrackSelector != null) {
                    extendedTrackSelector.onInputVideoFormatChanged(format);
                }
            }
        });
    }


    /**
     * Set when playback is reopened once HDMI is connected again.
     */
    public boolean waitingForHdmiToConnect;
    /**
     * Receives the HDMI plug state changes.
     */
    public BroadcastReceiver broadcastReceiver;

    /**
     * Keeps track of the state of the last known HDCP level.
     */
    public String lastHdcpLevel;
    /**
     * Play When Ready
     */
    public Boolean playWhenReady;
    /**
     * Indicates whether a seek operation is currently active.
     */
    public boolean seeking;
    /**
     * Allows loopback.
     */
    public boolean loopingEnabled;
    /**
     * The user volume, before the audio focus multiplier is applied; see setVolume.
     */
    public float volume = 1.0f;

    /**
     * Registers the HDMI plug receiver once. A plug state of 1 maps to Connected, any other value
     * except the missing-extra marker -1 maps to Disconnected. The change is always posted to the
     * main handler, so setHdmiState runs there. The delay is chosen when the broadcast arrives,
     * from waitingForHdmiToConnect.
     */
    public final void maybeSetHdmiListener() {
        hdmiState = HdmiState.Unknown;

        if (ENABLED_HDCP_HANDLING && broadcastReceiver == null) {
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (AudioManager.ACTION_HDMI_AUDIO_PLUG.equals(intent.getAction())) {
                        int state = intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, -1);
                        if (state != -1) {
                            final HdmiState hdmiState = (state == 1 ? HdmiState.Connected : HdmiState.Disconnected);
                            //The state change is delayed while waiting for HDMI to connect
                            mainHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    setHdmiState(hdmiState);
                                }
                            }, waitingForHdmiToConnect ? PlayerSDK.HDMI_CONNECTION_DELAY_MS : 0);
                        }
                    }
                }
            };

            IntentFilter filter = new IntentFilter();
            filter.addAction(AudioManager.ACTION_HDMI_AUDIO_PLUG);
            context.registerReceiver(broadcastReceiver, filter);
        }
    }

    /**
     * Resets the HDMI state to Unknown, so the first broadcast after a new registration is not
     * treated as a disconnection from Connected.
     */
    public final void maybeUnsetHdmiListener() {
        if (ENABLED_HDCP_HANDLING && broadcastReceiver != null) {
            context.unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
        hdmiState = HdmiState.Unknown;
    }

    /**
     * State saved by the crypto-error recovery; setHdmiState reopens it on the next Connected and
     * then drops it.
     */
    public Bundle openBundleOnHdmiConnected;

    public enum HdmiState {
        Unknown,
        Connected,
        Disconnected;
    }

    /**
     * Last applied plug state. It starts as Unknown, so a disconnection is acted on only after a
     * Connected state was seen.
     */
    public HdmiState hdmiState = HdmiState.Unknown;

    /**
     * Synchronized with onPlayerException(CryptoException), which sets up the waiting state.
     * Connected while waiting reopens the saved playback and ends the wait. Disconnected pauses
     * only on a change from Connected and only when the config asks for it. Example: Unknown to
     * Disconnected at startup does not pause. The new state is stored last, so the checks above
     * compare against the previous one.
     */
    public final synchronized void setHdmiState(HdmiState hdmiState) {
        Log.d(TAG, "HDMI state changed from " + this.hdmiState + " to " + hdmiState);

        if (hdmiState == HdmiState.Connected) {
            if (waitingForHdmiToConnect) {
                if (openBundleOnHdmiConnected != null) {
                    openOnHdmiConnected(openBundleOnHdmiConnected, null);
                    openBundleOnHdmiConnected = null;
                }
                waitingForHdmiToConnect = false;
            }
        } else if (hdmiState == HdmiState.Disconnected && this.hdmiState == HdmiState.Connected) {
            PlayerConfig config = originalPlayerConfig.get();
            if (config != null && config.pauseOnHdmiDisconnected) {
                Log.d(TAG, "Pausing on HDMI disconnected");
                pause();
            }
        }

        this.hdmiState = hdmiState;
    }

    /**
     * Rebuilds the config from the bundle and lets an optional provider replace it. Unlike
     * open(Bundle), components get no onOpenBundle call and the bundle's HD filter and secondary
     * display entries are not read. ExtraParameters(true) stops autostart when the config pauses
     * on HDMI disconnection.
     */
    public void openOnHdmiConnected(Bundle bundle, ConfigurationProvider configurationProvider) {
        PlayerConfig config = new PlayerConfig.Builder(bundle).get();

        if (configurationProvider != null) {
            PlayerConfig updatedConfig = configurationProvider.getPlayerConfig(config);
            if (updatedConfig != null) {
                config = updatedConfig;
                Log.d(TAG, "Updated config before open");
            }
        }
        Log.d(TAG, "Open playback on HDMI connected");
        open(config, new ExtraParameters(true));
    }

    /**
     * Looks for a component whose id is the given class.
     *
     * @param clazz
     *         the component id
     *
     * @return the component or null if none was found
     */
    @SuppressWarnings("unchecked")
    public <Clazz> Clazz getComponent(Class<Clazz> clazz) {
        // Matches on the component's id() value rather than its runtime type, and returns the
        // first match, cast unchecked to the requested type.
        for (PlayerControllerPlugin.Component instance : playerControllerComponents) {
            if (instance.id().equals(clazz)) {
                return (Clazz) instance;
            }
        }
        return null;
    }

    public void addPlayerListener(PlayerListener listener) {
        this.playerListeners.addListener(listener);
    }

    public void removePlayerListener(PlayerListener listener) {
        this.playerListeners.removeListener(listener);
    }

    /**
     * Adds a new DRM event listener
     *
     * @param listener
     *         the new DRM event listener
     */
    public void addDrmEventListener(DrmEventListener listener) {
        this.playerListeners.addListener(listener);
    }

    /**
     * Removes an DRM event listener
     *
     * @param listener
     *         the DRM event listener
     */
    public void removeDrmEventListener(DrmEventListener listener) {
        this.playerListeners.removeListener(listener);
    }

    public void addStreamingEventListener(StreamingEventListener listener) {
        this.playerListeners.addListener(listener);
    }

    public void removeStreamingEventListener(StreamingEventListener listener) {
        this.playerListeners.removeListener(listener);
    }

    public void addFormatChangeListener(FormatChangeListener listener) {
        this.playerListeners.addListener(listener);
    }

    public void removeFormatChangeListener(FormatChangeListener listener) {
        this.playerListeners.removeListener(listener);
    }

    public void addMetadataListener(MetadataListener listener) {
        this.playerListeners.addListener(listener);
    }

    public void addTimelineListener(TimelineListener listener) {
        this.playerListeners.addListener(listener);
    }

    public void addTrackSelectionListener(TrackSelectionListener listener) {
        this.playerListeners.addListener(listener);
    }

    public void removeMetadataListener(MetadataListener listener) {
        this.playerListeners.removeListener(listener);
    }

    public void removeTimelineListener(TimelineListener listener) {
        this.playerListeners.removeListener(listener);
    }

    /**
     * Adds a PlayerControllerListener.
     *
     * @param listener
     *         the listener to add
     */
    public void addPlayerControllerListener(PlayerControllerListener listener) {
        this.playerListeners.addListener(listener);
    }

    /**
     * Removes a PlayerControllerListener.
     *
     * @param listener
     *         the listener to remove
     */
    public void removePlayerControllerListener(PlayerControllerListener listener) {
        this.playerListeners.removeListener(listener);
    }

    public void removeTrackSelectionListener(TrackSelectionListener listener) {
        this.playerListeners.removeListener(listener);
    }

    public void addVideoRendererListener(com.branovex.android.player.VideoRendererListener listener) {
        this.playerListeners.addListener(listener);
    }

    public void removeVideoRendererListener(com.branovex.android.player.VideoRendererListener listener) {
        this.playerListeners.removeListener(listener);
    }

    /**
     * Adds a request modifier.
     *
     * @param requestModifier
     *         the request modifier to add
     */
    public void addRequestModifier(RequestModifier requestModifier) {
        // The modifier is added to the list handed to every ModifierDataSourceFactory created
        // after this call.
        this.requestModifiers.add(requestModifier);
    }

    /**
     * Removes a request modifier
     *
     * @param requestModifier
     *         the request modifier to remove
     */
    public void removeRequestModifier(RequestModifier requestModifier) {
        this.requestModifiers.remove(requestModifier);
    }

    /**
     * Returns an unmodifiable list with all by the player controller registered request modifiers.
     *
     * @return an unmodifiable list with all by the player controller registered request modifiers.
     */
    public List<RequestModifier> getRequestModifiers() {
        // A read-only view over the live list, so later additions and removals show through it.
        return Collections.unmodifiableList(requestModifiers);
    }

    /**
     * Adds a response modifier.
     *
     * @param responseModifier
     *         the response modifier to add
     */
    public void addResponseModifier(ResponseModifier responseModifier) {
        this.responseModifiers.add(responseModifier);
    }

    /**
     * Removes a response modifier
     *
     * @param responseModifier
     *         the response modifier to remove
     */
    public void removeResponseModifier(ResponseModifier responseModifier) {
        this.responseModifiers.remove(responseModifier);
    }

    /**
     * Get all registered response modifier
     *
     * @return an unmodifiable list with all response modifier
     */
    public List<ResponseModifier> getResponseModifiers() {
        return Collections.unmodifiableList(responseModifiers);
    }


    public int getSecondaryDisplay() {
        return secondaryDisplay;
    }

    public void setSecondaryDisplay(int secondaryDisplay) {
        this.secondaryDisplay = secondaryDisplay;
    }

    public DataSourceFactory getDataSourceFactory() {
        // Built on first use with the controller's transfer and redirect listeners and then reused
        // until setDataSourceFactory or destroy replaces it.
        DataSourceFactory factory = this.dataSourceFactory.get();

        if (factory == null) {
            factory = new DefaultDataSourceFactory(getContext(), networkEventsListener, httpRedirectListener, this);
            this.dataSourceFactory.set(factory);
        }

        return factory;
    }

    public void setDataSourceFactory(DataSourceFactory dataSourceFactory) {
        this.dataSourceFactory.set(dataSourceFactory);
    }

    public SSLSocketFactory getSSLSocketFactory() {
        return sslSocketFactory.get();
    }

    /**
     * Returns the bandwidth meter wrapper which is used to expose only one
     * meter to our internal components.
     *
     * @return the bandwidth meter wrapper which is used to expose only one
     * meter to our internal components.
     * @see BandwidthMeterWrapper
     */
    public BandwidthMeterWrapper getBandwidthMeterWrapper() {
        return bandwidthMeterWrapper;
    }

    /**
     * Falls back to the SDK default on first read; destroy clears it so the default is read again.
     */
    public InternalSourceSelector.Factory internalSourceSelectorFactory;

    public InternalSourceSelector.Factory getInternalSourceSelectorFactory() {
        if (internalSourceSelectorFactory == null) {
            internalSourceSelectorFactory = PlayerSDK.DEFAULT_INTERNAL_SOURCE_SELECTOR_FACTORY;
        }
        return internalSourceSelectorFactory;
    }

    /**
     * Returns the currently active ad loader or null if no ad loader is
     * active.
     *
     * @return the active ad loader or null
     */
    public AdLoader getAdLoader() {
        return adLoader.get();
    }

    /**
     * Sets the currently used ad loader.
     *
     * @param adLoader
     *         the ad loader or null
     */
    public void setAdLoader(AdLoader adLoader) {
        // The ad API proxy is repointed right away, so calls through getAdInterface go to the new
        // loader's AdApi, or to none when null.
        this.adLoader.set(adLoader);
        adInterfaceImpl.onLoaderSet(adLoader);
    }

    public AdInterface getAdInterface() {
        return adInterfaceImpl;
    }

    /**
     * Creates a new data source factory that automatically
     * adds request modifier registered with the player controller.
     *
     * @return a new data source factory that automatically
     * adds request modifier registered with the player controller.
     */
    public DataSourceFactory getModifierDataSourceFactory(int type) {
        // A new wrapper on every call, around the shared data source factory. type chooses which
        // BaseRequestModifier parameter set applies (0 content, 1 segments), and the current
        // network configuration is captured at creation.
        return new ModifierDataSourceFactory(getDataSourceFactory(), type, requestModifiers, responseModifiers, getNetworkConfiguration());
    }

    /**
     * Enables/Disables all analytics in PlayerController. Needs to be called before open(..).
     *
     * @param disableAnalytics
     *         true to disable analytics
     */
    public void setDisableAnalytics(boolean disableAnalytics) {
        // Read in open, prepareAnalyticsSession and destroy, so changes take effect at the next of
        // those calls.
        this.disableAnalytics = disableAnalytics;
    }

    /**
     * While in background the video renderers are disabled and the surface is removed.
     */
    public boolean backgrounded;

    /**
     * Does nothing when the flag is unchanged or no track selector exists, so the flag is only
     * stored during a playback. Going to background disables video renderers, detaches the surface
     * and reports an empty placeholder video format at the current position in milliseconds.
     */
    public void setBackgrounded(boolean bg) {
        ExtendedTrackSelector trackSelector = this.trackSelector.get();
        if (backgrounded != bg && trackSelector != null) {
            this.backgrounded = bg;
            if (backgrounded) {
                setRenderersEnabled(trackSelector, renderers, C.TRACK_TYPE_VIDEO, false);
                setSurface(null);
                Format placeholderFormat = Format.createVideoSampleFormat("", MimeTypes.VIDEO_MP4, null, Format.NO_VALUE, Format.NO_VALUE, Format.NO_VALUE, Format.NO_VALUE, Format.NO_VALUE, null, null);
                playerListeners.fireVideoFormatChanged(placeholderFormat, C.SELECTION_REASON_MANUAL, TimeUtils.us2ms(getPosition()), null);
            } else {
                // Coming back re-enables video and, on the main handler, re-reports duration, seek
                // range and state from the player as it is when the post runs.
                setRenderersEnabled(trackSelector, renderers, C.TRACK_TYPE_VIDEO, true);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        //Restore native latest values
                        ExoPlayer player = PlayerController.this.player.get();
                        if (player != null) {
                            Timeline timeline = player.getCurrentTimeline();
                            if (!timeline.isEmpty()) {
                                Timeline.Window window = new Timeline.Window();
                                long duration = timeline.getWindow(player.getCurrentWindowIndex(), window).getDurationUs();
                                if (duration >= 0) {
                                    playerListeners.fireDurationChanged(duration);
                                }
                                playerListeners.fireSeekRangeChanged(0, window.getDurationMs());
                            }
                        }
                        playerListeners.fireStateChanged(playerState);
                    }
                });
            }
        }
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Enables the catch-up mode.
     *
     * @param catchupTrickplayConfiguration
     *         the configuration used while catching up
     */
    public void enableCatchup(TrickplayConfiguration catchupTrickplayConfiguration) {
        // Only the first call takes effect while catch-up is active. The delegate is switched to
        // the catch-up configuration's mode even when trickplayMode is off, and listeners are told
        // the catch-up speed.
        if (this.catchupTrickplayConfiguration == null) {
            this.catchupTrickplayConfiguration = catchupTrickplayConfiguration;
            updateTrickplayMode();
            playerListeners.fireCatchupStarted(catchupTrickplayConfiguration.speed);
        }
    }

    /**
     * Disables the catch-up mode.
     */
    public void disableCatchup() {
        // Clearing the configuration makes updateTrickplayMode return to the trickplay mode or to
        // DefaultAPI.
        if (isCatchingUp()) {
            this.catchupTrickplayConfiguration = null;
            updateTrickplayMode();
            playerListeners.fireCatchupEnded();
        }
    }

    /**
     * Performs a seek request in catch-up mode.
     *
     * @param milliseconds
     *         the position to seek to in milliseconds.
     */
    public void performSeekCatchup(long milliseconds, CatchupConfiguration.Type type) {
        // Converts milliseconds to microseconds and seeks with the default seek mode before
        // reporting the catch-up seek type.
        setPosition(C.msToUs(milliseconds));
        playerListeners.fireCatchupSeek(type);
    }

    /**
     * This manager keeps track of any catchup operations.
     */
    public final CatchupManager catchupManager;

    /**
     * @return the currently applied configuration that was passed to this
     * controller.
     */
    public PlayerConfig getCurrentConfig() {
        return originalPlayerConfig.get();
    }

    /**
     * Absolute period index within the timeline, or C.INDEX_UNSET when none is tracked.
     * maybeChangePeriod compares against it to detect period changes.
     */
    public int currentPeriodIndex = C.INDEX_UNSET;

    /**
     * Turns the player's absolute period index into one relative to the current window. Example:
     * firstPeriodIndex 3 and current period 5 give 2. The timeline must not be empty.
     */
    public static int getCurrentPeriodIndexInCurrentWindow(ExoPlayer player) {
        Timeline timeline = player.getCurrentTimeline();
        int windowIdx = player.getCurrentWindowIndex();
        Timeline.Window window = new Timeline.Window();
        timeline.getWindow(windowIdx, window);
        return player.getCurrentPeriodIndex() - window.firstPeriodIndex;
    }

    /**
     * @return the content playback position in microseconds.
     */
    public long getPosition() {
        // Without a player it returns the configured start position, or 0 with nothing open.
        // Example: a content position of 12,345 ms becomes 12,345,000 µs. Negative values are
        // clamped to 0.
        ExoPlayer player = this.player.get();
        if (player == null) {
            PlayerConfig playerConfig = originalPlayerConfig.get();
            return playerConfig != null ? playerConfig.positionUs : 0L;
        } else {
            long us = player.getContentPosition() * 1000L;
            return us >= 0 ? us : 0;
        }
    }

    /**
     * Returns the playback position in the current period in microseconds.
     */
    public long getPositionInPeriod() {
        // Example: a window position of 90,000 ms in a period starting 60,000 ms into the window
        // gives 30,000 ms, returned as 30,000,000 µs.
        ExoPlayer player = this.player.get();
        if (player == null) {
            PlayerConfig playerConfig = originalPlayerConfig.get();
            return playerConfig != null ? playerConfig.positionUs : 0L;
        } else {
            // Same rules as getPosition, in microseconds. The window position less the start of
            // the current period in the window.
            long positionInPeriodMs = player.getCurrentPosition();
            final Timeline timeline = player.getCurrentTimeline();
            if (!timeline.isEmpty()) {
                positionInPeriodMs -= timeline.getPeriod(player.getCurrentPeriodIndex(), new Timeline.Period()).getPositionInWindowMs();
            }
            long us = positionInPeriodMs * 1000L;
            return us >= 0 ? us : 0;
        }
    }

    /**
     * Sets the playback position in microseconds.
     *
     * @param positionUs
     *         the position in microseconds
     */
    public void setPosition(final long positionUs) {
        // Uses the SDK-wide seek mode and reports the seek to analytics.
        setPosition(positionUs, PlayerSDK.SEEK_MODE);
    }

    /**
     * Sets the playback position in microseconds.
     *
     * @param positionUs
     *         the position in microseconds
     * @param seekMode
     *         the seek mode
     */
    public void setPosition(final long positionUs, int seekMode) {
        // Always reports the seek to analytics; the looping restart is the one caller that passes
        // false.
        setPosition(positionUs, true, seekMode);
    }


    /**
     * Sets the playback position in microseconds.
     *
     * @param positionUs
     *         the position in microseconds
     * @param reportToAnalytics
     *         whether the seek is reported to the analytics session
     * @param seekMode
     *         the seek mode
     */
    public final void setPosition(final long positionUs, boolean reportToAnalytics, int seekMode) {
        // The state is read before the seek, because the Finished check below must see the state
        // the seek started from. Without a player nothing happens: no listener event and no
        // analytics.
        State prevState = getPlayerState();
        final ExoPlayer player = this.player.get();
        if (player == null) {
            return;
        }

        Log.i(TAG, "Seek to position " + positionUs + ", mode is " + seekMode);

        // Stays set through Buffering; maybeChangePlayerState clears it on any other state.
        seeking = true;

        playerListeners.fireSeekTo(positionUs);

        // analyticsSeekRequested makes the next transition to Playing or Pausing report seekEnd.
        AnalyticsSession analyticsSession = this.analyticsSession.get();
        if (reportToAnalytics && analyticsSession != null) {
            analyticsSession.seekStart(positionUs);
            analyticsSeekRequested = true;
        }

        waitingForContentFinished = false;

        // Seek parameters are changed only when the requested mode differs from the current one.
        // getSeekMode compares identities, so only the predefined constants are recognised.
        if (getSeekMode(player.getSeekParameters()) != seekMode) {
            player.setSeekParameters(getSeekParameters(seekMode));
        }

        // The delegate performs the actual seek; in SeekMode this also restarts the step clock.
        apiDelegate.setPosition(positionUs);

        // Leaving Finished restarts analytics. If the player will play, it starts at once;
        // otherwise type 1 defers it to the next play().
        if (prevState == State.Finished) {
            if (player.getPlayWhenReady()) {
                // We were playing before receive a Finish, no need to send the SETUP start session
                analyticsSessionType = 0;
                maybeStartAnalyticsSessions();
            } else {
                // Expects a play() user action
                analyticsSessionType = 1;
            }
        }
    }

    /**
     * Set by a reported seek and cleared once seekEnd is sent, or when a new analytics proxy is
     * created.
     */
    public boolean analyticsSeekRequested;

    /**
     * Sets the configuration for the Trickplay-Mode. Returns false if the
     * config was not applied.
     *
     * @param trickplayConfiguration
     *         a non-null, valid trickplay configuration.
     */
    public boolean setTrickplayConfiguration(TrickplayConfiguration trickplayConfiguration) {
        // A rejected configuration leaves the previous one and the current delegate untouched.
        if (trickplayConfiguration == null || !trickplayConfiguration.isValid()) {
            Log.w(TAG, "Refusing to apply invalid TrickplayConfiguration: " + trickplayConfiguration);
            return false;
        }
        this.trickplayConfiguration = trickplayConfiguration;
        updateTrickplayMode();
        return true;
    }

    /**
     * Returns the current configuration for the Trickplay-Mode
     *
     * @return the trickplay configuration
     * @see #setTrickplayConfiguration(TrickplayConfiguration)
     */
    public TrickplayConfiguration getTrickplayConfiguration() {
        return trickplayConfiguration;
    }

    /**
     * Returns the configured HLS key cache
     */
    public HlsClearKeyCache getHlsKeyCache() {
        return hlsKeyCache;
    }

    /**
     * Sets the HLS key cache which shall be used.
     *
     * @param hlsKeyCache
     *         the hls key cache which shall be used or
     *         null
     */
    public void setHlsKeyCache(HlsClearKeyCache hlsKeyCache) {
        this.hlsKeyCache = hlsKeyCache;
    }

    /**
     * @return the catch-up configuration if catch-up is active, the trickplay configuration otherwise.
     */
    public final TrickplayConfiguration getCatchupOrTrickplayConfiguration() {
        // Catch-up takes precedence, so a trickplay change made during catch-up only takes effect
        // after disableCatchup.
        if (isCatchingUp()) {
            return catchupTrickplayConfiguration;
        }
        return trickplayConfiguration;
    }

    /**
     * @return whether the trickplay mode is active
     */
    public boolean isTrickplayMode() {
        return trickplayMode;
    }

    /**
     * Indicates if the current playback is used for trickplay
     */
    public boolean trickplayMode;
    public HlsClearKeyCache hlsKeyCache;

    /**
     * @return true if the catch-up mode is active
     */
    public boolean isCatchingUp() {
        // catchupTrickplayConfiguration is non-null exactly while catch-up is active.
        return catchupTrickplayConfiguration != null;
    }

    /**
     * With trickplay or catch-up active, speedupMode DECODER selects DecoderMode and SEEK selects
     * SeekMode. Other modes, or a delegate already of the right type, keep the current delegate so
     * its state survives. Without either, a DefaultAPI replaces any trickplay delegate. The active
     * delegate always receives the configuration at the end.
     */
    public final void updateTrickplayMode() {
        TrickplayConfiguration trickplayConfig = getCatchupOrTrickplayConfiguration();
        if (trickplayMode || isCatchingUp()) {
            final ControllerAPIDelegate newApi;
            switch (trickplayConfig.speedupMode) {
                case DECODER:
                    if (!(apiDelegate instanceof DecoderMode)) {
                        newApi = new DecoderMode(apiDelegate);
                    } else {
                        newApi = null;
                    }
                    break;
                case SEEK:
                    if (!(apiDelegate instanceof SeekMode)) {
                        newApi = new SeekMode(apiDelegate);
                    } else {
                        newApi = null;
                    }
                    break;
                default:
                    newApi = null;
            }

            //newAPI is not-null when we need to change the trickplay mode
            if (newApi != null) {
                // Detach comes before attach, so the old mode can restore playback or record audio
                // state before the new one reads it.
                apiDelegate.detach(this, false);
                apiDelegate = newApi;
                newApi.attach(this);
            }
        } else {
            //Were we in trickplay mode and now are not
            if (!(apiDelegate instanceof DefaultAPI)) {
                ControllerAPIDelegate newApi = new DefaultAPI();
                apiDelegate.detach(this, false);
                apiDelegate = newApi;
                newApi.attach(this);
            }
        }

        // The selector gets the configuration only in trickplay mode. Catch-up alone passes null,
        // so it changes speed without affecting track selection. Example: catch-up with DECODER at
        // 1.5 while trickplayMode is false attaches DecoderMode, the selector gets null, and the
        // player runs at 1.5.
        ExtendedTrackSelector trackSelector = this.trackSelector.get();
        if (trackSelector != null) {
            trackSelector.setTrickplayConfiguration(trickplayMode ? trickplayConfig : null);
        }
        apiDelegate.applyTrickPlayConfig(trickplayConfig);
    }

    /**
     * @return the current playback speed, 1.0f is neutral speed
     */
    public float getSpeed() {
        // Last speed reported to listeners. In SeekMode this is the emulated speed, not the
        // player's rate.
        return playbackSpeed;
    }

    /**
     * The last applied video filter configuration.
     */
    public VideoFilterConfiguration videoFilterConfiguration = PlayerSDK.VIDEO_FILTER;

    /**
     * Holds the current filter configuration during ads.
     */
    public VideoFilterConfiguration adsFilterConfiguration;

    /**
     * Sets a Video Filter configuration
     *
     * @param videoFilterConfiguration
     *         the video filter configuration to apply
     * @param adsFilterConfiguration
     *         the video filter configuration used during ads
     */
    public void setVideoFilterConfiguration(VideoFilterConfiguration videoFilterConfiguration, VideoFilterConfiguration adsFilterConfiguration) {
        // A null main filter falls back to the SDK default, while the ads filter is stored as
        // given. Without a selector the values are only stored; onRenderers passes them to the
        // next selector.
        if (videoFilterConfiguration == null) {
            videoFilterConfiguration = PlayerSDK.VIDEO_FILTER;
        }
        this.videoFilterConfiguration = videoFilterConfiguration;
        this.adsFilterConfiguration = adsFilterConfiguration;

        ExtendedTrackSelector trackSelector = this.trackSelector.get();
        if (trackSelector != null) {
            trackSelector.setVideoFilter(videoFilterConfiguration, adsFilterConfiguration);
        }
    }

    /**
     * Adds a subtitle track from an external source.
     *
     * @param sourceUrl
     *         a URL of a subtitle track to add
     * @param mimeType
     *         the mime type of the subtitle track
     * @param language
     *         the language of the subtitle track
     * @param label
     *         (optional) Label which will be assigned to the subtitle track
     */
    public void addSubtitleTrack(String sourceUrl, String mimeType, String language, String label) {
        // The label is stored as the track name, which is also what saveSideloadedSubtitleTracks
        // writes back as the label.
        SubtitleTrack subtitleTrack = new SubtitleTrack();
        subtitleTrack.setUrl(sourceUrl);
        subtitleTrack.setMimeType(mimeType);
        subtitleTrack.setLanguage(language);
        subtitleTrack.setName(label);

        addSubtitleTrack(subtitleTrack);
    }

    /**
     * Marked as sideloaded, the track becomes part of the merged media source built when the next
     * source is created, and is written by saveState. Tracks added after that source exists stay
     * in the model only.
     */
    public final void addSubtitleTrack(SubtitleTrack subtitleTrack) {
        subtitleTrack.setSideloaded(true);
        this.playerModel.addSubtitleTrack(subtitleTrack);
    }

    public void addThumbnailTrack(ThumbnailDataTrack dataTrack) {
        this.playerModel.addThumbnailTrack(dataTrack);
    }

    /**
     * Returns the list of subtitle tracks of the current model.
     *
     * @return the set of current subtitles of the current model.
     */
    public List<SubtitleTrack> getSubtitleTracks() {
        return playerModel.getSubtitleTracks();
    }

    /**
     * The currently selected subtitle track.
     */
    public SubtitleTrack selectedSubtitleTrack;

    /**
     * Returns the currently selected subtitle track.
     * @return the currently selected subtitle track.
     */
    public SubtitleTrack getSubtitleTrack() {
        return selectedSubtitleTrack;
    }

    /**
     * Sets the subtitle track which shall be activated. If null is passed, the current
     * subtitle track will be deactivated. Ignored while an ad is playing.
     *
     * @param subtitleTrack
     *         the subtitle track to enable.
     */
    public void setSubtitleTrack(SubtitleTrack subtitleTrack) {
        // The choice is kept only when a selector exists and no ad is playing; otherwise the
        // previous selection stays and is what gets logged.
        ExtendedTrackSelector trackSelector = this.trackSelector.get();
        if (trackSelector != null) {
            if (!adInterfaceImpl.isPlaying()) {
                trackSelector.setSubtitleTrackOverride(subtitleTrack);
                this.selectedSubtitleTrack = subtitleTrack;
            }
        }
        if (this.selectedSubtitleTrack != null) {
            Log.i(TAG, "Subtitle : " + " Mime Type:" + this.selectedSubtitleTrack.getMimeType() + " Language:" + this.selectedSubtitleTrack.getLanguage() + " Label:" + selectedSubtitleTrack.getLabel());
        }
    }

    /**
     * Set in onRenderers and cleared in releaseInternal; setSubtitlesStyle forwards to it when
     * present.
     */
    public SubtitlesStyleObserver subtitlesStyleObserver;
    public SubtitlesStyle subtitlesStyle;

    /**
     * Sets the subtitle style (if subtitles are available)
     *
     * @param subtitlesStyle
     *         null is allowed
     */
    public void setSubtitlesStyle(SubtitlesStyle subtitlesStyle) {
        // The style is kept even without an observer, so onRenderers can apply it to the next
        // playback's observer.
        this.subtitlesStyle = subtitlesStyle;
        if (subtitlesStyleObserver != null) {
            subtitlesStyleObserver.onStyleChange(subtitlesStyle);
        }
    }

    /**
     * @return the subtitle style or null
     */
    public SubtitlesStyle getSubtitlesStyle() {
        return subtitlesStyle;
    }

    /**
     * The currently selected audio track.
     */
    public AudioTrack selectedAudioTrack;

    /**
     * Non-null while trickplay has turned audio off. getPlayerConfig saves this track instead of
     * the empty selection, and restoreTracksBeforeSpeedChange uses it to turn audio back on.
     */
    public AudioTrack selectedAudioTrackBeforeSpeedChange;

    public AudioTrack getAudioTrack() {
        return selectedAudioTrack;
    }

    public List<ThumbnailDataTrack> getThumbnailTracks() {
        return playerModel.getThumbnailDataTracks();
    }

    /**
     * The current selected video track.
     */
    public VideoTrack selectedVideoTrack;

    public VideoTrack getVideoTrack() {
        return selectedVideoTrack;
    }

    /**
     * Registers or removes the DashCallbackListener depending on the given configuration.
     *
     * @param playerConfig
     *         the player configuration
     */
    public final void setupDashCallback(PlayerConfig playerConfig) {
        // The listener is created only once per enabling config, with the connection and read
        // timeouts of that config, and is removed when a later config no longer asks for it.
        if (playerConfig.enableDashEventCallback && playerConfig.contentType == 0) {
            if (dashCallbackListener.get() == null) {
                NetworkConfiguration networkConfiguration = playerConfig.networkConfiguration;
                DashCallbackListener listener = new DashCallbackListener(networkConfiguration.dashCallbackConnectionTimeoutMs, networkConfiguration.dashCallbackReadTimeoutMs, this);
                addMetadataListener(listener);
                dashCallbackListener.set(listener);
            }
        } else {
            DashCallbackListener listener = dashCallbackListener.get();
            if (listener != null) {
                removeMetadataListener(listener);
                dashCallbackListener.set(null);
            }
        }
    }

    public final void setupDashMetadataListener(PlayerConfig playerConfig) {
        // Same lifecycle as setupDashCallback, without timeouts.
        DashMetadataListener event = dashMetadataListener.get();
        if (playerConfig.enableDashEventStreamListener && playerConfig.contentType == 0) {
            if (event == null) {
                event = new DashMetadataListener(this);
                addMetadataListener(event);
                dashMetadataListener.set(event);
            }
        } else if (event != null) {
            removeMetadataListener(event);
            dashMetadataListener.set(null);
        }
    }

    /**
     * Timeline model converted from the ExoPlayer timeline.
     *
     * @return the model.
     */
    public com.branovex.android.player.models.Timeline getTimeline() {
        return timelineManager.getPrestoTimeline();
    }

    /**
     * Get the timeline manager instance used to create a Timeline (Presto) from
     * the ExoPlayer's Timeline.
     *
     * @return the internal timeline manager
     */
    public TimelineManager getTimelineManager() {
        return timelineManager;
    }

    /**
     * Returns the video qualities of the current video track.
     *
     * @return the video qualities of the current video track or an empty list.
     */
    public List<VideoTrackQuality> getVideoQualities() {
        VideoTrack videoTrack = getVideoTrack();
        if (videoTrack == null) {
            return Collections.emptyList();
        }
        return videoTrack.getQualities();
    }

    /**
     * Returns the abr configuration which is applied or will be
     * applied during a content playback.
     *
     * @return the abr configuration
     */
    public AbrConfiguration getAbrConfiguration() {
        // Installs a default from a fresh builder the first time, so callers never get null.
        // setAbrConfiguration(null) makes the next call rebuild the default.
        AbrConfiguration abrConfiguration = this.abrConfiguration.get();
        if (abrConfiguration == null) {
            abrConfiguration = new AbrConfiguration.Builder().get();
            this.abrConfiguration.set(abrConfiguration);
        }
        return abrConfiguration;
    }

    /**
     * @return a point that defines the video size filter currently applied
     */
    public Point getVideoSizeFilter() {
        return new Point(videoFilterConfiguration.maxWidth, videoFilterConfiguration.maxHeight);
    }

    /**
     * @return the current video filter configuration
     */
    public VideoFilterConfiguration getVideoFilterConfiguration() {
        return videoFilterConfiguration;
    }

    public void setAbrConfiguration(AbrConfiguration abrConfiguration) {
        this.abrConfiguration.set(abrConfiguration);
    }

    /**
     * Created lazily by getMediaCodecSelector, configured per playback in setVideoCodec, and
     * cleared by destroy.
     */
    public DefaultMediaCodecSelector mediaCodecSelector;

    /**
     * Returns the {@link MediaCodecSelector} used by this player controller.
     *
     * @return the {@link MediaCodecSelector} used by this player controller.
     */
    public MediaCodecSelector getMediaCodecSelector() {
        if (mediaCodecSelector == null) {
            mediaCodecSelector = new DefaultMediaCodecSelector();
        }
        return mediaCodecSelector;
    }

    /**
     * If a {@link Track} is found, its original group index is returned.
     * Else, if a selection has already been made, then -1 is returned.
     * Otherwise the passed initialGroupIndex is returned.
     *
     * @param selectedTrack
     *         the track to check
     * @param initialGroupIndex
     *         the initial group index
     *
     * @return the selected group index of the selected track or the initialGroupIndex
     * or -1 when the track was disabled by user action
     */
    public final int getSelectedGroupIndex(Track selectedTrack, int initialGroupIndex) {
        // Example: reopening a saved config with audio group 2 and saving again before any
        // selection has arrived keeps 2 instead of turning it into C.INDEX_UNSET.
        if (selectedTrack != null) {
            return selectedTrack.getOriginalGroupIndex();
        }
        if (firstTrackSelectionCompleted) {
            return C.INDEX_UNSET;
        }
        return initialGroupIndex;
    }

    /**
     * If a {@link Track} is found, its original track index is returned.
     * Else, if a selection has already been made, then -1 is returned.
     * Otherwise the passed initialTrackIndex is returned.
     *
     * @param selectedTrack
     *         the track to check
     * @param initialTrackIndex
     *         the initial track index
     *
     * @return the selected track index of the selected track or the initialTrackIndex
     * or -1 when the index is invalid.
     */
    public final int getSelectedTrackIndex(Track selectedTrack, int initialTrackIndex) {
        if (selectedTrack != null) {
            return selectedTrack.getOriginalTrackIndex();
        }
        if (firstTrackSelectionCompleted) {
            return C.INDEX_UNSET;
        }
        return initialTrackIndex;
    }

    /**
     * Set to true once a track selection has been activated. Used by
     * {@link #getSelectedGroupIndex(Track, int)} and {@link #getSelectedTrackIndex(Track, int)}.
     */
    public boolean firstTrackSelectionCompleted;

    /**
     * Returns the current player config which can be used to resume a playback.
     *
     * @return the current player config or null if the config was not created
     */
    public PlayerConfig getPlayerConfig() {
        // A snapshot meant for resuming: the stored config updated with position, current tracks,
        // play intent, volume and all current configurations. It is null with no open playback.
        PlayerConfig playerConfigInternal = originalPlayerConfig.get();
        if (playerConfigInternal == null) {
            return null;
        }

        // While trickplay has muted audio, the track from before the speed change is saved, so a
        // resumed playback gets its audio back.
        AudioTrack selectedAudioTrack = this.selectedAudioTrack;
        if (selectedAudioTrackBeforeSpeedChange != null) {
            selectedAudioTrack = selectedAudioTrackBeforeSpeedChange;
        }

        // When no video track may be output, as after an HDCP failure, the configured group is
        // kept instead of the empty selection, so a resume after reconnection selects video again.
        VideoTrack selectedVideoTrack = this.selectedVideoTrack;
        int videoGroupIndex = isVideoOutputAllowed(playerModel) ?
            getSelectedGroupIndex(selectedVideoTrack, playerConfigInternal.videoTrackGroupIndex) :
            playerConfigInternal.videoTrackGroupIndex;

        PlayerConfig.Builder builder = playerConfigInternal.buildUpon()
                .positionUs(getPosition())
                .audioTrackGroupIndex(getSelectedGroupIndex(selectedAudioTrack, playerConfigInternal.audioTrackGroupIndex))
                .audioTrackIndex(getSelectedTrackIndex(selectedAudioTrack, playerConfigInternal.audioTrackIndex))
                .subtitlesTrackGroupIndex(getSelectedGroupIndex(selectedSubtitleTrack, playerConfigInternal.subtitlesTrackGroupIndex))
                .subtitlesTrackIndex(getSelectedTrackIndex(selectedSubtitleTrack, playerConfigInternal.subtitlesTrackIndex))
                .autoPlay(isPlaying())
                .volume(getVolume())
                .videoTrackGroupIndex(videoGroupIndex)
                .analyticsSessionType(analyticsSessionType)
                .abrConfiguration(getAbrConfiguration())
                .bufferConfiguration(getBufferConfiguration())
                .liveConfiguration(getLiveConfiguration())
                .networkConfiguration(getNetworkConfiguration())
                .videoFilterConfiguration(getVideoFilterConfiguration())
                .enableTrickplayMode(trickplayMode)
                .trickplayConfiguration(getTrickplayConfiguration());

        //If not auto, set the current video size filter
        if (!SdkConsts.VIDEO_SIZE_FILTER_AUTO.equals(playerConfigInternal.videoSizeFilter)) {
            // An explicit size filter is written back from the current filter configuration; the
            // auto setting is left as configured.
            builder.videoSizeFilter(getVideoSizeFilter());
        }

        return builder.get();
    }

    /**
     * Returns the offline path if the playback is offline (downloaded content).
     *
     * @return the offline path if the playback is offline, null otherwise.
     */
    public String getOfflinePath() {
        PlayerConfig playerConfig = originalPlayerConfig.get();
        if (playerConfig == null || playerConfig.downloadFolder == null || playerConfig.contentUrl == null) {
            return null;
        }
        String absolutePath;
        if (playerConfig.downloadFolder.startsWith("file://")) {
            absolutePath = playerConfig.downloadFolder;
        } else {
            absolutePath = "file://" + playerConfig.downloadFolder;
        }

        if (playerConfig.contentUrl.startsWith(absolutePath)) {
            return absolutePath;
        }

        return null;
    }

    /**
     * Returns the buffered position in microseconds.
     *
     * @return the buffered position in microseconds.
     */
    public long getPreBufferTime() {
        ExoPlayer player = this.player.get();
        if (player == null) {
            return 0L;
        }
        // The player's buffered position in milliseconds, converted to microseconds; 0 without a
        // player.
        return 1000L * player.getBufferedPosition();
    }

    /**
     * Returns the size of the buffer in microseconds.
     *
     * @return the size of the buffer in microseconds.
     */
    public long getBufferSizeTime() {
        ExoPlayer player = this.player.get();
        if (player == null) {
            return 0L;
        }
        // Example: buffered to 30,000 ms with the position at 20,000,000 µs gives 10,000,000 µs of
        // buffer.
        return 1000L * player.getBufferedPosition() - getPosition();
    }

    /**
     * Returns whether the player is currently playing.
     *
     * @return true if the player is playing
     */
    public boolean isPlaying() {
        ExoPlayer player = this.player.get();
        // A player that has ended counts as not playing, even while playWhenReady is still set.
        return player != null && player.getPlayWhenReady() && player.getPlaybackState() != Player.STATE_ENDED;
    }

    public boolean isSeeking() {
        return seeking;
    }

    public boolean isPlayWhenReady() {
        PlayerConfig config = originalPlayerConfig.get();
        // An explicit play or pause since the last release wins; otherwise the config's autoPlay
        // decides, and with nothing open the result is false.
        return playWhenReady != null ? playWhenReady : (config != null && config.autoPlay);
    }

    /**
     * Returns the duration of the player controller in microseconds.
     *
     * @return -1 if the stream does not have a specified duration, the duration in microseconds else.
     */
    public long getDuration() {
        // An unknown duration is reported as C.TIME_UNSET, which is negative and so maps to -1.
        // Example: 90,000 ms becomes 90,000,000 µs.
        ExoPlayer player = this.player.get();
        if (player == null) {
            return -1L;
        }
        long duration = player.getContentDuration();
        return duration >= 0 ? (duration * 1000L) : -1L;
    }

    /**
     * Length of the current window in microseconds, or C.TIME_UNSET without a player or timeline.
     */
    public long getSeekRangeEndUs() {
        ExoPlayer player = this.player.get();
        if (player != null) {
            Timeline timeline = player.getCurrentTimeline();
            if (!timeline.isEmpty()) {
                Timeline.Window window = new Timeline.Window();
                timeline.getWindow(player.getCurrentWindowIndex(), window);
                return window.getDurationUs();
            }
        }
        return C.TIME_UNSET;
    }

    public float getVolume() {
        return volume;
    }

    /**
     * Sets the audio volume, multiplied by the audio focus volume multiplier.
     *
     * @param volume
     *         the volume
     */
    public void setVolume(float volume) {
        // The user value is always stored. It is applied only when a player and an audio focus
        // proxy exist; otherwise onRenderers applies it later.
        this.volume = volume;
        ExoPlayer player = this.player.get();
        if (player != null && audioFocusManagerProxy != null) {
            float volumeMultiplier = audioFocusManagerProxy.getVolumeMultiplier();
            // Example: volume 0.8 with a focus multiplier of 0.2 sends 0.16 to every audio
            // renderer. VolumeListener calls this again when the multiplier changes.
            float realVolume = volume * volumeMultiplier;

            for (Renderer renderer : renderers) {
                if (renderer.getTrackType() == C.TRACK_TYPE_AUDIO) {
                    // Message type 2 sets the volume
                    player.createMessage(renderer)
                            .setType(C.MSG_SET_VOLUME)
                            .setPayload(realVolume)
                            .send();
                }
            }
        }
    }

    /**
     * Returns the current {@link State}.
     * <p>
     * Action: {@link State#Playing}:  Playback has been started.
     * {@link State#Pausing}: Playback has been paused.
     * {@link State#Finished}: Playback reached the end of the media and finished.
     * {@link State#Idle}: Playback has been interrupted through a stop.
     * {@link State#Buffering}: Playback has been interrupted due to buffering.
     * {@link State#Preparing}: In the process of preparing.
     *
     * @return the current {@link State}.
     */
    public State getPlayerState() {
        return playerState;
    }

    /**
     * @return the current ExoPlayer instance
     */
    public ExoPlayer getPlayer() {
        return player.get();
    }

    /**
     * Sets whether the player needs to loop playback.
     *
     * @param loopingEnabled
     *         True to loop playback.
     */
    public void setLoopingEnabled(boolean loopingEnabled) {
        this.loopingEnabled = loopingEnabled;
    }

    /**
     * Checks whether playback is looping.
     *
     * @return True if playback is looping.
     */
    public boolean isLoopingEnabled() {
        return loopingEnabled;
    }

    /**
     * One instance for the controller's lifetime. onRenderers adds it to each new player and
     * releaseInternal removes it before releasing the player.
     */
    public final ExoPlayerEventListener exoPlayerEventListener = new ExoPlayerEventListener();

    public void open(final Bundle state) {
        // A bundle is accepted when it carries a non-empty INTENT_URL or an INTENT_ADVERTS_DATA
        // parcelable.
        if (state == null || (state.getString("INTENT_URL", "").isEmpty() && state.getParcelable("INTENT_ADVERTS_DATA") == null)) {
            throw new IllegalArgumentException("Bundle is null or no content url has been provided");
        }

        // delegate open to the component
        for (PlayerControllerPlugin.Component component : playerControllerComponents) {
            // Components see the raw bundle before the config is built; analytics components are
            // skipped while analytics are disabled, and a failing component is only logged.
            if (component instanceof AnalyticsSession && disableAnalytics) {
                continue;
            }
            try {
                component.onOpenBundle(this, state);
            } catch (Exception e) {
                Log.e(TAG, "Error while delegating open bundle to player controller component for " + component.getClass() + ": " + e.getMessage(), e);
            }
        }

        // The bundle's secondary display and HD filter entries override the current values,
        // defaulting to them when absent, before the shared open path runs.
        PlayerConfig playerConfig = new PlayerConfig.Builder(state).get();
        setSecondaryDisplay(state.getInt("INTENT_SECONDARY_DISPLAY", getSecondaryDisplay()));
        setHdPlaybackEnabled(state.getInt("INTENT_HD_CONTENT_FILTER", hdContentFilter));
        open(playerConfig);
    }

    /**
     * Creates and prepares a new playback with the passed configuration.
     *
     * @param playerConfig
     *         the configuration for the current playback. The controller has to be
     *         released before a new playback can be opened.
     */
    public void open(PlayerConfig playerConfig) {
        open(playerConfig, null);
    }

    /**
     * Runs on the loader's background thread once supported DRMs are known. It overwrites the
     * configured DRM types and the unknown device level recorded by open with the resolved values.
     */
    public static void setDrmCrashlogInfo(PlayerConfig playerConfig) {
        if (playerConfig.drmConfiguration instanceof DrmTodayConfiguration) {
            DrmTodayConfiguration drmConfig = ((DrmTodayConfiguration) playerConfig.drmConfiguration);
            Drm usedDrm = drmConfig.resolvedDrm();
            final Drm usedAudioDrm = drmConfig.resolvedAudioDrm();
            Crashlog.set("CL-DRM-Type", usedDrm != null ? usedDrm.toString() : null);
            Crashlog.set("CL-DRM-Audio-Type", usedAudioDrm != null ? drmConfig.resolvedAudioDrm().toString() : null);
            Crashlog.set("CL-DRM-Device-Level", drmConfig.getSecurityLevel().toString());
        }
    }

    /**
     * Every return path must give back the permit taken here. preparePlayer returns it on success,
     * and each early exit below returns it explicitly.
     */
    public void open(final PlayerConfig playerConfig, ExtraParameters extraParameters) {
        if (!openReleaseLock.tryAcquire()) {
            Log.w(TAG, "The current controller should be released first");
            return;
        }

        // A stored config means the previous playback was never released, so this open is refused.
        if (this.originalPlayerConfig.get() != null) {
            Log.w(TAG, "The current controller should be released first");
            openReleaseLock.release();
            return;
        }

        // A content URL may be missing only when an ad request is present, and a present URL must
        // not be empty.
        if (playerConfig == null || (playerConfig.contentUrl == null && playerConfig.adRequest == null) || (playerConfig.contentUrl != null && playerConfig.contentUrl.isEmpty())) {
            openReleaseLock.release();
            throw new IllegalArgumentException("Player Configuration is null or no content url has been provided");
        }

        // Storing the config marks the controller as opened, and the delegate starts as
        // DefaultAPI, so no trickplay mode from the last playback carries over.
        this.originalPlayerConfig.set(playerConfig);
        apiDelegate = new DefaultAPI();

        //Set the looping state in any case
        setLoopingEnabled(playerConfig.enableLooping || isLoopingEnabled());

        // Looping is ORed with the current value, so once enabled it stays on across opens until
        // setLoopingEnabled(false). The base request modifier is replaced with one for this
        // config, and sideloaded subtitles go into the model reset by the last release.
        setUpRequestModifier(playerConfig);
        loadSideloadedSubtitles(playerConfig);

        waitingForContentFinished = false;

        // Speed and catch-up speed start at 1, and the config's volume becomes the user volume
        // applied once the player exists.
        setPlaybackSpeed(1f);
        catchupSpeed = 1f;

        volume = playerConfig.volume;

        //Make sure that all values are reset at this point
        firstTrackSelectionCompleted = false;

        // Crash-log entries for the playback; the DRM device level stays unknown until the loader
        // resolves it.
        Crashlog.set("CL-Playback-URL", playerConfig.contentUrl);

        if (playerConfig.drmConfiguration != null) {
            Crashlog.set("CL-DRM-URL", playerConfig.drmConfiguration.url);
            Crashlog.set("CL-DRM-Offline-Id", playerConfig.drmConfiguration.offlineId);

            if (playerConfig.drmConfiguration instanceof DrmTodayConfiguration) {
                Crashlog.set("CL-DRM-RequestID", ((DrmTodayConfiguration) playerConfig.drmConfiguration).requestId);
                Crashlog.set("CL-DRM-AssetID", ((DrmTodayConfiguration) playerConfig.drmConfiguration).assetId);
                Crashlog.set("CL-DRM-VariantID", ((DrmTodayConfiguration) playerConfig.drmConfiguration).variantId);
                Crashlog.set("CL-DRM-Type", ((DrmTodayConfiguration) playerConfig.drmConfiguration).drm.toString());
                Crashlog.set("CL-DRM-Audio-Type", ((DrmTodayConfiguration) playerConfig.drmConfiguration).audioDrm != null ? ((DrmTodayConfiguration) playerConfig.drmConfiguration).audioDrm.toString() : null);
                Crashlog.set("CL-DRM-Device-Level", "unknown");
            }
        }

        // Metadata is replaced only when the config carries some; otherwise the last metadata
        // stays.
        if (playerConfig.analyticsMetaData != null) {
            setAnalyticsMetaData(playerConfig.analyticsMetaData);
        }

        // Analytics components are prepared before the player exists; whether the session starts
        // now depends on analyticsSessionType in preparePlayer.
        prepareAnalyticsSession(playerConfig);
        analyticsSessionType = playerConfig.analyticsSessionType;

        // An explicit size filter replaces the configured filter's bounds and turns the viewport
        // filter off; the auto setting keeps the config's filter as is.
        videoFilterConfiguration = playerConfig.videoFilterConfiguration;

        //apply the custom width & height specified
        if (!SdkConsts.VIDEO_SIZE_FILTER_AUTO.equals(playerConfig.videoSizeFilter)) {
            Log.d(TAG, "Using video size filter with width = " + playerConfig.videoSizeFilter.x + " height = " + playerConfig.videoSizeFilter.y);
            videoFilterConfiguration = new VideoFilterConfiguration.Builder(videoFilterConfiguration)
                    .maxWidth(playerConfig.videoSizeFilter.x)
                    .maxHeight(playerConfig.videoSizeFilter.y)
                    .enableViewportFilter(false)
                    .get();
        }

        //Apply the new values based on the given configuration
        setAbrConfiguration(playerConfig.abrConfiguration);
        // Each setter below maps null to its default, so the config's nulls reset earlier values.
        setBufferConfiguration(playerConfig.bufferConfiguration);
        setNetworkConfiguration(playerConfig.networkConfiguration);
        // trickplayMode must be set before setTrickplayConfiguration, because updateTrickplayMode
        // reads it; an invalid configuration leaves DefaultAPI in place.
        trickplayMode = playerConfig.enableTrickplayMode;
        setTrickplayConfiguration(playerConfig.trickplayConfiguration);

        // DASH listeners are added or removed to match this config.
        setupDashCallback(playerConfig);
        setupDashMetadataListener(playerConfig);

        // Lets the first Buffering to Playing or Pausing transition of this playback register the
        // view loader again.
        isViewDataReported = false;

        // preparePlayer returns the permit taken at the start of open.
        preparePlayer(extraParameters);
    }

    /**
     * Every component not excluded by disableAnalytics gets onOpenState. A new analytics proxy is
     * built only when none exists and at least one analytics component is present.
     */
    public void prepareAnalyticsSession(PlayerConfig playerConfig) {
        // fetch analytics components to be able to start the analytics session, if desired
        List<AnalyticsSession> analyticsSessions = null;
        // A null list means a session already exists, and no new proxy replaces it.
        if (analyticsSession.get() == null) {
            analyticsSessions = new ArrayList<>();
        }

        // delegate open to the components
        for (PlayerControllerPlugin.Component component : playerControllerComponents) {
            if (component instanceof AnalyticsSession && !disableAnalytics) {
                if (analyticsSessions != null) {
                    analyticsSessions.add((AnalyticsSession) component);
                }
            }

            if (component instanceof AnalyticsSession && disableAnalytics) {
                continue;
            }

            try {
                component.onOpenState(this, playerConfig);
            } catch (Exception e) {
                Log.e(TAG, "Error while delegating open state to player controller component for " + component.getClass() + ": " + e.getMessage(), e);
            }
        }

        // A new proxy also clears any seek still waiting for its seekEnd.
        if (analyticsSessions != null && !analyticsSessions.isEmpty()) {
            analyticsSeekRequested = false;
            analyticsSession.set(new AnalyticsSessionProxy(analyticsSessions));
        }
    }

    /**
     * In SeekMode this starts stepping instead of real playback.
     */
    public void play() {
        apiDelegate.play();
    }

    /**
     * Delegated, so trickplay modes can stop their own stepping.
     */
    public void pause() {
        apiDelegate.pause();
    }

    /**
     * Called when the client wants to destroy this instance.
     * <p>
     * This also calls {@link #release()}.
     */
    public synchronized void destroy() {
        // The playback is released first, so components and listeners below see an idle
        // controller.
        release();

        onDestroyInternal();

        Log.i(TAG, "Destroying controller");

        // Views are cleared and visual components notified before the components are destroyed, so
        // they can drop their references.
        componentViews.clear();
        notifyVisualComponents();

        //Destroy all components
        for (PlayerControllerPlugin.Component listener : playerControllerComponents) {
            // Analytics components are skipped while analytics are disabled, matching open; other
            // failures are logged and do not stop the teardown.
            if (listener instanceof AnalyticsSession && disableAnalytics) {
                continue;
            }
            try {
                listener.onDestroy(this);
            } catch (Exception e) {
                Log.e(TAG, "Error while delegating onDestroy to player controller component: " + listener.getClass() + ": " + e.getMessage(), e);
            }
        }

        // Lazily built helpers are dropped, so a later open on this instance rebuilds them from
        // defaults; failed DRMs are forgotten only here.
        this.dataSourceFactory.set(null);
        this.sslSocketFactory.set(null);
        this.mediaCodecSelector = null;
        this.volume = 1f;
        this.internalSourceSelectorFactory = null;
        this.pendingPlayerModelFilters = null;
        this.hlsKeyCache = null;
        this.failedDrms.clear();

        // The HDMI receiver is unregistered here and not on release, so HDMI recovery works across
        // playbacks until destroy.
        maybeUnsetHdmiListener();

        this.playerListeners.fireOnDestroy(this);

        // The view is detached only if it still points to this controller.
        if (playerView != null && playerView.tryPlayerController() == this) {
            playerView.setPlayerController(null);
        }
        // Clearing listeners is posted to the main handler, so it runs after the current call and
        // after anything queued before it on that handler.
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                playerListeners.clear();
            }
        });
    }

    /**
     * Called from {@link #destroy()} after the current playback was released.
     */
    public synchronized void onDestroyInternal() {
    }

    /**
     * Releases the resources related to the current playback.
     */
    public synchronized void release() {
        // Analytics and HDMI recovery are reset here and not in releaseInternal. The crypto-error
        // recovery calls releaseInternal directly, so a pending reopen on HDMI connection survives
        // it; a user release cancels it.
        releaseInternal();

        // A null session makes the next open build a new proxy.
        analyticsSession.set(null);
        analyticsSessionType = 0;

        //Reset hdmi states
        waitingForHdmiToConnect = false;
        // Dropping the saved bundle means a later HDMI connection opens nothing.
        openBundleOnHdmiConnected = null;
        recoveringHdmi = false;
    }

    /**
     * Reports the exception as fatal error if one is given, otherwise releases the player.
     *
     * @param e
     *         the exception or null
     */
    public void releaseWithException(BranovexPlayerException e) {
        // With an exception, onFatalPlayerException performs the release as well.
        if (e != null) {
            onFatalPlayerException(e);
        } else {
            release();
        }
    }

    /**
     * Blocks until no open step holds the permit. An interrupt while waiting aborts the release
     * entirely.
     */
    public synchronized void releaseInternal() {
        try {
            openReleaseLock.acquire();
        } catch (InterruptedException e) {
            Log.e(TAG, "Exception during release: " + e.getMessage());
            return;
        }

        // The delegate is detached first, with destroy true, so SeekMode only drops its listeners
        // and does not resume playback.
        apiDelegate.detach(this, true);

        // The previous state decides below whether onRelease fires; an already idle controller
        // does not report a release.
        State state = getPlayerState();

        Log.i(TAG, "Releasing player");

        PlayerConfig oldConfig = originalPlayerConfig.get();
        // Without a config, or when the config asks for it, the view's surface is kept for the
        // next playback.
        boolean isPreserveSurface = oldConfig == null || oldConfig.preservePlayerViewSurface;

        // Clearing the config ends the opened state; the loader checks its own released flag.
        this.originalPlayerConfig.set(null);
        this.mediaSource = null;
        this.waitingForContentFinished = false;
        this.seeking = false;

        // Audio focus is released before the player, and the proxy is rebuilt for each playback in
        // onRenderers.
        if (audioFocusManagerProxy != null) {
            audioFocusManagerProxy.release();
            audioFocusManagerProxy = null;
        }

        this.selectedAudioTrackBeforeSpeedChange = null;

        this.presetLiveConfiguration = null;

        // The bandwidth meter stops delegating, so estimates do not carry into the next playback.
        bandwidthMeterWrapper.setDelegate(null);

        AnalyticsSession analyticsSession = this.analyticsSession.get();
        if (analyticsSession != null) {
            analyticsSession.stop();
        }

        // Stops the one-second position polling and any catch-up work before the player goes away.
        mainHandler.removeCallbacks(updateProgressAction);

        catchupManager.release();

        //Release ExoPlayer
        ExoPlayer player = this.player.get();
        // The listener is removed before release, so no late events from this player reach the
        // controller.
        if (player != null) {
            player.removeListener(exoPlayerEventListener);

            player.release();
            this.player.set(null);
        }

        // Flags the pending loader, so its onPostExecute stops instead of building a player.
        if (loader != null) {
            loader.release();
            loader = null;
        }

        renderers.clear();

        subtitlesStyleObserver = null;

        //Remove the surfaces
        if (playerView != null) {
            // A kept surface becomes pendingSurface, which onRenderers attaches to the next
            // player; otherwise the view's surface is removed.
            if (isPreserveSurface) {
                if (this.surface != null) {
                    Log.d(TAG, "Preserving player view surface");
                    pendingSurface = this.surface;
                }
            } else {
                playerView.removeSurface();
                this.surface = null;
            }
        }

        //Remove ad loader
        setAdLoader(null);

        //Reset the player model
        this.playerModel = new PlayerModel();
        // The model and all selected and activated tracks are reset and listeners told, so the
        // first selection of the next playback fires change events again.
        this.timelineManager.reset();
        this.selectedVideoTrack = null;
        this.selectedAudioTrack = null;
        this.selectedSubtitleTrack = null;
        this.activatedVideoTrack = null;
        this.activatedAudioTrack = null;
        this.activatedSubtitleTrack = null;
        playerListeners.firePlayerModelChanged();

        //Remove the drm listener of the selector
        ExtendedTrackSelector extendedTrackSelector = trackSelector.get();
        // The selector was registered as a DRM event listener in onRenderers.
        if (extendedTrackSelector != null) {
            removeDrmEventListener(extendedTrackSelector);
        }

        this.trackSelector.set(null);
        this.playWhenReady = null;

        // Listeners that saw a period are told there is none now, in both the ExoPlayer and the
        // model form.
        if (this.currentPeriodIndex != C.INDEX_UNSET) {
            this.currentPeriodIndex = C.INDEX_UNSET;
            if (!playerListeners.getTimelineListeners().isEmpty()) {
                //Clear current period
                playerListeners.firePeriodChanged((Timeline.Period) null);
                playerListeners.firePeriodChanged((com.branovex.android.player.models.Timeline.Period) null);
            }
        }

        // Every DRM manager is closed and forgotten; the next playback registers its own.
        for (DrmLicenseManager drmLicenseManager : drmLicenseManagers) {
            drmLicenseManager.close();
        }
        drmLicenseManagers.clear();

        // Any non-Idle state can move to Idle; an already Idle controller stays silent.
        maybeChangePlayerState(State.Idle);
        this.loadControl.set(null);

        DashCallbackListener dashCallbackListener = this.dashCallbackListener.get();
        if (dashCallbackListener != null) {
            removeMetadataListener(dashCallbackListener);
            dashCallbackListener.release();
            this.dashCallbackListener.set(null);
        }

        DashMetadataListener dashMetadataListener = this.dashMetadataListener.get();
        if (dashMetadataListener != null) {
            removeMetadataListener(dashMetadataListener);
            this.dashMetadataListener.set(null);
        }

        // The permit is returned before listeners run, so an onRelease handler may open a new
        // playback right away.
        openReleaseLock.release();

        if (state != State.Idle) {
            playerListeners.fireOnRelease(this);
        }

        // Resets listener state for the next playback; removing the MediaRouter callback lets the
        // next loader register a new one.
        this.playerListeners.reset();

        DisplayHelper.removeCallback(this.context.getApplicationContext(), mediaRouterCallback);
        mediaRouterCallback = null;
    }

    /**
     * Returns the registered key store.
     *
     * @return the registered key store.
     */
    public static KeyStore getKeyStore() {
        // Shared SDK-wide key store, the same for every controller.
        return PlayerSDK.DEFAULT_KEY_STORE;
    }

    /**
     * The HD content filter.
     */
    public int hdContentFilter = PlayerSDK.PLAYBACK_HD_CONTENT;

    /**
     * Returns true if the hd-playback is enabled based on the HD content filter
     * and the DRM configuration of the current playback.
     *
     * @return true if the hd-playback is enabled.
     */
    public boolean isHdPlaybackEnabled() {
        // False while nothing is open, because the decision depends on the current DRM
        // configuration.
        PlayerConfig playerConfig = originalPlayerConfig.get();
        return playerConfig != null && SelectorUtils.isHdPlaybackEnabled(hdContentFilter, playerConfig.drmConfiguration);
    }

    /**
     * Sets the HD content filter of this player.
     *
     * @param hdContentFilter
     *         the HD content filter
     */
    public void setHdPlaybackEnabled(int hdContentFilter) {
        this.hdContentFilter = hdContentFilter;
    }

    /**
     * Returns the configured or preset Live configuration.
     */
    public LiveConfiguration getLiveConfiguration() {
        // Precedence: a preset configuration, then the current config's, then the SDK default. The
        // preset is cleared on release.
        if (presetLiveConfiguration != null) {
            return presetLiveConfiguration;
        }
        PlayerConfig currentConfig = getCurrentConfig();
        if (currentConfig != null && currentConfig.liveConfiguration != null) {
            return currentConfig.liveConfiguration;
        }
        return SdkConsts.DEFAULT_LIVE_CONFIGURATION;
    }

    public LiveConfiguration presetLiveConfiguration;

    /**
     * Returns the buffer configuration for the current or next playback.
     *
     * @return the buffer configuration for the current or next playback.
     */
    public BufferConfiguration getBufferConfiguration() {
        return bufferConfiguration;
    }

    public void setBufferConfiguration(BufferConfiguration bufferConfiguration) {
        // Null restores the SDK default. The values are copied into the final instance, and a live
        // load control is updated at once.
        if (bufferConfiguration == null) {
            bufferConfiguration = SdkConsts.DEFAULT_BUFFER_CONFIGURATION;
        }
        this.bufferConfiguration.apply(bufferConfiguration);
        BranovexLoadControl branovexLoadControl = this.loadControl.get();
        if (branovexLoadControl != null) {
            branovexLoadControl.updateBufferConfiguration(bufferConfiguration);
        }
    }

    /**
     * @return the network configuration used by the player controller.
     */
    public NetworkConfiguration getNetworkConfiguration() {
        // Guarantees a non-null value even if the field was set to null directly.
        if (this.networkConfiguration == null) {
            this.networkConfiguration = SdkConsts.DEFAULT_PLAYER_NETWORK_CONFIGURATION;
        }
        return this.networkConfiguration;
    }

    /**
     * Sets the network configuration to use.
     *
     * @param networkConfiguration
     *         the network configuration or null for the default one
     */
    public void setNetworkConfiguration(NetworkConfiguration networkConfiguration) {
        this.networkConfiguration = networkConfiguration == null ? SdkConsts.DEFAULT_PLAYER_NETWORK_CONFIGURATION : networkConfiguration;
    }

    /**
     * A DASH manifest whose dynamic flag is false makes this false even when the window still
     * reports live. Other manifest types rely on the window alone, and without a player the result
     * is false.
     */
    public boolean isLive() {
        // A DASH manifest that has become static (no more updates) counts as not live.
        ExoPlayer player = this.player.get();
        if (player != null) {
            Object windowManifest = player.getCurrentManifest();
            final boolean manifestJoined = windowManifest instanceof DashManifest && !((DashManifest) windowManifest).dynamic;
            return player.isCurrentWindowLive() && !manifestJoined;
        }
        return false;
    }

    /**
     * Stores the current {@link PlayerConfig} and controller state into the bundle.
     *
     * @return false if there is no current playback, true otherwise
     */
    public boolean saveState(Bundle bundle) {
        // Writes a resumable state that open(Bundle) can read back: the config snapshot,
        // controller settings, data source parameters, sideloaded subtitles, ABR, analytics data
        // and the delegate's extras. Returns false and writes nothing when no playback is open.
        PlayerConfig playerConfig = getPlayerConfig();
        if (playerConfig == null) {
            return false;
        }

        playerConfig.save(bundle);

        bundle.putInt("INTENT_HD_CONTENT_FILTER", hdContentFilter);
        bundle.putInt("INTENT_SECONDARY_DISPLAY", secondaryDisplay);
        bundle.putBoolean("INTENT_ENABLE_LOOPING", isLoopingEnabled());

        bundle.putParcelable("INTENT_BUFFER_CONFIGURATION", getBufferConfiguration());
        bundle.putParcelable("INTENT_LIVE_CONFIGURATION", getLiveConfiguration());

        //Cache data source parameters
        DataSourceFactory dataSourceFactory = getDataSourceFactory();
        // Calling getDataSourceFactory may create the default factory. Query and header parameters
        // are saved only when non-empty.
        Map<String, String> params = dataSourceFactory.getQueryParameter();
        if (params.size() > 0) {
            Bundle bundleParameter = new Bundle();
            for (Map.Entry<String, String> kv : params.entrySet()) {
                bundleParameter.putString(kv.getKey(), kv.getValue());
            }
            bundle.putBundle("INTENT_QUERY_PARAMS_BUNDLE", bundleParameter);
        }

        Map<String, String> headerParams = dataSourceFactory.getHeaderParameter();
        if (headerParams.size() > 0) {
            Bundle bundleParameter = new Bundle();
            for (Map.Entry<String, String> kv : headerParams.entrySet()) {
                bundleParameter.putString(kv.getKey(), kv.getValue());
            }
            bundle.putBundle("INTENT_HEADER_PARAMS_BUNDLE", bundleParameter);
        }

        // Replaces subtitle entries already in the bundle and keeps other sideloaded track types.
        saveSideloadedSubtitleTracks(bundle, playerModel.getSideloadedSubtitleTracks());

        //Save abrConfiguration
        bundle.putParcelable("INTENT_ABR_CONFIGURATION", getAbrConfiguration());

        AnalyticsMetaData analyticsMetaData = getAnalyticsMetaData();
        if (analyticsMetaData != null) {
            bundle.putParcelable("INTENT_ANALYTICS_DATA", analyticsMetaData);
        }

        // The delegate writes last, so trickplay extras are added on top of the config.
        apiDelegate.saveState(bundle);

        return true;
    }

    public Context getContext() {
        return context;
    }

    public PlayerListeners getPlayerListeners() {
        return playerListeners;
    }

    /**
     * The currently used surface of the player view
     */
    public Surface surface;
    /**
     * Surface waiting for the next player: set when no player exists, or kept across a release;
     * onRenderers and setSurface consume it.
     */
    public Surface pendingSurface;

    /**
     * Sends the surface to every video renderer. Only when a different surface was attached does
     * it wait for delivery, up to PlayerSDK.SET_SURFACE_TIMEOUT_MS per message, because the caller
     * may destroy the old surface after this returns. Example: A attached then B set waits;
     * setting A again or starting from null does not. Without a player the surface is only stored.
     */
    public void setSurface(Surface surface) {
        ExoPlayer player = this.player.get();
        boolean wasAttached = this.surface != null && this.surface != surface;
        this.surface = surface;
        if (player != null) {
            List<PlayerMessage> messages = new ArrayList<>();
            for (Renderer renderer : renderers) {
                if (renderer.getTrackType() == C.TRACK_TYPE_VIDEO) {
                    // Message type 1 sets the surface
                    messages.add(player.createMessage(renderer)
                            .setType(C.MSG_SET_SURFACE)
                            .setPayload(surface)
                            .send());
                }
            }

            boolean timeout = false;

            //Wait until the surface has been set
            if (wasAttached) {
                // The first timeout ends the wait; an interrupt keeps the thread's interrupted
                // flag and skips the remaining waits.
                try {
                    for (PlayerMessage message : messages) {
                        message.blockUntilDelivered(PlayerSDK.SET_SURFACE_TIMEOUT_MS);
                    }
                } catch (InterruptedException e) {
                    //Preserve the interrupted state
                    Thread.currentThread().interrupt();
                } catch (TimeoutException e) {
                    //Save the timeout occurred in order to release the player
                    timeout = true;
                }
            }

            pendingSurface = null;

            //Release the player if setting the surface timed out
            if (timeout) {
                // A timed-out detach is treated as fatal: the playback is released and the error
                // reported through onFatalPlayerException.
                RuntimeException e = new RuntimeException("Detaching surface timed out.");
                releaseWithException(new BranovexPlayerException(BranovexPlayerException.SEVERITY_ERROR, BranovexPlayerException.TYPE_PLAYER_ERROR, "Timed out while setting surface",
                        ExoPlaybackException.createForUnexpected(e), e.getMessage()));
            }
        } else {
            //Postpone the surface set
            this.pendingSurface = surface;
        }
    }

    /**
     * A null codecs string counts as supported; otherwise the whole string is looked up in the
     * unsupported set.
     */
    public static boolean isSupportedAudioCodec(String codecs) {
        return codecs == null || !Codecs.UNSUPPORTED_AUDIO_CODECS.contains(codecs);
    }

    /**
     * Registers a new DRM session to this player controller.
     *
     * @param drmLicenseManager
     *         the license manager to register
     */
    public void registerDrmSession(DrmLicenseManager drmLicenseManager) {
        // Registering the same manager twice, by equals, keeps one entry.
        if (!drmLicenseManagers.contains(drmLicenseManager)) {
            drmLicenseManagers.add(drmLicenseManager);
        }
    }

    /**
     * Built with the current buffer configuration the first time a player needs it and reused
     * until release clears it.
     */
    public BranovexLoadControl getLoadControl() {
        BranovexLoadControl branovexLoadControl = this.loadControl.get();
        if (branovexLoadControl == null) {
            branovexLoadControl = new BranovexLoadControl(getBufferConfiguration(), playerListeners);
            this.loadControl.set(branovexLoadControl);
        }
        return branovexLoadControl;
    }

    /**
     * Set up the request modifier on the player controller, based on the playerConfig.
     * It should be called every time a new PlayerConfig can apply.
     *
     * @param playerConfig
     *         the player configuration
     */
    public void setUpRequestModifier(PlayerConfig playerConfig) {
        // The previous base modifier is removed, so only the current config's parameters are
        // added. The new one goes to the end of the list, after client modifiers registered
        // earlier.
        if (baseRequestModifier != null) {
            removeRequestModifier(baseRequestModifier);
        }
        baseRequestModifier = new BaseRequestModifier(playerConfig);
        addRequestModifier(baseRequestModifier);
    }

    /**
     * The modifier currently added for the open config; replaced on every open.
     */
    public BaseRequestModifier baseRequestModifier;

    /**
     * Register other view. Notifies all registered visual components.
     *
     * @param viewId
     *         id of the view
     * @param view
     *         the view
     */
    public void setComponentView(int viewId, View view) {
        // SparseArray.append replaces an existing entry with the same id.
        componentViews.append(viewId, view);
        notifyVisualComponents();
    }

    public void unsetComponentViews() {
        componentViews.clear();
        notifyVisualComponents();
    }

    /**
     * Get the custom registered view.
     *
     * @param viewId
     *         id of the view
     *
     * @return the view or null
     */
    public View getComponentView(int viewId) {
        // Null when no view is registered under the id.
        return componentViews.get(viewId);
    }

    /**
     * Only components that implement VisualComponent are told; the others ignore view changes.
     */
    public final void notifyVisualComponents() {
        for (PlayerControllerPlugin.Component instance : playerControllerComponents) {
            if (instance instanceof PlayerControllerPlugin.VisualComponent) {
                ((PlayerControllerPlugin.VisualComponent) instance).onComponentViewsChanged(this);
            }
        }
    }

    /**
     * Collects key ids from the selection's model and groups them under the selection uid on the
     * DRM managers. Managers of type Other, and type Video when PlayerSDK.FORCE_SINGLE_DRM_SESSION
     * is set, get every video quality's keys; Other, and type Audio under the same flag, get every
     * audio track's keys. Scheme data without key ids is skipped. Example: two video tracks of
     * three qualities, each with one keyed scheme data, add six groups under one uid.
     */
    public final void setKeyIdsToDrmSessionManagers(ExtendedTrackSelector.ModelSelection selection) {
        for (DrmLicenseManager drmLicenseManager : drmLicenseManagers) {
            if (drmLicenseManager instanceof BranovexDrmSessionManager) {
                BranovexDrmSessionManager branovexDrmSessionManager = ((BranovexDrmSessionManager) drmLicenseManager);
                if ((branovexDrmSessionManager.getTrackType() == TrackRendererPlugin.Type.Other)
                        || (branovexDrmSessionManager.getTrackType() == TrackRendererPlugin.Type.Video && PlayerSDK.FORCE_SINGLE_DRM_SESSION)) {
                    for (VideoTrack videoTrack : selection.playerModel.getVideoTracks()) {
                        for (VideoTrackQuality videoTrackQuality : videoTrack.getQualities()) {
                            if (videoTrackQuality.getDrmInitData() != null) {
                                for (int i = 0; i < videoTrackQuality.getDrmInitData().schemeDataCount; i++) {
                                    DrmInitData.SchemeData schemeData = videoTrackQuality.getDrmInitData().get(i);
                                    UUID[] keyIds = DrmUtils.getKeyIds(schemeData);
                                    if (keyIds != null && keyIds.length != 0) {
                                        branovexDrmSessionManager.addGroupWithKeys(selection.uid.toString(), keyIds);
                                    }
                                }
                            }
                        }
                    }
                }

                if (branovexDrmSessionManager.getTrackType() == TrackRendererPlugin.Type.Other
                        || (branovexDrmSessionManager.getTrackType() == TrackRendererPlugin.Type.Audio && PlayerSDK.FORCE_SINGLE_DRM_SESSION)) {
                    for (AudioTrack audioTrack : selection.playerModel.getAudioTracks()) {
                        if (audioTrack.getDrmInitData() != null) {
                            for (int i = 0; i < audioTrack.getDrmInitData().schemeDataCount; i++) {
                                DrmInitData.SchemeData schemeData = audioTrack.getDrmInitData().get(i);
                                UUID[] keyIds = DrmUtils.getKeyIds(schemeData);
                                if (keyIds != null && keyIds.length != 0) {
                                    branovexDrmSessionManager.addGroupWithKeys(selection.uid.toString(), keyIds);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * An empty video list allows output. Otherwise output is allowed if any track that is not a
     * trick-mode track allows it. Example: an allowed trick-mode track plus a disallowed regular
     * track gives false.
     */
    public final boolean isVideoOutputAllowed(PlayerModel model) {
        if (model.getVideoTracks().isEmpty()) {
            return true;
        }

        boolean allowedVideoOutput = false;
        for (VideoTrack videoTrack : model.getVideoTracks()) {
            allowedVideoOutput = !videoTrack.isTrickModeTrack() && videoTrack.isOutputAllowed();
            if (allowedVideoOutput) {
                break;
            }
        }
        return allowedVideoOutput;
    }

    /**
     * Runs on the main thread from the loader with the permit held, and returns it once the player
     * exists. It builds the renderer list, subtitle style observer, track selector and ExoPlayer,
     * then prepares the media source and applies seek and autoplay. Renderers accumulate in the
     * shared list, which releaseInternal clears.
     */
    public final synchronized void onRenderers(final PlayerPlugin playerPlugin, ExtraParameters extraParameters, List<TrackRendererPlugin.TrackRendererContainer> rendererContainers) {
        BaseRenderer secureRenderer = null;

        //Sort the renderers
        for (int i = 0; i < rendererContainers.size(); i++) {
            // Renderers are added in container order, and setRenderersEnabled's indices refer to
            // this order.
            renderers.add(rendererContainers.get(i).renderer);
            if (rendererContainers.get(i).renderer.getTrackType() == C.TRACK_TYPE_TEXT) {
                TrackRendererPlugin.TrackRendererContainer container = rendererContainers.get(i);
                // For text renderers, the renderer itself styles subtitles when it implements the
                // observer; otherwise a registered SubtitleView found by the container's view id
                // is wrapped. The last matching text container wins.
                if (container.renderer instanceof SubtitlesStyleObserver) {
                    // The renderer applies the subtitle style itself
                    subtitlesStyleObserver = (SubtitlesStyleObserver) container.renderer;
                } else if (container.viewId != null) {
                    // Apply the subtitle style to the registered subtitle view
                    View view = getComponentView(container.viewId);
                    if (view instanceof SubtitleView) {
                        subtitlesStyleObserver = new ExoSubtitlesStyleObserver((SubtitleView) view);
                    }
                }
            } else if (rendererContainers.get(i).renderer.getTrackType() == C.TRACK_TYPE_VIDEO) {
                // The last video renderer becomes the one handed to the video track selection
                // factory.
                secureRenderer = rendererContainers.get(i).renderer;
            }
        }

        //Set the subtitles styles if available
        setSubtitlesStyle(subtitlesStyle);

        // Only the renderer list and style are set when no playback is open.
        final PlayerConfig playerConfig = originalPlayerConfig.get();
        if (playerConfig != null) {

            // The selector gets a player info provider, DRM key status lookup and an event
            // listener, all reading controller state live.
            VideoTrackSelection.Factory videoTrackSelectionFactory = new VideoTrackSelection.Factory(this, secureRenderer);
            ExtendedTrackSelector extendedTrackSelector = new ExtendedTrackSelector(videoTrackSelectionFactory, new ExtendedTrackSelector.PlayerInfoProvider() {
                @Override
                public int getCurrentPeriodIndexInCurrentWindow() {
                    ExoPlayer exoPlayer = player.get();
                    if (exoPlayer == null) {
                        return C.INDEX_UNSET;
                    }
                    return PlayerController.getCurrentPeriodIndexInCurrentWindow(exoPlayer);
                }

                // The first Branovex manager of type Video or Other decides. When it cannot tell
                // from the quality, the format is tried; Unknown is returned when no such manager
                // exists.
                @Override
                public KeyStatus getDrmKeyStatus(VideoTrackQuality videoTrackQuality, Format format) {
                    for (DrmLicenseManager drmLicenseManager : drmLicenseManagers) {
                        if (drmLicenseManager instanceof BranovexDrmSessionManager) {
                            BranovexDrmSessionManager branovexDrmSessionManager = (BranovexDrmSessionManager) drmLicenseManager;

                            if (branovexDrmSessionManager.getTrackType() == TrackRendererPlugin.Type.Video || branovexDrmSessionManager.getTrackType() == TrackRendererPlugin.Type.Other) {
                                KeyStatus keyStatus = branovexDrmSessionManager.getDrmKeyStatus(videoTrackQuality);
                                if (keyStatus == KeyStatus.Unknown && format != null) {
                                    //Try to use the format because the video track quality key status was not available
                                    keyStatus = branovexDrmSessionManager.getDrmKeyStatus(format);
                                }
                                return keyStatus;
                            }
                        }
                    }
                    return KeyStatus.Unknown;
                }
            }, new ExtendedTrackSelector.EventListener() {
                // Ad selections are ignored. A content selection stores the new model and tracks,
                // fires model and per-track changes, and warns and possibly pauses when video
                // output is not allowed.
                @Override
                public void onTrackSelectionActivated(ExtendedTrackSelector.ModelSelection selection) {
                    if (selection.isAd) {
                        //Ad selections do not modify the controller state
                        return;
                    }

                    //Keep track that we have received a track selection from ExtendedTrackSelector
                    firstTrackSelectionCompleted = true;

                    // The comparison runs before migration, which only adds sideloaded thumbnails
                    // to the new model.
                    boolean modelChanged = !playerModel.equals(selection.playerModel);

                    //We need to migrate the thumbnail tracks if they were sideloaded
                    migrateFromPlayerModel(selection.playerModel);

                    selectedVideoTrack = selection.selectedVideoTrack;
                    selectedAudioTrack = selection.selectedAudioTrack;
                    selectedSubtitleTrack = selection.selectedSubtitleTrack;

                    if (modelChanged) {
                        playerListeners.firePlayerModelChanged();
                    }

                    // Changes are judged against the last activated tracks, not the selected ones,
                    // so each switch fires once.
                    if (!Util.areEqual(activatedVideoTrack, selection.selectedVideoTrack)) {
                        playerListeners.fireVideoTrackChanged(selection.selectedVideoTrack);
                    }

                    if (!Util.areEqual(activatedAudioTrack, selection.selectedAudioTrack)) {
                        playerListeners.fireAudioTrackChanged(selection.selectedAudioTrack);
                    }

                    if (!Util.areEqual(activatedSubtitleTrack, selection.selectedSubtitleTrack)) {
                        playerListeners.fireSubtitleTrackChanged(selection.selectedSubtitleTrack);
                    }

                    // No selected video together with no allowed video output means output was
                    // refused, as for HDCP; it is reported as a warning, not a fatal error.
                    boolean videoOutputRejected = selection.selectedVideoTrack == null && !isVideoOutputAllowed(selection.playerModel);
                    if (videoOutputRejected) {
                        playerListeners.fireError(createOutputNotAllowedException(null));
                    }

                    //Keep track of the changes
                    activatedVideoTrack = selection.selectedVideoTrack;
                    activatedAudioTrack = selection.selectedAudioTrack;
                    activatedSubtitleTrack = selection.selectedSubtitleTrack;

                    // The pause happens after the activated tracks are stored, and only when the
                    // config pauses on HDMI disconnection.
                    if (videoOutputRejected && isPauseOnHdmiDisconnected()) {
                        pause();
                    }
                }

                // Key ids reach the DRM managers before the selection is activated.
                @Override
                public void onTrackSelection(ExtendedTrackSelector.ModelSelection selection) {
                    setKeyIdsToDrmSessionManagers(selection);
                }

                @Override
                public void onVideoKeyStatusChanged(List<VideoTrackQuality> videoTrackQualities) {
                    playerListeners.fireTrackKeyStatusChanged(videoTrackQualities);
                }

                // Content the selector filtered out is reported as a non-fatal error with a
                // readable reason.
                @Override
                public void onUnsupportedContent(int type, int filterReason) {
                    playerListeners.fireError(FilterException.create(type, filterReason, SdkConsts.filterReasonToString(filterReason)));
                }

                @Override
                public void onNoRendererFound(int contentType) {
                    Log.w(TAG, "No renderer found for content type: " + SdkConsts.mediaTypeToString(contentType));
                }

                @Override
                public void onTunnelingError(TunnelingException tunnelError) {
                    playerListeners.fireError(new BranovexPlayerException(BranovexPlayerException.SEVERITY_WARNING, BranovexPlayerException.TYPE_TUNNELING_ERROR, tunnelError.reasonString(), tunnelError));
                }

                @Override
                public void onVideoBlocklistError(BlocklistException blockListException) {
                    playerListeners.fireError(new BranovexPlayerException(BranovexPlayerException.SEVERITY_WARNING, BranovexPlayerException.TYPE_VIDEO_BLOCKLIST_FAILED, "Video blocklist error", blockListException));
                }
            }, playerConfig);
            // From here, track setters on the controller reach this selector.
            this.trackSelector.set(extendedTrackSelector);

            // The display mode size lets the selector weigh video qualities against the screen.
            extendedTrackSelector.setDisplaySize(Util.getCurrentDisplayModeSize(context));

            // Download preselections, HD permission, initial video group, filters, codec
            // preferences and audio and subtitle preferences are all set before the player starts
            // selecting.
            setDownloaderPreselectedTracks(extendedTrackSelector, playerConfig);
            setVideoHdEnabled(extendedTrackSelector, isHdPlaybackEnabled());
            setInitialVideoTrack(extendedTrackSelector, playerConfig);
            setVideoFilterConfiguration(videoFilterConfiguration, adsFilterConfiguration);

            setVideoCodec(extendedTrackSelector, getMediaCodecSelector(), playerConfig);

            setAudioPreferredTrack(extendedTrackSelector, playerConfig);
            setSubtitlePreferredTrack(extendedTrackSelector, playerConfig);

            // Filters set before the selector existed are applied once and then dropped.
            extendedTrackSelector.addPlayerModelFilters(pendingPlayerModelFilters);
            pendingPlayerModelFilters = null;

            // Copies SDK flags into ExoConfiguration's static fields, which every player in the
            // process shares.
            applyExoConfiguration();

            //prepare PlayerView surface before player
            if (playerView != null) {
                // The view prepares its surface before the player exists, so the surface can
                // arrive as pendingSurface.
                playerView.prepareSurface();
            }

            // The player uses the shared renderer list and bandwidth meter. It runs on the current
            // thread's looper or the main looper, and the SDK timeout bounds its release.
            ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(context, renderers.toArray(new Renderer[renderers.size()]))
                    .setTrackSelector(extendedTrackSelector)
                    .setLoadControl(getLoadControl())
                    .setBandwidthMeter(bandwidthMeterWrapper)
                    .setLooper(Util.getCurrentOrMainLooper())
                    .setReleaseTimeoutMs(PlayerSDK.PLAYER_RELEASE_TIMEOUT_MS);

            //Create and initialize the ExoPlayer instance
            ExoPlayer exoPlayer = playerBuilder
                    .build();
            // From here, getPlayer and the delegates see the new player.
            this.player.set(exoPlayer);

            //Update the controller state
            setTrickplayConfiguration(getTrickplayConfiguration());

            // Reapplying the current trickplay configuration lets the delegate set speed on the
            // new player and the selector get its configuration. The focus proxy is created after
            // the player is stored, because it is built around the player.
            createAudioFocusManagerProxy();

            // The listener is attached before prepare, so the first events of this playback are
            // not missed.
            exoPlayer.addListener(exoPlayerEventListener);
            exoPlayer.setSeekParameters(getSeekParameters(PlayerSDK.SEEK_MODE));

            //Add the controller-internal component listeners
            addDrmEventListener(extendedTrackSelector);
            // The selector also listens to DRM and video renderer events through the shared
            // registry.
            addVideoRendererListener(extendedTrackSelector);

            //Update the surface if we have one pending
            if (pendingSurface != null) {
                // A surface set during loading, or kept from the last playback, is attached now.
                setSurface(pendingSurface);
                pendingSurface = null;
            }

            // From here, release can run; the steps below check nothing about it.
            openReleaseLock.release();

            //Update the volume.
            if (volume != 1.0f) {
                // Only a non-default volume needs a message to the audio renderers.
                setVolume(volume);
            }

            //Start load
            if (playerConfig.adRequest != null || playerConfig.adSchedule != null) {
                // With an ad request or schedule, no media source is prepared; the ad loader is
                // cleared and the playback ends with a fatal ad-request-unsupported error.
                createAdLoader(playerConfig.adRequest);
                setAdLoader(null);
                onFatalPlayerException(new BranovexPlayerException(BranovexPlayerException.SEVERITY_ERROR, BranovexPlayerException.TYPE_AD_REQUEST_UNSUPPORTED, "Ad request is not supported", null, null));
            } else {
                // The media source is built from the plugin, and audio focus is requested as if
                // buffering before prepare.
                mediaSource = createMediaSource(playerPlugin);

                audioFocusManagerProxy.updateAudioFocus(exoPlayer.getPlayWhenReady(), Player.STATE_BUFFERING);

                exoPlayer.prepare(mediaSource);

                //Seek to the requested position
                if (playerConfig.positionUs > 0) {
                    // The start position is converted to milliseconds: 5,000,000 µs seeks to 5,000
                    // ms. A start of 0 skips the seek.
                    timelineManager.getProvider();
                    exoPlayer.seekTo(TimeUtils.us2ms(playerConfig.positionUs));
                }

                //Start the playback only if the autoplay flag is on
                boolean allowStartPlayback = true;
                // An open triggered by HDMI reconnection never autostarts when the config pauses
                // on HDMI disconnection.
                if (playerConfig.pauseOnHdmiDisconnected && extraParameters != null && extraParameters.hdmiStateChanged) {
                    allowStartPlayback = false;
                }

                // A play or pause issued while loading is remembered in playWhenReady and wins
                // over the config's autoPlay.
                if (isPlayWhenReady() && allowStartPlayback) {
                    play();
                }
            }
        }
    }

    /**
     * Maps the SDK seek mode to ExoPlayer parameters: 1 previous sync frame, 2 next sync frame, 3
     * closest sync frame, anything else exact.
     */
    public final SeekParameters getSeekParameters(int seekMode) {
        switch (seekMode) {
            case 1:
                return SeekParameters.PREVIOUS_SYNC;
            case 2:
                return SeekParameters.NEXT_SYNC;
            case 3:
                return SeekParameters.CLOSEST_SYNC;
            default:
                return SeekParameters.EXACT;
        }
    }

    /**
     * Inverse of getSeekParameters by identity, so only the predefined constants map back;
     * anything else, including EXACT, gives 0.
     */
    public final int getSeekMode(SeekParameters seekParameters) {
        if (seekParameters == SeekParameters.PREVIOUS_SYNC) {
            return 1;
        } else if (seekParameters == SeekParameters.NEXT_SYNC) {
            return 2;
        } else if (seekParameters == SeekParameters.CLOSEST_SYNC) {
            return 3;
        }
        return 0;
    }

    /**
     * Global switches: each playback copies the SDK values, so the latest open decides for every
     * player in the process.
     */
    public final void applyExoConfiguration() {
        ExoConfiguration.ENABLE_FATAL_RETRY_MIME_APPLICATION = PlayerSDK.ENABLE_FATAL_RETRY_MIME_APPLICATION;
        ExoConfiguration.ENABLE_TRIGGER_MANIFEST_FALLBACK_MIME_APPLICATION = PlayerSDK.ENABLE_TRIGGER_MANIFEST_FALLBACK_MIME_APPLICATION;
    }

    /**
     * Created per playback in onRenderers, and released and nulled in releaseInternal.
     */
    public AudioFocusManagerProxy audioFocusManagerProxy;

    /**
     * Overridable hook; this class supplies no callback.
     */
    public AudioFocusCallback getAudioFocusCallback() {
        return null;
    }

    /**
     * Audio attributes are passed only when the config has some, they differ from the
     * focus-disabled marker, and isAudioFocusDisabled is off. Otherwise the proxy gets null
     * attributes. getPlayerConfig builds a full snapshot here just to read them.
     */
    public final void createAudioFocusManagerProxy() {
        PlayerConfig playerConfig = getPlayerConfig();
        com.google.android.exoplayer2.audio.AudioAttributes exoAudioAttributes = null;
        if (playerConfig != null && playerConfig.audioAttributes != null
                && !playerConfig.audioAttributes.equals(SdkConsts.AUDIO_ATTRIBUTES_FOCUS_DISABLED)
                && !isAudioFocusDisabled) {
            exoAudioAttributes = new com.google.android.exoplayer2.audio.AudioAttributes.Builder()
                    .setFlags(playerConfig.audioAttributes.getFlags())
                    .setContentType(playerConfig.audioAttributes.getContentType())
                    .setUsage(playerConfig.audioAttributes.getUsage())
                    .build();
        }

        // Any earlier proxy is released first, so only one holds audio focus.
        if (audioFocusManagerProxy != null) {
            audioFocusManagerProxy.release();
        }

        // VolumeListener reapplies the volume whenever the proxy's multiplier changes.
        audioFocusManagerProxy = new AudioFocusManagerProxy(player.get(), context, new VolumeListener(), exoAudioAttributes, null);
    }

    /**
     * Called for creating the exo player media source.
     *
     * @param playerPlugin
     *         the player plugin creating the media source
     */
    public MediaSource createMediaSource(PlayerPlugin playerPlugin) {
        // Overridable entry point; by default the current config is resolved and turned into the
        // content source.
        return createContentMediaSource(originalPlayerConfig.get(), playerPlugin);
    }

    /**
     * Sideloaded thumbnail tracks from the current model are copied into the new one before it
     * replaces the model, so they survive reselection.
     */
    public final void migrateFromPlayerModel(PlayerModel newModel) {
        List<ThumbnailDataTrack> currentSideloadedTracks = playerModel.getThumbnailDataTracks();
        for (ThumbnailDataTrack currentSideloadedTrack : currentSideloadedTracks) {
            if (currentSideloadedTrack.isSideloaded()) {
                newModel.addThumbnailTrack(currentSideloadedTrack);
            }
        }

        playerModel = newModel;
    }

    /**
     * Player model filters applied when the track selector is created.
     */
    public List pendingPlayerModelFilters;

    /**
     * False with no open playback.
     */
    public final boolean isPauseOnHdmiDisconnected() {
        PlayerConfig playerConfig = originalPlayerConfig.get();
        return playerConfig != null && playerConfig.pauseOnHdmiDisconnected;
    }

    /**
     * DownloadInfo is looked up by content URL, and its video qualities and audio and subtitle
     * tracks become the selector's preselections. Sideloaded subtitle tracks from the model are
     * passed as well.
     */
    public final void setDownloaderPreselectedTracks(ExtendedTrackSelector extendedTrackSelector, PlayerConfig playerConfig) {
        DownloadInfo downloadInfo = DownloadInfo.load(playerConfig.contentUrl);
        int[] videoQualities = downloadInfo.videoTracks;
        List audioTracks = downloadInfo.getAudioTracks();

        //Empty preselections of downloaded content are treated as no preselection
        if (playerConfig.contentType == 3) {
            // Example: a downloaded item, content type 3, with an empty video quality array passes
            // null, so no restriction applies. Other content types pass empty lists through
            // unchanged.
            if (videoQualities != null && videoQualities.length == 0) {
                videoQualities = null;
            }
            if (audioTracks != null && audioTracks.size() == 0) {
                audioTracks = null;
            }
        }

        extendedTrackSelector.setPreselectedVideoQualities(videoQualities);
        extendedTrackSelector.setPreselectedAudio(audioTracks);
        extendedTrackSelector.setPreselectedSubtitle(downloadInfo.getSubtitleTracks());
        extendedTrackSelector.setPreselectedSideloadedTracks(playerModel.getSideloadedSubtitleTracks());
    }

    public final void setVideoHdEnabled(ExtendedTrackSelector extendedTrackSelector, boolean hdPlaybackEnabled) {
        extendedTrackSelector.setVideoHdEnabled(hdPlaybackEnabled);
    }

    /**
     * The configured group is only the initial choice; later user selections are tracked by the
     * controller.
     */
    public final void setInitialVideoTrack(ExtendedTrackSelector extendedTrackSelector, PlayerConfig playerConfig) {
        extendedTrackSelector.setInitialVideoTrackGroupIndex(playerConfig.videoTrackGroupIndex);
    }

    /**
     * The codec filter goes to both the codec selector (when it is the default type) and the track
     * selector, so decoding and selection agree.
     */
    public final void setVideoCodec(ExtendedTrackSelector extendedTrackSelector, MediaCodecSelector mediaCodecSelector, PlayerConfig playerConfig) {
        if (mediaCodecSelector instanceof DefaultMediaCodecSelector) {
            DefaultMediaCodecSelector selector = ((DefaultMediaCodecSelector) mediaCodecSelector);
            selector.setVideoCodecFilter(playerConfig.videoCodecFilter);
            selector.setPreferredCodecInfos(playerConfig.preferredCodecInfos);
        }
        extendedTrackSelector.setVideoCodecFilter(playerConfig.videoCodecFilter);
    }

    public final void setAudioPreferredTrack(ExtendedTrackSelector extendedTrackSelector, PlayerConfig playerConfig) {
        // -2 means the config has no preselection, and only then is the preferred language used. A
        // group index of 0 or more sets an override, and -1 removes it.
        if (playerConfig.audioTrackGroupIndex != -2) {
            //Check if we want to override the default selection with a special track
            if (playerConfig.audioTrackGroupIndex >= 0) {
                // Example: group 1, track 3 overrides the selection with that track. A group below
                // -2 sets neither an override nor a language.
                extendedTrackSelector.setAudioTrackIndexOverride(new TrackIndexOverride(playerConfig.audioTrackGroupIndex, playerConfig.audioTrackIndex));
            } else if (playerConfig.audioTrackGroupIndex == -1) {
                extendedTrackSelector.setAudioTrackIndexOverride(null);
            }
        } else {
            //Set this only when preselect was not set
            extendedTrackSelector.setPreferredAudioLanguage(playerConfig.preferredAudioLanguage);
        }
    }

    /**
     * Unlike audio, any negative group other than -2 clears the override. With -2 and no preferred
     * language the override is cleared as well.
     */
    public final void setSubtitlePreferredTrack(ExtendedTrackSelector extendedTrackSelector, PlayerConfig playerConfig) {
        if (playerConfig.subtitlesTrackGroupIndex != -2) {
            if (playerConfig.subtitlesTrackGroupIndex >= 0) {
                extendedTrackSelector.setSubtitleTrackIndexOverride(new TrackIndexOverride(playerConfig.subtitlesTrackGroupIndex, playerConfig.subtitlesTrackIndex));
            } else {
                extendedTrackSelector.setSubtitleTrackIndexOverride(null);
            }
        } else {
            //Set this only when preselect was not set
            if (playerConfig.preferredTextLanguage != null) {
                extendedTrackSelector.setPreferredSubtitleLanguage(playerConfig.preferredTextLanguage);
            } else {
                extendedTrackSelector.setSubtitleTrackIndexOverride(null);
            }
        }
    }

    /**
     * The list replaces the selector's previous disabled indices. Example: renderers [video,
     * audio, text, audio] with audio disabled give [1, 3]. Enabling any type passes null.
     */
    public final void setRenderersEnabled(ExtendedTrackSelector trackSelector, List<Renderer> renderers, int trackType, boolean enabled) {
        List<Integer> disabledIndices = null;
        if (!enabled) {
            disabledIndices = new ArrayList<>();
            for (int i = 0; i < renderers.size(); i++) {
                if (renderers.get(i).getTrackType() == trackType) {
                    disabledIndices.add(i);
                }
            }
        }

        trackSelector.setDisabledRendererIndices(disabledIndices);
    }

    public void setPlayerView(IPlayerView playerView) {
        this.playerView = playerView;
    }

    /**
     * The selector hears about the format first, then the model resolves the matching quality, and
     * listeners get both.
     */
    public void videoFormatChange(Format format, int trigger, long mediaTimeMs) {
        Log.d(TAG, "Video format change triggered: " + SdkConsts.selectionReasonToString(trigger) + ". New format:" + format.codecs + " " + format.width + "x" + format.height + " " + format.bitrate + ", at mediaTimeMs = " + mediaTimeMs);

        ExtendedTrackSelector extendedTrackSelector = this.trackSelector.get();
        if (extendedTrackSelector != null) {
            extendedTrackSelector.onDownstreamVideoFormatChanged(format);
        }
        VideoTrackQuality newVideoQuality = playerModel.setVideoFormat(format);

        playerListeners.fireVideoFormatChanged(format, trigger, mediaTimeMs, newVideoQuality);
    }

    /**
     * Forwarded without model changes; only video formats update the model.
     */
    public void audioFormatChange(Format format, int trigger, long mediaTimeMs) {
        Log.i(TAG, "Audio format changed triggered: " + SdkConsts.selectionReasonToString(trigger) + " New format:" + format.codecs + " Language: " + format.language + " Bitrate:" + format.bitrate);
        playerListeners.fireAudioFormatChanged(format, trigger, mediaTimeMs);
    }

    public void subtitleFormatChange(Format format, int trigger, long mediaTimeMs) {
        Log.i(TAG, "Subtitle format changed triggered: " + SdkConsts.selectionReasonToString(trigger) + " Language: " + format.language);
        playerListeners.fireSubtitleFormatChanged(format, trigger, mediaTimeMs);
    }

    /**
     * State saved when the display is not allowed, reopened when it is allowed again.
     */
    public Bundle secondaryDisplayPlayerConfig;

    /**
     * Registered by the loader and removed in releaseInternal.
     */
    public DisplayHelper.MediaRouterCallback mediaRouterCallback;

    /**
     * A disallowed display saves state once, hides the view, pauses and ends the playback with a
     * fatal display error. An allowed display shows the view and reopens any saved state. If that
     * open throws, the saved bundle is kept for the next allowed event.
     */
    public void onDisplayInfoChanged(DisplayInfo displayInfo) {
        Log.i(TAG, "Display information changed: " + displayInfo.toString());

        PlayerConfig playerConfig = originalPlayerConfig.get();
        if (!DisplayHelper.secondaryDisplayAllowed(displayInfo, getSecondaryDisplay(), playerConfig != null ? playerConfig.drmConfiguration : null)) {
            Log.w(TAG, "Secondary display not permitted");

            //Store the current state so that playback can be resumed later
            if (secondaryDisplayPlayerConfig == null) {
                // Saved only on the first disallowed event, so later events do not overwrite it
                // once nothing is open.
                Log.d(TAG, "Saving secondary display state");
                secondaryDisplayPlayerConfig = new Bundle();
                saveState(secondaryDisplayPlayerConfig);
            }

            //Hide the main view
            if (playerView != null) {
                playerView.setVisible(false);
            }

            // Pausing before the fatal error keeps the player from running on the disallowed
            // display while the error is handled.
            pause();

            playerListeners.fireDisplayChanged(displayInfo, false);

            //Release the player
            onFatalPlayerException(new BranovexPlayerException(BranovexPlayerException.SEVERITY_ERROR, BranovexPlayerException.TYPE_DISPLAY_ERROR, "Secondary display not permitted", null, null));
        } else {
            playerListeners.fireDisplayChanged(displayInfo, true);

            //Display the main view
            if (playerView != null) {
                playerView.setVisible(true);
            }

            //Try to reopen if we have state to resume
            if (secondaryDisplayPlayerConfig != null) {
                // Reopening goes through open(Bundle), so components get onOpenBundle as for a
                // client open.
                try {
                    Log.i(TAG, "Display state changed, resuming playback");
                    open(secondaryDisplayPlayerConfig);
                    secondaryDisplayPlayerConfig = null;
                } catch (Exception e) {
                    Log.e(TAG, "Error while resuming playback: " + e.getMessage(), e);
                }
            }
        }
    }

    /**
     * Every registered manager loads licenses for both init data sets. The first failure stops the
     * loop, with provisioning failures reported separately from other errors.
     */
    public void fetchLicenses(DrmInitData drmInitData, DrmInitData audioDrmInitData) throws BranovexPlayerException {
        if (drmInitData == null && audioDrmInitData == null) {
            throw new BranovexPlayerException(2, 19, "No DRM init data found!", null);
        }

        if (this.drmLicenseManagers.isEmpty()) {
            throw new BranovexPlayerException(2, 19, "No DRM license managers found!", null);
        }

        // A single manager's failure ends the call; later managers are not tried.
        for (DrmLicenseManager drmLicenseManager : drmLicenseManagers) {
            try {
                drmLicenseManager.load(drmInitData, audioDrmInitData);
            } catch (ProvisioningManager.ProvisionException e) {
                throw new BranovexPlayerException(2, 32, "Error during provisioning: " + e.getMessage(), e);
            } catch (Exception e) {
                throw new BranovexPlayerException(2, 19, "Error while fetching licenses: " + e.getMessage(), e);
            }
        }
    }

    /**
     * Every manager removes its license; the first failure ends the call.
     */
    public void removeLicense() throws BranovexPlayerException {
        if (this.drmLicenseManagers.isEmpty()) {
            throw new BranovexPlayerException(2, 19, "No DRM license managers found!", null);
        }

        for (DrmLicenseManager drmLicenseManager : drmLicenseManagers) {
            try {
                drmLicenseManager.remove();
            } catch (Exception e) {
                throw new BranovexPlayerException(2, 19, "Error while removing licenses: " + e.getMessage(), e);
            }
        }
    }

    /**
     * onPlayerException(CryptoException) compares against this value to tell whether the HDCP
     * level has changed.
     */
    public void updateHdcpLevel(String hdcpLevel) {
        Log.d(TAG, "HDCP updated from " + (this.lastHdcpLevel == null ? "Undefined" : this.lastHdcpLevel) + " to " + (hdcpLevel == null ? "Undefined" : hdcpLevel));
        this.lastHdcpLevel = hdcpLevel;
    }

    /**
     * Each track becomes a single-sample source whose format carries id, MIME type, language and a
     * TextTrackMetadata with URL and name. Loading uses modifier type 1, so segment parameters
     * apply. Duration is left unset.
     */
    public final List<MediaSource> getSideloadedSubtitleMediaSources(List<SubtitleTrack> tracks) {
        List<MediaSource> sources = new ArrayList<>();

        for (SubtitleTrack track : tracks) {

            Format format = new Format.Builder()
                    .setId(track.getId())
                    .setSampleMimeType(track.getMimeType())
                    .setSelectionFlags(0)
                    .setLanguage(track.getLanguage())
                    .build();

            TextTrackMetadata textTrackMetadata = new TextTrackMetadata(track.getUrl(), track.getName());
            Metadata metadata = new Metadata(textTrackMetadata);
            format = format.copyWithMetadata(metadata);

            Uri uri = Uri.parse(track.getUrl());
            DataSourceFactory dataSourceFactory = getModifierDataSourceFactory(1);
            sources.add(new SingleSampleMediaSource.Factory(dataSourceFactory).createMediaSource(uri, format, C.TIME_UNSET));
        }
        return sources;
    }

    public final void loadSideloadedSubtitles(PlayerConfig config) {
        //First load externally added subtitles
        for (SideloadedTrack track : config.sideloadedTracks) {
            // Only subtitle entries are added here; other sideloaded types are ignored.
            if (track.trackType == SideloadedTrack.Type.SUBTITLE) {
                addSubtitleTrack(track.url, track.mimeType, track.language, track.label);
            }
        }

        //Add the subtitles that have been defined in the DownloadInfo config
        DownloadInfo downloadInfo = DownloadInfo.load(config.contentUrl);

        // Subtitles recorded with a download are added after the config's own.
        List<Track> tracks = downloadInfo.getSideloadedTracks();
        if (tracks != null) {
            for (Track track : tracks) {
                if (track instanceof SubtitleTrack) {
                    addSubtitleTrack((SubtitleTrack) track);
                }
            }
        }
    }

    /**
     * Merges into the bundle's list: subtitle entries already there are removed, other types are
     * kept, and current tracks are appended. An empty track list leaves the bundle untouched.
     */
    public final void saveSideloadedSubtitleTracks(Bundle bundle, List<SubtitleTrack> sideloadedSubtitleTracks) {
        if (sideloadedSubtitleTracks.size() > 0) {
            //Save subtitle tracks
            ArrayList<SideloadedTrack> sideloadedTracks = bundle.getParcelableArrayList("INTENT_SIDELOADED_TRACKS_ARRAYLIST");
            if (sideloadedTracks == null) {
                sideloadedTracks = new ArrayList<>();
            } else { //Subtitles has already been saved previously
                for (Iterator<SideloadedTrack> it = sideloadedTracks.iterator(); it.hasNext(); ) {
                    SideloadedTrack sideloadedTrack = it.next();
                    if (sideloadedTrack.trackType == SideloadedTrack.Type.SUBTITLE) {
                        it.remove();
                    }
                }
            }

            for (SubtitleTrack track : sideloadedSubtitleTracks) {
                SideloadedTrack sideloadedTrack = new SideloadedTrack.SubtitleBuilder()
                        .language(track.getLanguage())
                        .label(track.getName())
                        .url(track.getUrl())
                        .mimeType(track.getMimeType())
                        .get();

                sideloadedTracks.add(sideloadedTrack);
            }
            bundle.putParcelableArrayList("INTENT_SIDELOADED_TRACKS_ARRAYLIST", sideloadedTracks);
        }
    }

    /**
     * Creates the main media source as well as any external media sources needed.
     *
     * @param playerConfig
     *         the player configuration
     * @param playerPlugin
     *         the player plugin creating the main media source
     *
     * @return the media source to play later.
     */
    public MediaSource createContentMediaSource(PlayerConfig playerConfig, PlayerPlugin playerPlugin) {
        // The resolved config carries the controller's current live and network configuration
        // rather than the stored values.
        return createContentMediaSourceInternal(resolvePlayerConfig(playerConfig).get(), playerPlugin);
    }

    /**
     * Live and network values override the stored config, so presets and later setters take
     * effect.
     */
    public PlayerConfig.Builder resolvePlayerConfig(PlayerConfig playerConfig) {
        return new PlayerConfig.Builder(playerConfig)
                .liveConfiguration(getLiveConfiguration())
                .networkConfiguration(getNetworkConfiguration());
    }

    /**
     * The plugin's source comes first in the merge, ahead of the sideloaded subtitles.
     */
    public MediaSource createContentMediaSourceInternal(PlayerConfig playerConfig, PlayerPlugin playerPlugin) {
        MediaSource mediaSource = playerPlugin.createMediaSource(playerConfig, this);

        List<MediaSource> sideloadedSubtitleMediaSources = getSideloadedSubtitleMediaSources(playerModel.getSideloadedSubtitleTracks());

        // A merging source is built only when sideloaded subtitles exist.
        if (!sideloadedSubtitleMediaSources.isEmpty()) {
            //Add the content media source first
            sideloadedSubtitleMediaSources.add(0, mediaSource);
            mediaSource = new MergingMediaSource(sideloadedSubtitleMediaSources.toArray(new MediaSource[sideloadedSubtitleMediaSources.size()]));
        }

        //apply clipping if needed by playback configuration
        long clippingStartUs = playerConfig.clippingStartUs;
        long clippingEndUs = playerConfig.clippingEndUs;

        // Clipping applies when either bound is set; a missing start becomes 0 and a missing end
        // the end of source. Example: only end 60,000,000 µs clips to 0..60,000,000 µs; only start
        // 10,000,000 µs plays from 10 s to the end.
        if (clippingStartUs != C.TIME_UNSET || clippingEndUs != C.TIME_UNSET) {
            clippingStartUs = clippingStartUs == C.TIME_UNSET ? 0 : clippingStartUs;
            clippingEndUs = clippingEndUs == C.TIME_UNSET ? C.TIME_END_OF_SOURCE : clippingEndUs;

            Log.d(TAG, "Applying ClippingMediaSource, from " + clippingStartUs + " until " + clippingEndUs);
            mediaSource = new ClippingMediaSource(mediaSource, clippingStartUs, clippingEndUs);
        }

        return mediaSource;
    }

    public final AdLoader createAdLoader(AdRequest adRequest) {
        return null;
    }

    /**
     * The first plugin in SDK order that supports the content type and DRM configuration is used;
     * null when none does.
     */
    public PlayerPlugin getPlayerPlugin(PlayerConfig playerConfig) {
        List<PlayerPlugin> pluginList = PlayerSDK.getPlayerPlugins();

        // The first plugin that supports the content is used
        for (PlayerPlugin plugin : pluginList) {
            if (plugin.isFormatSupported(playerConfig.contentType, playerConfig.drmConfiguration)) {
                return plugin;
            }
        }
        return null;
    }

    /**
     * Returns the permit taken by open on every path. Without a config it only logs.
     */
    public void preparePlayer(ExtraParameters extraParameters) {
        PlayerConfig playerConfig = originalPlayerConfig.get();
        if (playerConfig == null) {
            openReleaseLock.release();
            Log.w(TAG, "No playback state available, unable to prepare player!");
            return;
        }
        Log.d(TAG, "Initializing player backend for: " + playerConfig.contentUrl);
        Log.d(TAG, "" + getBufferConfiguration());
        Log.d(TAG, "" + getLiveConfiguration());

        // A missing plugin ends the playback with a fatal error instead of starting the loader.
        PlayerPlugin playerPlugin = getPlayerPlugin(playerConfig);

        if (playerPlugin != null) {
            // Type 0 starts analytics now, while type 1 waits for play().
            if (analyticsSessionType == 0) {
                maybeStartAnalyticsSessions();
            }

            // The permit is returned before the loader starts, and its onPostExecute takes it
            // again on the main thread.
            openReleaseLock.release();
            loader = new AsyncPlayerLoader(playerPlugin, extraParameters);
            loader.execute();
        } else {
            openReleaseLock.release();
            onFatalPlayerException(new BranovexPlayerException(BranovexPlayerException.SEVERITY_ERROR, BranovexPlayerException.TYPE_PLAYER_ERROR, "No playback plugin is found", null));
        }
    }

    /**
     * Needs both metadata and a session; a session without metadata is logged and written to the
     * crash log instead.
     */
    public final void maybeStartAnalyticsSessions() {
        AnalyticsMetaData analyticsMetaData = getAnalyticsMetaData();
        AnalyticsSession analyticsSession = this.analyticsSession.get();
        if (analyticsMetaData != null && analyticsSession != null) {
            analyticsSession.start(this, analyticsMetaData);
        } else if (analyticsSession != null) {
            Log.w(TAG, "Analytics plugin registered, but not meta-data specified! Unable to initialize Analytics session!");
            Crashlog.log(TAG, "Analytics plugin registered, but not meta-data specified! Unable to initialize Analytics session!");
        }
    }

    /**
     * Allowed moves: Idle to Preparing only; Preparing to Idle, Buffering, Pausing or Finished;
     * Pausing and Buffering to each other and to Idle, Playing or Finished; Playing to Idle,
     * Buffering, Pausing or Finished; Finished to anything but Preparing. Example: a READY report
     * with playWhenReady during Preparing is refused, so the state stays Preparing until a
     * Buffering or Pausing report.
     */
    public final boolean isValidPlayerStateTransition(State oldState, State newState) {
        switch (oldState) {
            case Idle:
                if (newState != State.Preparing) {
                    return false;
                }
                break;
            case Preparing:
                if (newState != State.Idle && newState != State.Buffering && newState != State.Pausing && newState != State.Finished) {
                    return false;
                }
                break;
            case Pausing:
                if (newState != State.Idle && newState != State.Buffering && newState != State.Playing && newState != State.Finished) {
                    return false;
                }
                break;
            case Buffering:
                if (newState != State.Idle && newState != State.Pausing && newState != State.Playing && newState != State.Finished) {
                    return false;
                }
                break;
            case Playing:
                if (newState != State.Idle && newState != State.Buffering && newState != State.Pausing && newState != State.Finished) {
                    return false;
                }
                break;
            case Finished:
                if (newState != State.Idle && newState != State.Buffering && newState != State.Pausing && newState != State.Playing) {
                    return false;
                }
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Same-state requests are ignored silently and invalid ones are logged. Otherwise the
     * requested hook runs against the old state, then the state changes, then the completed hook
     * notifies listeners.
     */
    public final void maybeChangePlayerState(State newState) {
        if (playerState != newState) {
            if (isValidPlayerStateTransition(playerState, newState)) {
                onPlayerStateChangeRequested(playerState, newState);
                Log.d(TAG, "Playback state changed. Last: " + playerState + " New: " + newState);
                playerState = newState;
                // Example: while seeking, Playing to Buffering keeps the flag, and Buffering to
                // Playing clears it.
                seeking &= newState == State.Buffering;
                onPlayerStateChangeCompleted(newState);
            } else {
                Log.w(TAG, "Invalid playback state transition. Last: " + playerState + " New: " + newState);
            }
        }
    }

    /**
     * Set while an ad has ended the player before the content has; state changes are held back
     * meanwhile.
     */
    public boolean waitingForContentFinished;

    /**
     * Triggered before the public listeners are informed about the change.
     *
     * @param oldState
     *         the current state
     * @param newState
     *         the requested state
     */
    public final void onPlayerStateChangeRequested(State oldState, State newState) {
        //Do some checks for the view data
        if (oldState == State.Buffering && (newState == State.Playing || newState == State.Pausing) && !isViewDataReported) {
            // The view loader is registered once per open, on the first transition out of
            // Buffering into Playing or Pausing.
            PlayerConfig config = originalPlayerConfig.get();
            if (config != null) {
                isViewDataReported = true;
                ViewLoader.register(this, config, getControllerRegisterViewType());
                Log.d(TAG, "View loader started");
            } else {
                Log.e(TAG, "Cannot start view loader with invalid playback state");
            }
        }

        //Forward the current progress (if requested)
        maybeReportContentPosition(newState);

        // The analytics seek ends when playback settles into Playing or Pausing.
        AnalyticsSession analyticsSession = this.analyticsSession.get();
        if ((newState == State.Playing || newState == State.Pausing) && analyticsSeekRequested && analyticsSession != null) {
            analyticsSeekRequested = false;
            analyticsSession.seekEnd();
        }

        //Clear the current period when the playback has finished
        if (newState == State.Finished && !playerListeners.getTimelineListeners().isEmpty()) {
            // On Finished, listeners are told there is no current period, in both forms.
            currentPeriodIndex = C.INDEX_UNSET;
            playerListeners.firePeriodChanged((Timeline.Period) null);
            playerListeners.firePeriodChanged((com.branovex.android.player.models.Timeline.Period) null);
        }

        //Reset the recoverHdmi state when we reach these states
        if (recoveringHdmi) {
            // HDMI recovery ends once playback reaches Pausing or Playing.
            recoveringHdmi = !(newState == State.Pausing || newState == State.Playing);
        }
    }

    /**
     * Reset in open, so each playback registers its view loader once.
     */
    public boolean isViewDataReported = false;

    /**
     * Called when the player successfully changed to the given state.
     *
     * @param newState
     *         the new state
     */
    public final void onPlayerStateChangeCompleted(State newState) {
        // Listeners are notified before the looping check, so they see Finished before any
        // restart.
        playerListeners.fireStateChanged(newState);

        // Looping restarts from Finished through a seek to 0.
        checkLoopingAfterStateChange(newState);

        Crashlog.set("CL-Playback-State", newState.toString());
    }

    /**
     * Reports the content position to the listeners based on the current state
     * and keeps reporting it periodically while playing.
     *
     * @param state
     *         the player state
     */
    public final void maybeReportContentPosition(State state) {
        // Nothing is reported while an ad is active, so content positions do not mix with ad
        // positions.
        ExoPlayer exoPlayer = this.player.get();
        if (adHelper.adStarted()) {
            //Nothing is reported while an ad is active
            return;
        }

        switch (state) {
            case Pausing:
            case Finished:
                playerListeners.firePlaybackPositionChanged(exoPlayer != null ? exoPlayer.getContentPosition() : 0);
                break;
            // In Playing the position is reported and the next report posted 1,000 ms later.
            // updateProgressAction calls back here with the state at that time, so reporting stops
            // once playback leaves Playing.
            case Playing:
                playerListeners.firePlaybackPositionChanged(exoPlayer != null ? exoPlayer.getContentPosition() : 0);
                mainHandler.postDelayed(updateProgressAction, 1000);
                break;
            default:
                break;
        }
    }

    public long getBitrateEstimate() {
        return bandwidthMeterWrapper.getBitrateEstimate();
    }

    /**
     * The restart seek is not reported to analytics.
     */
    public final void checkLoopingAfterStateChange(State state) {
        if (state == State.Finished && isLoopingEnabled()) {
            setPosition(0L, false, PlayerSDK.SEEK_MODE);
        }
    }

    /**
     * Removed from the main handler in releaseInternal, which ends the polling chain.
     */
    public final Runnable updateProgressAction = new Runnable() {
        @Override
        public void run() {
            maybeReportContentPosition(getPlayerState());
        }
    };

    /**
     * Tracks the active ad and polls its position once per second.
     */
    public final class AdHelper {
        /**
         * Non-null while an ad is active; adStarted and content position reporting depend on it.
         */
        public Ad ad;
        public long lastPositionMs = -1;
        public boolean adWillStartReported = false;

        public final Runnable updateProgressAction = new Runnable() {
            @Override
            public void run() {
                maybeReportAdsPosition();
            }
        };

        private AdHelper() {
        }

        /**
         * Does nothing without an active ad. Stream type 1 reports the player position while an ad
         * plays. Stream type 0 with a known ad start reports the offset from it: ad at 30,000 ms
         * with the player at 34,500 ms gives 4,500. Only changed values are sent, but polling
         * continues each second while a position is known.
         */
        public final void maybeReportAdsPosition() {
            if (ad == null) {
                return;
            }
            ExoPlayer exoPlayer = player.get();

            long currentPositionMs = -1;
            if (exoPlayer != null) {
                if (ad.streamType == 1) {
                    if (exoPlayer.isPlayingAd()) {
                        currentPositionMs = exoPlayer.getCurrentPosition();
                    }
                } else if (ad.streamType == 0 && ad.positionMs != C.TIME_UNSET) {
                    currentPositionMs = exoPlayer.getCurrentPosition() - ad.positionMs;
                }
            }

            // An unknown position (-1) ends the polling chain.
            if (currentPositionMs != -1) {
                if (currentPositionMs != lastPositionMs) {
                    lastPositionMs = currentPositionMs;
                    playerListeners.fireOnAdSetPlaybackPosition(currentPositionMs);
                }
                mainHandler.postDelayed(updateProgressAction, 1000);
            }
        }

        public final boolean adStarted() {
            return ad != null;
        }

        /**
         * Analytics hear about the error before the listeners.
         */
        public final void adError(Ad ad, BranovexPlayerException e) {
            AnalyticsSession analyticsSession = PlayerController.this.analyticsSession.get();
            if (analyticsSession != null) {
                analyticsSession.adError(ad, e);
            }
            playerListeners.fireOnAdError(ad, e);
        }
    }

    /**
     * Reapplies the stored user volume whenever the focus multiplier changes; setVolume reads the
     * multiplier from the proxy.
     */
    public final class VolumeListener implements AudioFocusManagerProxy.VolumeMultiplayerListener {
        private VolumeListener() {
        }

        @Override
        public void onVolumeMultiplier(float multiplier) {
            setVolume(volume);
        }
    }

    /**
     * Forwards the exoplayer events to the correct action.
     */
    public final class ExoPlayerEventListener implements Player.Listener {

        private ExoPlayerEventListener() {
        }

        /**
         * Each callback forwards to an overridable Internal method on the controller, so
         * subclasses can change handling without replacing the listener.
         */
        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            onPlaybackParametersChangedInternal(playbackParameters);
        }

        /**
         * The player reports the tracks of each period as it starts playing it (it reports no
         * prepared periods), and again when the selection changes.
         */
        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            // No period object is available here, so null is passed and getPlayerConfigInternal
            // receives null.
            onPeriodPrepared(null, trackSelections);
        }

        public void onPeriodPrepared(MediaPeriod mediaPeriod, TrackSelectionArray trackSelections) {
            onPeriodPreparedInternal(mediaPeriod, trackSelections);
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {

        }

        /**
         * Loading that stops with the whole content buffered means the content is fully buffered.
         */
        @Override
        public void onIsLoadingChanged(boolean isLoading) {
            // Fires when loading stops with the buffer at or beyond a known duration. Example:
            // duration 120,000 ms and buffered 120,000 ms. An unknown duration never counts as
            // fully buffered.
            ExoPlayer player = PlayerController.this.player.get();
            if (!isLoading && player != null && player.getDuration() != C.TIME_UNSET
                    && player.getBufferedPosition() >= player.getDuration()) {
                onFullyBuffered();
            }
        }

        @Override
        public void onAudioSessionIdChanged(int audioSessionId) {
            playerListeners.fireAudioSessionId(audioSessionId);
        }

        /**
         * Raw play intent and state go to onPlayerStateChangedInternal, which feeds the load
         * control and analytics and then maps them to the controller's State.
         */
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            onPlayerStateChangedInternal(playWhenReady, playbackState);
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {

        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

        }

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
            onTimelineChangedInternal(timeline, reason);
        }

        @Override
        public void onPlayerError(ExoPlaybackException e) {
            onPlayerErrorInternal(e);
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            onPositionDiscontinuityInternal(reason);
        }

        @Override
        public void onSeekProcessed() {
            onSeekProcessedInternal();
        }

        public void onFullyBuffered() {
            onFullyBufferedInternal();
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            onIsPlayingChangedInternal(isPlaying);
        }
    }

    /**
     * When this value is set to true, we try to recover from a crypto exception by initiating a new playback.
     */
    public boolean recoveringHdmi;

    /**
     * READY maps to Playing or Pausing by playWhenReady, so READY with playWhenReady false is
     * Pausing. Unknown codes are logged and treated as Idle.
     */
    public static State translateExoPlayerState(int playbackState, boolean playWhenReady) {
        switch (playbackState) {
            case Player.STATE_IDLE:
                return State.Idle;
            case Player.STATE_ENDED:
                return State.Finished;
            case Player.STATE_READY:
                return playWhenReady ? State.Playing : State.Pausing;
            case Player.STATE_BUFFERING:
                return State.Buffering;
            default:
                Log.e(TAG, "Unknown ExoPlayer state: " + playbackState);
                return State.Idle;
        }
    }

    /**
     * Does nothing without a player. A reason of 0 refires even when the period index is
     * unchanged; otherwise only a changed index does.
     */
    public void maybeChangePeriod(int reason) {
        ExoPlayer player = this.player.get();
        if (player == null) {
            return;
        }
        int newPeriodIndex = player.getCurrentPeriodIndex();
        if (reason == 0 || newPeriodIndex != currentPeriodIndex) {
            currentPeriodIndex = newPeriodIndex;

            // Periods are built only when some listener wants them; both timelines must be
            // non-empty. Each listener kind gets the ExoPlayer period, with uid, and the model
            // period.
            if (!playerListeners.getTimelineListeners().isEmpty() || !playerListeners.getPeriodChangedListeners().isEmpty()) {
                Timeline timeline = player.getCurrentTimeline();
                if (getTimeline().isEmpty() || timeline.isEmpty()) {
                    return;
                }
                Timeline.Period currentPeriod = new Timeline.Period();
                playerListeners.firePeriodChanged(timeline.getPeriod(player.getCurrentPeriodIndex(), currentPeriod, true));
                playerListeners.firePeriodChanged(getTimeline().getPeriod(player.getCurrentPeriodIndex()));
            }
        }
    }

    /**
     * Listeners are told only when the value changes, so repeated calls with one speed fire once.
     */
    public final void setPlaybackSpeed(float playbackSpeed) {
        if (this.playbackSpeed != playbackSpeed) {
            Log.d(TAG, "Setting playback speed: " + playbackSpeed);
            this.playbackSpeed = playbackSpeed;
            playerListeners.fireSpeedChanged(playbackSpeed);
        }
    }

    /**
     * With an open playback, pitch is fixed at 1 alongside the speed; otherwise only the speed is
     * given.
     */
    public final PlaybackParameters getPlaybackParameters(float speed) {
        PlayerConfig playerConfig = originalPlayerConfig.get();
        if (playerConfig == null) {
            return new PlaybackParameters(speed);
        } else {
            return new PlaybackParameters(speed, 1f);
        }
    }

    /**
     * Re-enables audio only when trickplay turned it off, and then forgets that state.
     */
    public final void restoreTracksBeforeSpeedChange() {
        ExtendedTrackSelector trackSelector = this.trackSelector.get();
        if (trackSelector == null) {
            return;
        }

        if (selectedAudioTrackBeforeSpeedChange != null) {
            setRenderersEnabled(trackSelector, renderers, C.TRACK_TYPE_AUDIO, true);
            selectedAudioTrackBeforeSpeedChange = null;
        }
    }

    /**
     * Reset to 1 on every open.
     */
    public float catchupSpeed = 1f;
    /**
     * Last speed reported to listeners; setPlaybackSpeed is the only writer.
     */
    public float playbackSpeed = 1f;

    /**
     * Picks the error to report: a DRM manager's stored error takes precedence over the player's
     * cause, taking the first registered manager that has one.
     */
    public void onPlayerErrorInternal(ExoPlaybackException e) {
        Throwable cause = e.getCause();

        for (DrmLicenseManager drmLicenseManager : drmLicenseManagers) {
            if (!(drmLicenseManager instanceof BranovexDrmSessionManager)) {
                continue;
            }
            Throwable drmError = ((BranovexDrmSessionManager) drmLicenseManager).getError();
            if (drmError != null) {
                //Use the first error
                cause = drmError;
                break;
            }
        }

        // Types are tried in a fixed order and the first match through Validate.instanceOf picks
        // the handler, so a parsing failure wins over DRM or network causes. Crypto errors also
        // receive the failing renderer's track type.
        if (cause != null) {
            ParserException parserException = (ParserException) Validate.instanceOf(cause, ParserException.class);
            if (parserException != null) {
                onPlayerException(parserException, cause);
                return;
            }

            DrmTodayException drmException = (DrmTodayException) Validate.instanceOf(cause, DrmTodayException.class);
            if (drmException != null) {
                onPlayerException(drmException, cause);
                return;
            }

            DrmSession.DrmSessionException sessionException = (DrmSession.DrmSessionException) Validate.instanceOf(cause, DrmSession.DrmSessionException.class);
            if (sessionException != null) {
                onPlayerException(sessionException, cause);
                return;
            }

            KeysExpiredException keysExpiredException = (KeysExpiredException) Validate.instanceOf(cause, KeysExpiredException.class);
            if (keysExpiredException != null) {
                onPlayerException(keysExpiredException, cause);
                return;
            }

            ManifestFallbackException manifestFallbackException = (ManifestFallbackException) Validate.instanceOf(cause, ManifestFallbackException.class);
            if (manifestFallbackException != null) {
                onPlayerException(manifestFallbackException, cause);
                return;
            }

            BehindLiveWindowException behindLiveWindowException = (BehindLiveWindowException) Validate.instanceOf(cause, BehindLiveWindowException.class);
            if (behindLiveWindowException != null) {
                onPlayerException(behindLiveWindowException, cause);
                return;
            }

            HttpDataSource.HttpDataSourceException httpException = (HttpDataSource.HttpDataSourceException) Validate.instanceOf(cause, HttpDataSource.HttpDataSourceException.class);
            if (httpException != null) {
                onPlayerException(httpException, cause);
                return;
            }

            MediaCodec.CryptoException cryptoException = (MediaCodec.CryptoException) Validate.instanceOf(cause, MediaCodec.CryptoException.class);
            if (cryptoException != null) {
                onPlayerException(cryptoException, cause, getTrackType(e));
                return;
            }

            DashPeriodNotFoundException dashPeriodNotFoundException = (DashPeriodNotFoundException) Validate.instanceOf(cause, DashPeriodNotFoundException.class);
            if (dashPeriodNotFoundException != null) {
                onPlayerException(dashPeriodNotFoundException, cause);
                return;
            }

            // An otherwise unrecognized cause with the message "License Expired" is reported as an
            // expired license.
            if ("License Expired".equals(cause.getMessage())) {
                onFatalPlayerException(new BranovexPlayerException(2, 18, "The current license key expired", cause));
                return;
            }
        }

        // Anything unmatched is reported as a generic playback error carrying the original player
        // exception.
        onFatalPlayerException(new BranovexPlayerException(2, 11, "An error occurred during playback", e));
    }

    /**
     * The load control and analytics get every raw state, including ones held back below.
     */
    public void onPlayerStateChangedInternal(boolean playWhenReady, int playbackState) {
        BranovexLoadControl branovexLoadControl = this.loadControl.get();
        if (branovexLoadControl != null) {
            branovexLoadControl.playbackState = playbackState;
        }
        AnalyticsSession analyticsSession = this.analyticsSession.get();
        if (analyticsSession != null) {
            analyticsSession.onExoPlayerStateChanged(playWhenReady, playbackState);
        }

        ExoPlayer player = this.player.get();
        if (player != null) {
            // ENDED while an ad plays means the ad, not the content, ended, so the controller
            // waits for the content.
            if (player.isPlayingAd() && playbackState == Player.STATE_ENDED) {
                // The content will be finished once the ad has ended
                waitingForContentFinished = true;
                seekToEndRequested = false;
            }

            // Seek to the end of the content once the ad is not playing anymore
            if (waitingForContentFinished && !player.isPlayingAd()) {
                // Once the ad is gone, the content is sought once to one millisecond before its
                // end, so it finishes on its own. Example: a 600,000 ms content seeks to 599,999
                // ms.
                if (!seekToEndRequested) {

                    //Start the seek to the end here
                    long durationMs = player.getContentDuration();
                    long seekMs = durationMs - 1;
                    player.seekTo(seekMs);
                    seekToEndRequested = true;
                }
                // ENDED or IDLE after the handover ends the wait, and the same call then
                // translates the state.
                if (playbackState == Player.STATE_ENDED || playbackState == Player.STATE_IDLE) {
                    waitingForContentFinished = false;
                }
            }
        }

        // While waiting, no State change is applied, so listeners do not see the ad's end as
        // Finished.
        if (!waitingForContentFinished) {
            maybeChangePlayerState(translateExoPlayerState(playbackState, playWhenReady));
        }
    }

    /**
     * The timeline manager is always updated, even with an empty timeline or no player.
     */
    public void onTimelineChangedInternal(Timeline timeline, int trigger) {
        ExoPlayer player = this.player.get();

        //Update the timeline manager
        timelineManager.onExoTimelineChanged(timeline);

        // Everything after needs a player and a non-empty timeline.
        if (player == null || timeline.isEmpty()) {
            return;
        }

        // Triggers 0 and 2 re-read the period index, pull DASH thumbnails into the model and fire
        // timeline and period events to the listener kinds that are registered.
        if (trigger == 0 || trigger == 2) {
            currentPeriodIndex = player.getCurrentPeriodIndex();
            // Extract the thumbnails of DASH manifests into the player model
            Object manifest = player.getCurrentManifest();
            if (manifest instanceof DashManifest) {
                ExtendedTrackSelector.extractDashThumbnails((DashManifest) manifest, timeline, playerModel);
            }


            if (!playerListeners.getTimelineListeners().isEmpty()) {
                playerListeners.fireTimelineChanged(timeline, manifest);
                Timeline.Period currentPeriod = new Timeline.Period();
                playerListeners.firePeriodChanged(timeline.getPeriod(player.getCurrentPeriodIndex(), currentPeriod, true));
            }

            if (!playerListeners.getTimelineChangedListeners().isEmpty()) {
                playerListeners.fireTimelineChanged(getTimeline());
            }

            if (!playerListeners.getPeriodChangedListeners().isEmpty()) {
                playerListeners.firePeriodChanged(getTimeline().getPeriod(player.getCurrentPeriodIndex()));
            }
        }

        // Duration (when known) and the seek range of the current window are reported on every
        // change, and the catch-up manager sees the new manifest last.
        Timeline.Window window = new Timeline.Window();
        long durationUs = timeline.getWindow(player.getCurrentWindowIndex(), window).getDurationUs();
        if (durationUs >= 0) {
            playerListeners.fireDurationChanged(durationUs);
        }

        playerListeners.fireSeekRangeChanged(0, window.getDurationMs());

        //Feed the manifest for catch-up events
        catchupManager.manifestUpdated();
    }

    /**
     * Makes the seek to the content end happen once per ad-end handover.
     */
    public boolean seekToEndRequested;

    /**
     * Period tracking is the only reaction to discontinuities, including seeks and period
     * transitions.
     */
    public void onPositionDiscontinuityInternal(int reason) {
        maybeChangePeriod(reason);
    }

    /**
     * Speed changes made by the player are reported through setPlaybackSpeed, so repeats are
     * filtered.
     */
    public void onPlaybackParametersChangedInternal(PlaybackParameters playbackParameters) {
        setPlaybackSpeed(playbackParameters.speed);
    }

    /**
     * Listeners hear first, then analytics get seekProcessed; seekEnd is sent later, on the state
     * change.
     */
    public void onSeekProcessedInternal() {
        playerListeners.fireSeekCompleted();

        AnalyticsSession analyticsSession = this.analyticsSession.get();
        if (analyticsSession != null) {
            analyticsSession.seekProcessed();
        }
    }

    /**
     * Only reported to listeners; buffering itself is unaffected.
     */
    public void onFullyBufferedInternal() {
        playerListeners.fireOnFullyBuffered();
    }

    /**
     * Adjusts only between Pausing and Playing; other states are left to
     * onPlayerStateChangedInternal.
     */
    public void onIsPlayingChangedInternal(boolean isPlaying) {
        if (playerState == State.Pausing && isPlaying) {
            maybeChangePlayerState(State.Playing);
        }

        if (playerState == State.Playing && !isPlaying) {
            maybeChangePlayerState(State.Pausing);
        }
    }

    /**
     * Every Branovex DRM manager gets the DRM configuration of the period's config. With license
     * prefetch forced, each selected format carrying DRM data starts a fetch on the current looper
     * through the manager for its audio or video type.
     */
    public void onPeriodPreparedInternal(MediaPeriod mediaPeriod, TrackSelectionArray trackSelections) {
        PlayerConfig playerConfig = getPlayerConfigInternal(mediaPeriod);
        DrmConfiguration drmConfiguration = playerConfig != null ? playerConfig.drmConfiguration : null;
        if (drmConfiguration != null) {
            for (DrmLicenseManager drmLicenseManager : drmLicenseManagers) {
                if (drmLicenseManager instanceof BranovexDrmSessionManager) {
                    ((BranovexDrmSessionManager) drmLicenseManager).updateConfig(drmConfiguration);
                }
            }
        }

        //Pre-fetch the licenses if enabled
        if (PlayerSDK.FORCE_DRM_LICENSE_PREFETCH) {
            // Empty slots in the selection array are skipped.
            for (int i = 0; i < trackSelections.length; ++i) {
                ExoTrackSelection trackSelection = (ExoTrackSelection) trackSelections.get(i);
                if (trackSelection == null) {
                    continue;
                }
                Format selectedFormat = trackSelection.getSelectedFormat();

                if (selectedFormat != null && selectedFormat.drmInitData != null) {
                    // Formats that are neither audio nor video have no manager type and are not
                    // prefetched.
                    TrackRendererPlugin.Type type = null;
                    if (MimeTypes.isAudio(selectedFormat.sampleMimeType)) {
                        type = TrackRendererPlugin.Type.Audio;
                    } else if (MimeTypes.isVideo(selectedFormat.sampleMimeType)) {
                        type = TrackRendererPlugin.Type.Video;
                    }

                    if (type != null) {
                        DrmLicenseManager drmLicenseManager = getDrmSessionManager(type);
                        if (drmLicenseManager != null && drmLicenseManager.canAcquireSession(selectedFormat.drmInitData)) {
                            drmLicenseManager.fetchLicence(Looper.myLooper(), selectedFormat, drmConfiguration, true);
                        }
                    }
                }
            }
        }
    }

    /**
     * The period is not consulted here; the current config applies to every period.
     */
    public PlayerConfig getPlayerConfigInternal(MediaPeriod mediaPeriod) {
        return originalPlayerConfig.get();
    }

    /**
     * Unknown when the failing renderer has no format or its format no MIME type; otherwise the
     * type follows from the sample MIME type.
     */
    public final int getTrackType(ExoPlaybackException e) {
        Format format = e.rendererFormat;
        if (format == null) {
            return C.TRACK_TYPE_UNKNOWN;
        }

        String mime = format.sampleMimeType;
        if (mime == null) {
            return C.TRACK_TYPE_UNKNOWN;
        }

        return MimeTypes.getTrackType(mime);
    }

    /**
     * Manifest parsing failures end the playback.
     */
    public final void onPlayerException(ParserException e, Throwable throwable) {
        onFatalPlayerException(new BranovexPlayerException(BranovexPlayerException.SEVERITY_ERROR, BranovexPlayerException.TYPE_MANIFEST_PARSING_FAILED, "An error occurred while parsing the Manifest", throwable, null));

    }

    /**
     * License acquisition failures end the playback.
     */
    public final void onPlayerException(DrmTodayException e, Throwable throwable) {
        onFatalPlayerException(new BranovexPlayerException(2, 15, "An error occurred during license acquisition", throwable, null));
    }

    /**
     * The session error's cause decides: expired keys are reported as such, provisioning failures
     * get their own error, and a media DRM failure may restart with another DRM. If no restart
     * happened, license acquisition is reported as failed.
     */
    public final void onPlayerException(DrmSession.DrmSessionException e, Throwable throwable) {
        KeysExpiredException keysExpiredException = (KeysExpiredException) Validate.instanceOf(e.getCause(), KeysExpiredException.class);
        if (keysExpiredException != null) {
            onPlayerException(keysExpiredException, keysExpiredException);
            return;
        }

        // Only the direct cause is examined, through Validate.instanceOf.
        ProvisioningManager.ProvisionException provisionException = (ProvisioningManager.ProvisionException) Validate.instanceOf(e.getCause(), ProvisioningManager.ProvisionException.class);
        if (provisionException != null) {
            onFatalPlayerException(new BranovexPlayerException(2, 32,
                    "Error during provisioning: " + provisionException.getMessage(),
                    provisionException, null));
            return;
        }

        BranovexMediaDrm.BranovexMediaDrmException branovexMediaDrmException = (BranovexMediaDrm.BranovexMediaDrmException) Validate.instanceOf(e.getCause(), BranovexMediaDrm.BranovexMediaDrmException.class);
        if (branovexMediaDrmException != null) {
            // True means the playback was reopened with a fallback DRM, so no error is reported.
            if (onPlayerException(branovexMediaDrmException)) {
                return;
            }
        }

        onFatalPlayerException(new BranovexPlayerException(2, 25, "An error occurred during license acquisition", throwable, null));
    }

    /**
     * Expired keys end the playback.
     */
    public final void onPlayerException(KeysExpiredException exception, Throwable throwable) {
        onFatalPlayerException(new BranovexPlayerException(2, 18, "The current license key expired", throwable, null));
    }

    /**
     * Reports the exception's own cause rather than the exception.
     */
    public final void onPlayerException(BehindLiveWindowException exception, Throwable throwable) {
        onFatalPlayerException(new BranovexPlayerException(BranovexPlayerException.SEVERITY_ERROR, BranovexPlayerException.TYPE_BEHIND_LIVE_WINDOW, "Playback position behind live window", exception.getCause(), null));
    }

    /**
     * During an ad, the player skips to its default position, and the error is reported as a
     * non-fatal ad error so content continues. For content, an unknown host and a socket timeout
     * get distinct fatal types, and other HTTP failures become a download error.
     */
    public final void onPlayerException(HttpDataSource.HttpDataSourceException exception, Throwable throwable) {
        if (player.get().isPlayingAd()) {
            player.get().seekToDefaultPosition();
            BranovexPlayerException e = BranovexPlayerException.createError(2, "An error happened during ads", exception);
            playerListeners.fireError(e);
            adInterfaceImpl.adError(adHelper.ad, e);
            return;
        }

        if (exception.getCause() instanceof UnknownHostException) {
            onFatalPlayerException(BranovexPlayerException.createFatal(exception, 37));
        } else if (exception.getCause() instanceof SocketTimeoutException) {
            onFatalPlayerException(BranovexPlayerException.createFatal(exception, 38));
        } else {
            onFatalPlayerException(BranovexPlayerException.createFatal((DownloadException.create(throwable))));
        }
    }

    /**
     * Reported as a fatal error built from the exception.
     */
    public final void onPlayerException(DashPeriodNotFoundException dashPeriodNotFoundException, Throwable throwable) {
        onFatalPlayerException(BranovexPlayerException.createFatal((dashPeriodNotFoundException)));
    }

    /**
     * Synchronized with setHdmiState. With HDCP handling on, a changed HDCP level or an ongoing
     * recovery saves the state, waits for HDMI to connect, warns listeners and releases the
     * playback while keeping the recovery fields. If nothing could be saved, the new level is
     * recorded and the decryption error is reported.
     */
    public final synchronized void onPlayerException(MediaCodec.CryptoException e, Throwable throwable, int trackType) {
        if (ENABLED_HDCP_HANDLING) {
            Log.d(TAG, "Crypto exception error code = " + e.getErrorCode());

            String hdcpLevel = getHdcpLevel();
            Log.d(TAG, "HDCP level was " + lastHdcpLevel + " now " + hdcpLevel + ", HDMI state = " + hdmiState + ", recovering = " + recoveringHdmi);
            // Example: levels equal and no recovery running skips recovery and reports a
            // decryption error.
            if (!Util.areEqual(hdcpLevel, lastHdcpLevel) || recoveringHdmi) {
                this.openBundleOnHdmiConnected = new Bundle();
                if (saveState(this.openBundleOnHdmiConnected)) {
                    waitingForHdmiToConnect = true;
                    recoveringHdmi = true;

                    playerListeners.fireError(createOutputNotAllowedException(e));
                    // releaseInternal instead of release keeps waitingForHdmiToConnect,
                    // recoveringHdmi and the saved bundle for setHdmiState.
                    releaseInternal();
                    return;
                } else {
                    this.openBundleOnHdmiConnected = null;
                    updateHdcpLevel(hdcpLevel);
                }
            }
        }

        final int errorCode;
        final String errorMessage;

        // Audio failures get the audio type; any other track type counts as video.
        if (trackType == C.TRACK_TYPE_AUDIO) {
            errorCode = BranovexPlayerException.TYPE_AUDIO_DECRYPTION_FAILED;
            errorMessage = "Error decrypting audio data";
        } else {
            errorCode = BranovexPlayerException.TYPE_VIDEO_DECRYPTION_FAILED;
            errorMessage = "Error decrypting video data";
        }

        onFatalPlayerException(new BranovexPlayerException(BranovexPlayerException.SEVERITY_ERROR, errorCode, errorMessage, e, e.getMessage() + " " + e.getErrorCode()));
    }

    /**
     * A warning, not a fatal error, so the controller decides separately whether to stop.
     */
    public final BranovexPlayerException createOutputNotAllowedException(Throwable throwable) {
        return new BranovexPlayerException(BranovexPlayerException.SEVERITY_WARNING, BranovexPlayerException.TYPE_HDCP_CONNECTION_WARNING, "HDCP Connection Error", throwable);
    }

    /**
     * The first Branovex manager reports the level; null without one.
     */
    public final String getHdcpLevel() {
        if (drmLicenseManagers.size() > 0) {
            for (DrmLicenseManager drmLicenseManager : drmLicenseManagers) {
                if (drmLicenseManager instanceof BranovexDrmSessionManager) {
                    return ((BranovexDrmSessionManager) drmLicenseManager).getHdcpLevel();
                }
            }
        }

        return null;
    }

    /**
     * Restarts with the next DRM when fallback is enabled and the config uses DrmToday with either
     * BestAvailable or an earlier fallback already recorded. Example: BestAvailable resolving to
     * system A fails, so A is recorded and the best remaining system B is tried. If B fails too,
     * both are excluded next time. Returns false when no other DRM is left.
     */
    public final boolean onPlayerException(BranovexMediaDrm.BranovexMediaDrmException branovexMediaDrmException) {
        if (!PlayerSDK.ENABLE_DRM_FALLBACK) {
            Log.d(TAG, "DRM fallback is disabled");
            return false;
        }

        // Try to restart the playback with the next best DRM
        PlayerConfig playerConfig = getPlayerConfig();
        // A fixed DRM choice is retried only after some fallback already took place within this
        // controller.
        if (playerConfig == null
                || !(playerConfig.drmConfiguration instanceof DrmTodayConfiguration)
                || (playerConfig.drmConfiguration.drm != Drm.BestAvailable && failedDrms.isEmpty())) {
            return false;
        }

        Drm usedDrm = playerConfig.drmConfiguration.resolvedDrm();
        Drm usedAudioDrm = playerConfig.drmConfiguration.resolvedAudioDrm();

        if (usedDrm == null) {
            Log.d(TAG, "DRM can not be resolved");
            return false;
        }

        // The failed system stays excluded until destroy, because release keeps failedDrms.
        failedDrms.add(usedDrm);

        // Null means every candidate has failed, and the error is reported normally.
        Drm bestDrmToUse = DrmUtils.selectBestDrm(failedDrms);

        if (bestDrmToUse == null) {
            Log.d(TAG, "DRM fallback not available");
            return false;
        }

        DrmConfiguration drmConfiguration = playerConfig.drmConfiguration;
        // The audio DRM is chosen to match the new video DRM while avoiding failed systems.
        Drm audioDrmToUse = DrmUtils.selectAudioDrm(bestDrmToUse, Drm.BestAvailable, failedDrms);
        Log.d(TAG, "DRM fallback video: " + usedDrm + " to " + bestDrmToUse + ", audio: " + usedAudioDrm + " to " + audioDrmToUse);

        // The snapshot keeps position, tracks and settings, so the restart resumes where it
        // failed.
        playerConfig = new PlayerConfig.Builder(playerConfig)
                .drmConfiguration(new DrmTodayConfiguration.Builder((DrmTodayConfiguration) drmConfiguration)
                        .drm(bestDrmToUse)
                        .audioDrm(audioDrmToUse).get())
                .get();

        //release the current failing instance
        this.release();

        //start a new instance with the new playerConfig
        this.open(playerConfig);

        return true;
    }

    /**
     * Every manifest fallback type ends in a fatal manifest-loading error carrying the exception's
     * message.
     */
    public final void onPlayerException(ManifestFallbackException e, Throwable throwable) {
        if (e.type == ManifestFallbackException.Type.Parsing) {
        } else if (e.type == ManifestFallbackException.Type.Restarting) {
        }
        onFatalPlayerException(new BranovexPlayerException(BranovexPlayerException.SEVERITY_ERROR, BranovexPlayerException.TYPE_MANIFEST_LOADING_FAILED, e.getMessage(), e, e.getMessage()));
    }

    /**
     * Read when the focus proxy is created in onRenderers, so changes apply to the next playback.
     */
    public boolean isAudioFocusDisabled = false;

    /**
     * Reports a fatal error, releases the player and reports the error to the listeners.
     * <p>
     * If not called on the main thread, the call is posted to the main thread.
     *
     * @param cause
     *         the fatal error
     */
    public void onFatalPlayerException(final BranovexPlayerException cause) {
        // The call is re-posted to the main thread, so listeners and release always run there.
        if (mainHandler.getLooper() != Looper.myLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onFatalPlayerException(cause);
                }
            });
            return;
        }
        // Fatal listeners run while the failed playback is still in place. The general error fires
        // after release, so Idle has already been reported by then.
        playerListeners.fireFatalErrorOccurred(cause);
        release();
        playerListeners.fireError(cause);
    }

    /**
     * Returns the audio mismatch listener that forwards audio position mismatches to the listeners.
     *
     * @return the audio mismatch listener.
     */
    public AudioMismatchListener getAudioMismatchListener() {
        return audioMismatchListener;
    }

    public final class AdClientInterfaceImpl {

        private AdClientInterfaceImpl() {

        }
    }

    /**
     * The ad interface exposed to clients; it reports that no ad is playing, so setSubtitleTrack
     * is never blocked by it.
     */
    public final class AdInterfaceImpl implements AdInterface {

        public AdApiProxy adApiProxy = new AdApiProxy();

        private AdInterfaceImpl() {
        }

        /**
         * The proxy follows the current loader's AdApi, or none.
         */
        public void onLoaderSet(AdLoader adLoader) {
            if (adLoader == null) {
                adApiProxy.setDelegate(null);
            } else {
                adApiProxy.setDelegate(adLoader.getAdApi());
            }
        }

        @Override
        public boolean isPlaying() {
            return false;
        }

        public void adError(Ad ad, BranovexPlayerException e) {
            adHelper.adError(ad, e);
        }

        /**
         * Holds the current loader's AdApi and is repointed by onLoaderSet.
         */
        public final class AdApiProxy implements AdApi {
            public AdApi delegate;

            private AdApiProxy() {
            }

            public void setDelegate(AdApi delegate) {
                this.delegate = delegate;
            }
        }
    }

    /**
     * The asynchronous part of open: background work waits for SDK initialization and resolves DRM
     * support. onPostExecute on the main thread retakes the permit, checks for release and errors,
     * creates renderers, registers display monitoring and hands over to onRenderers.
     */
    public class AsyncPlayerLoader extends AsyncTask<Void, Void, Throwable> {

        public final PlayerPlugin plugin;
        /**
         * Set by release(); checked under the permit in onPostExecute.
         */
        public boolean released;
        public final ExtraParameters extraParameters;

        public AsyncPlayerLoader(PlayerPlugin plugin, ExtraParameters extraParameters) {
            this.plugin = plugin;
            this.extraParameters = extraParameters;
        }

        /**
         * Only flags the loader; the background work runs to completion, and onPostExecute then
         * stops.
         */
        public void release() {
            released = true;
        }

        @Override
        public Throwable doInBackground(Void... voids) {
            try {
                // Errors are returned instead of thrown, so onPostExecute can report them on the
                // main thread.
                PlayerSDK.waitForInitialization();
                PlayerConfig playerConfig = originalPlayerConfig.get();

                // DRM support is resolved here, off the main thread, only for playbacks that use
                // DRM.
                if (playerConfig.drmConfiguration != null) {
                    //Make sure that the supported drms are determined
                    DrmUtils.getSupportedDRM();

                    // set crashlog extra information using the active configuration.
                    setDrmCrashlogInfo(originalPlayerConfig.get());
                }
                return null;
            } catch (Throwable t) {
                return t;
            }
        }

        @Override
        public void onPostExecute(Throwable throwable) {
            // An interrupt while waiting for the permit ends the open with a fatal error.
            try {
                openReleaseLock.acquire();
            } catch (InterruptedException e) {
                onFatalPlayerException(new BranovexPlayerException(BranovexPlayerException.SEVERITY_ERROR, 0, "Exception during opening player: " + e.getMessage(), e, null));
                return;
            }
            // A release between open and now leaves nothing to build.
            if (released) {
                //Released while we were initializing
                Log.d(TAG, "Stop opening released player");
                openReleaseLock.release();
                return;
            }

            // Initialization errors from the background step are fatal.
            if (throwable != null) {
                openReleaseLock.release();
                onFatalPlayerException(new BranovexPlayerException(2, 8, "Error while initializing the SDK", throwable, null));
                return;
            }
            // The config is read again under the permit, because a release may have cleared it.
            PlayerConfig playerConfig = originalPlayerConfig.get();

            if (playerConfig == null) {
                openReleaseLock.release();
                onFatalPlayerException(new BranovexPlayerException(2, 8, "No PlayerConfig available, unable to start playback", null, null));
                return;
            }

            List<TrackRendererPlugin.TrackRendererContainer> rendererContainers;
            // The plugin creates renderers with the DRM configuration from
            // onCreateRendererContainers; a failure is fatal.
            try {
                //Create the renderers for your plugin
                rendererContainers = plugin.createRendererContainers(PlayerController.this, onCreateRendererContainers(playerConfig));
            } catch (BranovexPlayerException cause) {
                Log.e(TAG, "Error while creating renderers: " + cause.getMessage());
                openReleaseLock.release();
                onFatalPlayerException(cause);
                return;
            }

            DisplayHelper.MediaRouterCallback callback = mediaRouterCallback;
            // Display monitoring is registered once per playback, and only while the bit with
            // value 8 of the secondary display mask is clear. The permit is released around the
            // registration, so a release may run meanwhile; the released flag is checked again
            // afterwards.
            if ((getSecondaryDisplay() & 8) != 8 && callback == null) {

                // Release the lock
                openReleaseLock.release();

                callback = DisplayHelper.createCallback(getContext().getApplicationContext(), PlayerController.this);
                try {
                    DisplayHelper.addCallback(context.getApplicationContext(), callback);
                } catch (Exception e) {
                    onFatalPlayerException(new BranovexPlayerException(2, 8, "Exception trying to add MediaRouter callback: " + e.getMessage(), e, null));
                    return;
                }

                // Re-acquire the lock
                try {
                    openReleaseLock.acquire();
                } catch (InterruptedException e) {
                    onFatalPlayerException(new BranovexPlayerException(2, 0, "Exception during opening player: " + e.getMessage(), e, null));
                    return;
                }

                //Released while we were adding a mediaRouterCallback
                if (released) {
                    Log.d(TAG, "Stop opening released player");
                    openReleaseLock.release();
                    return;
                }

                //Store the callback so that it can be removed on release
                mediaRouterCallback = callback;
            }

            // Preparing is entered before onRenderers builds the player, which returns the permit.
            maybeChangePlayerState(State.Preparing);

            onRenderers(plugin, extraParameters, rendererContainers);
        }
    }

    // player frame rate preference behaviour
    public int videoChangeFrameRateStrategy = 0;

    /**
     * Returns the DRM configuration used to create the renderer containers.
     *
     * @param playerConfig
     *         the player configuration
     *
     * @return the DRM configuration
     */
    public DrmConfiguration onCreateRendererContainers(PlayerConfig playerConfig) {
        // Overridable hook; by default the renderers get the config's DRM configuration unchanged.
        return playerConfig.drmConfiguration;
    }

    /**
     * @return the configuration provider or null
     */
    public ConfigurationProvider getConfigurationProvider() {
        return null;
    }

    /**
     * @return true if a configuration provider is available.
     */
    public boolean hasConfigurationProvider() {
        return false;
    }

    /**
     * @return the external source selector or null
     */
    public ExternalSourceSelector getExternalSourceSelector() {
        return null;
    }

    /**
     * @return the view type used when registering the view loader.
     */
    public int getControllerRegisterViewType() {
        // View type passed to ViewLoader.register when view data is reported.
        return 1;
    }

    /**
     * Returns the required number of concurrent DRM sessions.
     *
     * @return the required number of concurrent DRM sessions
     */
    public int requiredConcurrentSessions() {
        // Overridable; by default one concurrent DRM session is required.
        return 1;
    }

    /**
     * The last activated audio track.
     **/
    public AudioTrack activatedAudioTrack;

    /**
     * The last activated video track.
     **/
    public VideoTrack activatedVideoTrack;

    /**
     * The last activated subtitle track.
     **/
    public SubtitleTrack activatedSubtitleTrack;

    /**
     * Forwards audio position and system time mismatches unchanged to the listeners.
     */
    public class AudioMismatchListenerImpl implements AudioMismatchListener {

        private AudioMismatchListenerImpl() {
        }

        @Override
        public void onPositionFramesMismatch(long audioPositionFrames, long audioPositionTimestampFrames, long playbackPositionFrames,
                                             long playbackPositionMs) {
            playerListeners.firePositionFramesMismatch(audioPositionFrames, audioPositionTimestampFrames, playbackPositionFrames, playbackPositionMs);
        }

        @Override
        public void onSystemTimeUsMismatch(long audioTimestampPositionFrames, long audioTimestampSystemTimeUs, long playbackPositionFrames, long playbackSystemTimeMs) {
            playerListeners.fireSystemTimeUsMismatch(audioTimestampPositionFrames, audioTimestampSystemTimeUs, playbackPositionFrames, playbackSystemTimeMs);
        }
    }
}
