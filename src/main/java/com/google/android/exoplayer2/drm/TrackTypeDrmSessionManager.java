/*
 * Sends each per-format DRM call to one of two managers, picked by the track type that the
 * format's sample MIME type maps to. prepare and release go to both managers. The pair is fixed at
 * construction, and a null argument becomes DRM_UNSUPPORTED, so no later call needs a null check.
 */
package com.google.android.exoplayer2.drm;

import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.MimeTypes;

/**
 * Serves the DRM sessions of audio formats from the audio manager and those of all other formats
 * from the video manager, so that a media source can use one session manager per track type. A
 * missing manager is {@link DrmSessionManager#DRM_UNSUPPORTED}.
 */
public final class TrackTypeDrmSessionManager implements DrmSessionManager {

    public final DrmSessionManager videoDrmSessionManager;
    public final DrmSessionManager audioDrmSessionManager;

    public TrackTypeDrmSessionManager(@Nullable DrmSessionManager videoDrmSessionManager,
                                      @Nullable DrmSessionManager audioDrmSessionManager) {
        // When both arguments are null, both fields end up holding the same DRM_UNSUPPORTED
        // instance, which the identity checks in prepare and release rely on.
        this.videoDrmSessionManager = videoDrmSessionManager != null ? videoDrmSessionManager : DRM_UNSUPPORTED;
        this.audioDrmSessionManager = audioDrmSessionManager != null ? audioDrmSessionManager : DRM_UNSUPPORTED;
    }

    private DrmSessionManager getDrmSessionManager(Format format) {
        // Only audio goes to the audio manager; a text, metadata or unknown MIME type maps to
        // something other than C.TRACK_TYPE_AUDIO and is served by the video manager.
        return MimeTypes.getTrackType(format.sampleMimeType) == C.TRACK_TYPE_AUDIO
                ? audioDrmSessionManager : videoDrmSessionManager;
    }

    @Override
    public void prepare() {
        videoDrmSessionManager.prepare();
        // This is an identity check: when one manager was passed for both types, or both
        // defaulted, it is prepared only once per call, matching release below.
        if (audioDrmSessionManager != videoDrmSessionManager) {
            audioDrmSessionManager.prepare();
        }
    }

    @Override
    public void release() {
        videoDrmSessionManager.release();
        // Mirrors prepare, so a shared manager gets exactly one release for each prepare made
        // here.
        if (audioDrmSessionManager != videoDrmSessionManager) {
            audioDrmSessionManager.release();
        }
    }

    @Override
    public DrmSessionReference preacquireSession(Looper playbackLooper,
                                                 @Nullable DrmSessionEventListener.EventDispatcher eventDispatcher,
                                                 Format format) {
        // preacquireSession and acquireSession route through the same choice, so a format's
        // reference and its session come from the same manager.
        return getDrmSessionManager(format).preacquireSession(playbackLooper, eventDispatcher, format);
    }

    @Nullable
    @Override
    public DrmSession acquireSession(Looper playbackLooper,
                                     @Nullable DrmSessionEventListener.EventDispatcher eventDispatcher,
                                     Format format) {
        return getDrmSessionManager(format).acquireSession(playbackLooper, eventDispatcher, format);
    }

    @Nullable
    @Override
    public Class<? extends ExoMediaCrypto> getExoMediaCryptoType(Format format) {
        return getDrmSessionManager(format).getExoMediaCryptoType(format);
    }
}
