/*
 * Builds ExoPlayer's MediaCodec-based audio and video renderers for the track renderer plugin.
 * Subclasses decide which track types and DRM configurations are supported and how the DRM session
 * manager is made. Capability queries and real playback both go through the same two final factory
 * methods. Queries pass a default codec selector, a placeholder session manager and no controller,
 * while createRenderer takes the codec selector, main handler and listeners from the
 * PlayerController. With no controller, decoder fallback flags come from PlayerSDK constants; with
 * one, from its PlayerConfig. Unsupported types yield null rather than an exception.
 */
package com.branovex.android.player;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.branovex.android.PlayerSDK;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.utils.Codecs;
import com.google.android.exoplayer2.BaseRenderer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.audio.DefaultAudioSink;
import com.google.android.exoplayer2.audio.MediaCodecAudioRenderer;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

/**
 * {@link TrackRendererPlugin.TrackRendererBuilder} based on Android's {@link android.media.MediaCodec}
 */

public abstract class MediaCodecTrackRendererBuilder implements TrackRendererPlugin.TrackRendererBuilder {

    /**
     * Builds a throwaway renderer only to read its capabilities; the BaseRenderer serves as the
     * returned RendererCapabilities, and no handler, listener or controller is attached to it.
     */
    @Override
    public RendererCapabilities getRendererCapabilities(Context context, TrackRendererPlugin.Type trackType,
                                                        DrmConfiguration drmConfiguration) {
        // The subclass decides first, so no renderer is built for a rejected type.
        if (isTypeSupported(trackType, drmConfiguration)) {
            switch (trackType) {
                case Video: {
                    // The placeholder session manager opens no DRM session, so the capability
                    // answer does not depend on keys or a license.
                    return createVideoRenderer(context, new DefaultMediaCodecSelector(), new DummyDrmSessionManager(),
                        drmConfiguration, null, null, null);
                }

                case Audio: {
                    return createAudioRenderer(context, new DefaultMediaCodecSelector(), new DummyDrmSessionManager(),
                        drmConfiguration, null, null, null);
                }
            }
        }
        // Reached when the subclass rejects the type or the type is neither Video nor Audio;
        // callers must handle null.
        return null;
    }

    /**
     * Unlike the capability query, this path builds a renderer that is wired to the controller's
     * listeners and handler.
     */
    @Override
    public TrackRendererPlugin.TrackRendererContainer createRenderer(TrackRendererPlugin.Type trackType,
                                                                     PlayerController controller,
                                                                     DrmConfiguration drmConfiguration) throws
        BranovexPlayerException {
        if (isTypeSupported(trackType, drmConfiguration)) {
            // The session manager is created before the switch, so a failure in the subclass
            // surfaces as a BranovexPlayerException from createRenderer.
            DrmSessionManager sessionManager = createSessionManager(controller, drmConfiguration, trackType);
            switch (trackType) {
                case Video:
                    // The controller supplies the codec selector and main handler, and the
                    // listener wraps the controller's player listeners so renderer events reach
                    // them; the container's second argument is null.
                    return new TrackRendererPlugin.TrackRendererContainer(
                        createVideoRenderer(controller.getContext(),
                            controller.getMediaCodecSelector(),
                            sessionManager,
                            drmConfiguration,
                            controller.getMainHandler(),
                            new VideoTrackListener(controller.getPlayerListeners()),
                            controller), null
                    );
                case Audio:
                    return new TrackRendererPlugin.TrackRendererContainer(
                        createAudioRenderer(controller.getContext(),
                            controller.getMediaCodecSelector(),
                            sessionManager,
                            drmConfiguration,
                            controller.getMainHandler(),
                            new AudioTrackListener(controller.getPlayerListeners()),
                            controller)
                        , null);
            }
        }
        // Same null contract as getRendererCapabilities: an unsupported type, or one that is
        // neither Video nor Audio, produces no container.
        return null;
    }

    /**
     * The controller may be null, as in capability queries. In that case decoder fallback comes
     * from PlayerSDK.ENABLE_AUDIO_DECODER_FALLBACK; otherwise from the controller's PlayerConfig
     * when there is one. The renderers of this ExoPlayer release have no feed yield, and its audio
     * sink reports position mismatches to no listener, so bufferConfiguration's
     * audioFeedYieldEnabled and the controller's AudioMismatchListener are not used here.
     */
    public final BaseRenderer createAudioRenderer(Context applicationContext,
                                             MediaCodecSelector mediaCodecSelector,
                                             DrmSessionManager sessionManager,
                                             DrmConfiguration drmConfiguration,
                                             Handler mainHandler,
                                             AudioRendererEventListener audioTrackListener,
                                             PlayerController controller) {
        // Stays null when either the controller or its config is absent, which selects the
        // PlayerSDK default in the ternary below.
        PlayerConfig playerConfig = null;
        if (controller != null) {
            playerConfig = controller.getPlayerConfig();
        }

        // Whether clear samples play before keys arrive is decided by the DRM session (see
        // BranovexDrmSessionManager). The empty AudioProcessor array adds no processing stage to
        // the sink.
        MediaCodecAudioRenderer audioRenderer = new MediaCodecAudioRenderer(applicationContext,
            Codecs.createAudioCodecAdapterFactory(), mediaCodecSelector,
            playerConfig == null ? PlayerSDK.ENABLE_AUDIO_DECODER_FALLBACK : playerConfig.audioDecoderFallback,
            mainHandler, audioTrackListener,
            new DefaultAudioSink(AudioCapabilitiesManager.getInstance(applicationContext).getAudioCapabilities(),
                new AudioProcessor[0],
                false));

        // The concrete renderer is returned as its BaseRenderer supertype, which also lets
        // getRendererCapabilities hand it out as RendererCapabilities.
        return audioRenderer;
    }

