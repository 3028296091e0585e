package com.branovex.android.drm;

import android.media.DeniedByServerException;
import android.media.NotProvisionedException;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.ExoMediaCrypto;
import com.google.android.exoplayer2.drm.UnsupportedMediaCrypto;
import com.google.android.exoplayer2.util.MimeTypes;

/**
 * Extends ExoPlayer's DrmSessionManager with license loading, fetching, removal and closing. Video
 * and audio init data are passed separately.
 */
public interface DrmLicenseManager extends DrmSessionManager {
    void load(DrmInitData videoDrmInitData, DrmInitData audioDrmInitData) throws DeniedByServerException, NotProvisionedException, BranovexMediaDrm.BranovexMediaDrmException, DrmTodayException, ProvisioningManager.ProvisionException;

    void fetchLicence(Looper playbackLooper, Format format, DrmConfiguration drmConfiguration, boolean remote);

    void remove() throws DeniedByServerException, NotProvisionedException, DrmTodayException;

    void close();

    /**
     * Where a track's DRM init data was read from. ExoPlayer's sample queue does not tell, so
     * sessions it acquires pass null.
     */
    enum Origin {
        MediaSegment
    }

    boolean sessionSharingEnabled();

    boolean canAcquireSession(DrmInitData drmInitData);

    /**
     * A session for clear content, or null when none is used.
     */
    @Nullable
    DrmSession acquirePlaceholderSession(Looper playbackLooper, int trackType, String id);

    /**
     * Returns the acquired session for the format's init data.
     */
    DrmSession acquireSession(Looper playbackLooper, Format format, @Nullable Origin origin);

    /**
     * The media crypto type for the init data, or null when it can't be handled.
     */
    @Nullable
    Class getExoMediaCryptoType(DrmInitData drmInitData);

    /**
     * ExoPlayer's acquisition: clear formats get the placeholder session, if any, acquired like
     * any other; the others their session.
     */
    @Nullable
    @Override
    default DrmSession acquireSession(Looper playbackLooper, @Nullable DrmSessionEventListener.EventDispatcher eventDispatcher, Format format) {
        if (format.drmInitData == null) {
            DrmSession placeholderSession = acquirePlaceholderSession(playbackLooper, MimeTypes.getTrackType(format.sampleMimeType), format.id);
            if (placeholderSession != null) {
                placeholderSession.acquire(eventDispatcher);
            }
            return placeholderSession;
        }
        return acquireSession(playbackLooper, format, null);
    }

    /**
     * Null for clear formats; init data this manager can't handle is reported as unsupported.
     */
    @Nullable
    @Override
    default Class<? extends ExoMediaCrypto> getExoMediaCryptoType(Format format) {
        if (format.drmInitData == null) {
            return null;
        }
        Class<? extends ExoMediaCrypto> type = getExoMediaCryptoType(format.drmInitData);
        return type != null ? type : UnsupportedMediaCrypto.class;
    }
}