    /**
     * The controller may be null. In that case the decoder and unsecure-decoder fallbacks come
     * from PlayerSDK and hideVideoOnSwitch stays false. hideVideoOnSwitch is read from
     * pushBlackScreenOnDispose whenever a PlayerConfig exists. As for audio, videoFeedYieldEnabled
     * has no counterpart in this ExoPlayer release.
     */
    public final BaseRenderer createVideoRenderer(Context applicationContext,
                                             MediaCodecSelector mediaCodecSelector,
                                             DrmSessionManager sessionManager,
                                             DrmConfiguration drmConfiguration,
                                             Handler mainHandler,
                                             VideoRendererEventListener videoTrackListener,
                                             PlayerController controller) {

        PlayerConfig playerConfig = null;
        // This default is kept unless a PlayerConfig is present.
        boolean hideVideoOnSwitch = false;
        if (controller != null) {
            playerConfig = controller.getPlayerConfig();
            if (playerConfig != null) {
                // For example, a config with pushBlackScreenOnDispose set to true makes the
                // renderer hide video on switch, while a controller without a config leaves it
                // false.
                hideVideoOnSwitch = playerConfig.pushBlackScreenOnDispose;
            }
        }

        // Clear samples before keys: decided by the DRM session, the same rule as for audio.
        MediaCodecRenderer videoTrackRenderer = new ExtendedMediaCodecVideoTrackRenderer(applicationContext,
                Codecs.createVideoCodecAdapterFactory(), mediaCodecSelector, 5_000L,
            mainHandler, videoTrackListener, PlayerSDK.DROPPED_VIDEO_FRAME_COUNT_TO_NOTIFY,
            hideVideoOnSwitch,
            playerConfig == null ? PlayerSDK.ENABLE_VIDEO_DECODER_FALLBACK : playerConfig.videoDecoderFallback,
            playerConfig == null ? PlayerSDK.ENABLE_UNSECURE_DECODER_FALLBACK : playerConfig.unsecureDecoderFallback);

        return videoTrackRenderer;
    }

    /**
     * Lets subclasses refuse a track type on older devices. On API 21 with requiredApiLevel 23 it
     * throws "Expected Android API 23 but found 21"; equal levels pass.
     */
    public void checkApiLevel(int requiredApiLevel) throws BranovexPlayerException {
        if (Build.VERSION.SDK_INT < requiredApiLevel) {
            throw new BranovexPlayerException(BranovexPlayerException.SEVERITY_ERROR, BranovexPlayerException.TYPE_API_MISMATCH,
                "Expected Android API " + requiredApiLevel + " but found " + Build.VERSION.SDK_INT, null);
        }
    }

    /**
     * Called by createRenderer only after isTypeSupported accepts the type, once per renderer
     * built; throwing aborts creation.
     */
    public abstract DrmSessionManager createSessionManager(PlayerController controller,
                                                              DrmConfiguration drmConfiguration,
                                                              TrackRendererPlugin.Type trackType) throws
        BranovexPlayerException;

    /**
     * Gate for both getRendererCapabilities and createRenderer; returning false makes both of them
     * return null.
     */
    @Override
    public abstract boolean isTypeSupported(TrackRendererPlugin.Type trackType, DrmConfiguration drmConfiguration);

    /**
     * Placeholder manager used for capability queries. It is a non-static inner class with a
     * private constructor, so only code inside the builder can create one.
     */
    public class DummyDrmSessionManager implements DrmSessionManager {
        private DummyDrmSessionManager() {
        }

        /**
         * Claims that every init data can be acquired, while acquireSession below still opens
         * nothing.
         */
        public boolean canAcquireSession(DrmInitData drmInitData) {
            return true;
        }

        @Override
        public DrmSession acquireSession(Looper playbackLooper, DrmSessionEventListener.EventDispatcher eventDispatcher, Format format) {
            // Returns null for every format, so no DRM session is ever opened.
            return null;
        }

        /**
         * Has no override annotation; like acquireSession it returns null, so no placeholder
         * session exists either.
         */
        public DrmSession acquirePlaceholderSession(Looper looper, int i, String origin) {
            return null;
        }

        @Override
        public void prepare() {
            // Nothing to do
        }

        @Override
        public void release() {
            // Nothing to do
        }

        /**
         * Reports no crypto type for any format.
         */
        @Override
        public Class getExoMediaCryptoType(Format format) {
            return null;
        }

        /**
         * Sessions are never shared, since none are opened.
         */
        public boolean sessionSharingEnabled() {
            return false;
        }
    }
}
