/*
 * Manages the MediaDrm sessions, license requests and offline keys for one DRM scheme UUID and one
 * renderer type, and hands them to ExoPlayer as DrmSession objects. getSession first tries to
 * reuse a session that already covers the requested init data or key IDs. Otherwise it filters or
 * synthesizes scheme data, opens a MediaDrm session through openInternal and posts a key request.
 * Key requests run on a DrmRequestHandler thread through the MediaDrmCallback, and their results,
 * provisioning outcomes and MediaDrm events return as messages to handlers on the playback looper,
 * which provide responses and update KeyMetadataStore. The sessions map, openCount and the primary
 * and secondary session IDs are shared by these paths, and closeInternal or close tears them down.
 * Offline licenses are stored and restored by offlineId, and RenewableDrmSession swaps in a
 * freshly licensed session before the current license runs out.
 */
package com.branovex.android.player;

import android.annotation.SuppressLint;
import android.media.DeniedByServerException;
import android.media.MediaCodec;
import android.media.MediaDrm;
import android.media.NotProvisionedException;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;

import com.branovex.android.PlayerSDK;
import com.branovex.android.SdkConsts;
import com.branovex.android.drm.BranovexMediaDrm;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.drm.DrmLicenseManager;
import com.branovex.android.drm.DrmTodayConfiguration;
import com.branovex.android.drm.DrmTodayException;
import com.branovex.android.drm.DrmUtils;
import com.branovex.android.drm.KeyStatus;
import com.branovex.android.drm.KeyStore;
import com.branovex.android.drm.LicenseServerTimeProvider;
import com.branovex.android.drm.ProvisioningManager;
import com.branovex.android.drm.WidevineHeader;
import com.branovex.android.network.NetworkConfiguration;
import com.branovex.android.network.RetryConfiguration;
import com.branovex.android.player.exceptions.DownloadException;
import com.branovex.android.player.models.VideoTrackQuality;
import com.branovex.android.utils.SslUtils;
import com.branovex.logutils.Log;
import com.branovex.utils.TimeUtils;
import com.branovex.utils.Validate;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.DrmSession.DrmSessionException;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.drm.KeysExpiredException;
import com.google.android.exoplayer2.drm.MediaDrmCallback;
import com.google.android.exoplayer2.drm.MediaDrmCallbackException;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.extractor.mp4.PsshAtomUtil;
import com.google.android.exoplayer2.upstream.RetryCounter;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.SSLSocketFactory;

@SuppressWarnings("unused")
public class BranovexDrmSessionManager implements DrmLicenseManager {

    private static final String TAG = "DrmSessionManager";

    /**
     * Session used by the manager-level calls queryKeyStatus, storeOfflineKey and the synchronous
     * load path. openInternal sets it for each new primary session, load opens one if it is still
     * null, and onKeyResponse moves it to a secondary session that received keys while not
     * prefetching.
     */
    public byte[] sessionId;
    /**
     * Renderer type this manager serves. It decides which init data load uses, turns on
     * single-session matching for Other, and limits crypto error handling to Other and Video.
     */
    public final TrackRendererPlugin.Type type;
    public final PlayerController playerController;
    /**
     * Extra key request parameters passed unchanged to every getKeyRequest call; the static
     * factories pass null.
     */
    public final HashMap optionalKeyRequestParameters;
    /**
     * Retry rules for key requests, checked by PostKeyRequestHandler.attemptRetry against
     * DrmTodayException error codes and exception types.
     */
    public final RetryConfiguration retryConfiguration;
    /**
     * One counter for all key requests on the request thread, reset after each successful request,
     * so failed attempts of different requests draw from the same attempt budget until a success
     * resets it.
     */
    public final RetryCounter retryCounter;
    /**
     * Separate attempt budget for provisioning; when attempt returns -1 the retries end and the
     * failure is reported to the playback looper.
     */
    public final RetryCounter provisioningRetryCounter;
    /**
     * Most recent error, written under the manager lock by onError and cleared by closeInternal;
     * every DrmSessionWrapper reports this same value from getError.
     */
    public DrmSessionException lastException;

    public @Nullable
            DrmTodayConfiguration drmTodayConfiguration;
    public @Nullable
            MediaDrmCallback callback;
    public @Nullable
            DrmConfiguration drmConfiguration;


    /**
     * Scheme UUID fixed by the factory method; scheme data is filtered or synthesized for it and
     * every callback request is sent with it.
     */
    public final UUID uuid;
    /**
     * close sets this to null, and onKeyResponse checks for that to drop responses that arrive
     * after shutdown.
     */
    public BranovexMediaDrm mediaDrm;
    /**
     * Created lazily by getSession. mediaDrmHandler and postResponseHandler run on the playback
     * looper and survive closeInternal, while postRequestHandler runs on requestHandlerThread and
     * both are dropped by closeInternal and recreated by the next getSession with no open
     * references.
     */
    public MediaDrmHandler mediaDrmHandler;
    public Handler postRequestHandler;
    public HandlerThread requestHandlerThread;
    public PostResponseHandler postResponseHandler;
    /**
     * References held across all sessions, raised by DrmSessionWrapper.acquire and lowered by
     * release. Reaching zero marks a pending release, and getSession uses zero to choose between
     * the full setup path and maybeAddSession.
     */
    public int openCount;
    /**
     * MediaDrm sessions opened minus closed, used only in log messages.
     */
    public int openSessionCounter = 0;
    /**
     * Set when the last reference is released. The next getSession either cancels it by reusing a
     * session or, with no open references, runs closeInternal before opening a new session.
     */
    public boolean pendingRelease;
    /**
     * Looper of the first getSession call; later calls must pass the same looper or
     * Assertions.checkState throws.
     */
    public Looper playbackLooper;
    /**
     * Guards postProvisionRequest so only one provisioning request runs at a time; it is cleared
     * when a request starts and set again only when that request fails.
     */
    public boolean allowProvisioning = true;
    /**
     * Session returned by acquirePlaceholderSession; closeDrmSession clears it when its MediaDrm
     * session is closed, so a later call creates a new one.
     */
    public DrmSession placeholderSession;

    /**
     * primarySessionId is the MediaDrm session opened first by openInternal, and
     * additionalSessionId is the secondary one that last received keys. closeUnusedSessions spares
     * both, and closeInternal closes them last.
     */
    public byte[] primarySessionId;
    public byte[] additionalSessionId;

    /**
     * Offline ID whose keys were restored into a session, so maybeRestoreOfflineKey does not
     * restore the same ID twice; closeInternal clears it.
     */
    public String restoredOfflineId;

    /**
     * When true, MediaDrm key status callbacks feed KeyMetadataStore. The constructor turns it off
     * for the non-WIDEVINE_UUID DrmTodayConfiguration callbacks, and key state then comes from
     * license responses instead.
     */
    public boolean CDM_KEY_STATUS_ENABLED = PlayerSDK.ENABLE_CDM_KEY_STATUS;
    /**
     * Lets openInternal open additional sessions next to the primary instead of replacing it;
     * sessionSharingEnabled reports this value.
     */
    public boolean keyRotationEnabled = true;

    /**
     * Maps key IDs to MediaDrm sessions and key status; used by the reuse lookups, getDrmKeyStatus
     * and the per-key session state.
     */
    public final KeyMetadataStore keyMetadataStore;
    /**
     * Sessions keyed by the DrmInitData they were requested with. ConcurrentHashMap lets the
     * MediaDrm listeners and handlers iterate it while getSession adds or removes entries, without
     * ConcurrentModificationException.
     */
    public final ConcurrentHashMap<DrmInitData, DrmSessionWrapper> sessions;

    /**
     * Builds the license callback from the configuration type and scheme UUID, checks the renewal
     * settings, creates MediaDrm and registers its listeners. Every failure, including the checked
     * UnsupportedDrmException, leaves through sneakyThrow, which is why the factory methods can
     * declare it.
     */
    public BranovexDrmSessionManager(@NonNull UUID uuid,
                                     @NonNull PlayerController playerController,
                                     @Nullable DrmConfiguration drmConfiguration,
                                     @Nullable HashMap optionalKeyRequestParameters,
                                     @NonNull TrackRendererPlugin.Type type) {
        // UnsupportedDrmException is rethrown without being declared
        try {
            this.uuid = uuid;
            this.playerController = playerController;
            this.drmConfiguration = drmConfiguration;
            this.type = type;
            this.sessions = new ConcurrentHashMap<>();
            // Single-session mode, forced by the SDK flag or by the Other renderer type, is fixed
            // here; maybeReuseSession applies the same test for its crypto period fallback.
            keyMetadataStore = new KeyMetadataStore(PlayerSDK.FORCE_SINGLE_DRM_SESSION
                    || type == TrackRendererPlugin.Type.Other, playerController.getPlayerListeners());
            playerController.registerDrmSession(this);

            if (drmConfiguration != null) {
                // We have a DRM configuration, setup a MediaDrmCallback
                SSLSocketFactory factory = SslUtils.getSslSocketFactory(playerController);
                // A DrmTodayConfiguration picks its callback by UUID. Any UUID other than
                // WIDEVINE_UUID and WISEPLAY_UUID, clearkey included, gets the PLAYREADY_UUID
                // callback.
                if (drmConfiguration instanceof DrmTodayConfiguration) {
                    drmTodayConfiguration = (DrmTodayConfiguration) drmConfiguration;
                    if (SdkConsts.WIDEVINE_UUID.equals(uuid)) {
                        final NetworkConfiguration conf = playerController.getNetworkConfiguration();
                        callback = new WidevineDrmTodayCallback(drmTodayConfiguration, playerController.getRequestModifiers(),
                                playerController.getResponseModifiers(),
                                conf.drmConnectionTimeoutMs,
                                conf.drmReadTimeoutMs,
                                conf.drmAcquisitionTimeoutMs,
                                factory);
                    } else if (SdkConsts.WISEPLAY_UUID.equals(uuid)) {
                        final NetworkConfiguration conf = playerController.getNetworkConfiguration();
                        callback = new WiseplayDrmTodayCallback(drmTodayConfiguration, playerController.getRequestModifiers(),
                                playerController.getResponseModifiers(),
                                conf.drmConnectionTimeoutMs,
                                conf.drmReadTimeoutMs,
                                conf.drmAcquisitionTimeoutMs,
                                factory);
                        // Turned off before the key status listener is registered below, so key
                        // states for this scheme come from license responses.
                        CDM_KEY_STATUS_ENABLED = false;
                    } else {
                        final NetworkConfiguration conf = playerController.getNetworkConfiguration();
                        callback = new PlayreadyDrmTodayCallback(drmTodayConfiguration, playerController.getRequestModifiers(),
                                playerController.getResponseModifiers(),
                                conf.drmConnectionTimeoutMs,
                                conf.drmReadTimeoutMs,
                                conf.drmAcquisitionTimeoutMs,
                                factory);
                        CDM_KEY_STATUS_ENABLED = false;
                    }
                    // Renewal needs a way to fetch fresh configuration and a stored license. With
                    // an auth token but no configuration provider, or with a null or empty
                    // offlineId, construction fails with REASON_INSTANTIATION_ERROR; for example a
                    // renewalThresholdMs of 60000 and a null offlineId throws.
                    if (drmTodayConfiguration.renewalThresholdMs != C.TIME_UNSET) {
                        // if threshold is set, we need to be able to start a renewal
                        if (drmTodayConfiguration.authToken != null && !drmTodayConfiguration.authToken.isEmpty() && !playerController.hasConfigurationProvider()) {
                            throw new UnsupportedDrmException(UnsupportedDrmException.REASON_INSTANTIATION_ERROR, new Exception("DRM configuration provider is missing and shall be installed via PlayerController.setDrmConfigurationProvider"));
                        }
                        if (drmTodayConfiguration.offlineId == null || drmTodayConfiguration.offlineId.isEmpty()) {
                            throw new UnsupportedDrmException(UnsupportedDrmException.REASON_INSTANTIATION_ERROR, new Exception("DRM renewal is configured but offlineId can not be null or empty"));
                        }
                    }
                } else {
                    // Any other configuration type gets the generic callback with the same network
                    // timeouts, and no renewal checks run.
                    final NetworkConfiguration conf = playerController.getNetworkConfiguration();
                    callback = new SimpleMediaDrmCallback(drmConfiguration, playerController.getRequestModifiers(),
                            playerController.getResponseModifiers(),
                            conf.drmConnectionTimeoutMs,
                            conf.drmReadTimeoutMs,
                            conf.drmAcquisitionTimeoutMs,
                            factory);
                    drmTodayConfiguration = null;
                }
            } else {
                // With no configuration there is no callback, so load returns early and the
                // request thread drops every message.
                drmTodayConfiguration = null;
                callback = null;
            }
            this.optionalKeyRequestParameters = optionalKeyRequestParameters;
            // Both retry counters come from the network configuration read here and are final, so
            // later configuration changes do not reach them.
            retryConfiguration = playerController.getNetworkConfiguration().drmRetryConfiguration;
            retryCounter = retryConfiguration.toCounter();
            provisioningRetryCounter = playerController.getNetworkConfiguration().provisioningRetryConfiguration.toCounter();

            try {
                // forceWidevineL3 is read only when a configuration exists. A failure while
                // creating MediaDrm or setting its properties becomes UnsupportedDrmException,
                // with REASON_UNSUPPORTED_SCHEME when DrmUtils recognizes an unsupported-scheme
                // error.
                mediaDrm = DrmUtils.createMediaDrm(uuid, drmConfiguration != null && drmConfiguration.forceWidevineL3);
                setMediaDrmProperties();
            } catch (Exception e) {
                // Rethrow as we got errors either with the native library or setting properties
                throw new UnsupportedDrmException(DrmUtils.isUnsupportedSchemeException(e) ? UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME : UnsupportedDrmException.REASON_INSTANTIATION_ERROR, e);
            }
            // The event listener is set in every case; the key status listener only when
            // CDM_KEY_STATUS_ENABLED still holds after the callback choice above.
            mediaDrm.setOnEventListener(new MediaDrmEventListener());
            if (CDM_KEY_STATUS_ENABLED) {
                mediaDrm.setOnKeyStatusChangeListener(new MediaDrmKeyStatusListener());
            }
            // Trigger DrmManager components if requested
            for (DrmManagerComponent component : (Collection<DrmManagerComponent>) PlayerSDK.getDrmLicenseManagerComponents()) {
                component.managerCreated(this);
            }
            Log.i(TAG, "DRM Session Manager created");
        } catch (Throwable t) {
            // sneakyThrow rethrows the original Throwable unchanged, checked ones included,
            // because the cast to its type variable is erased.
            throw sneakyThrow(t);
        }
    }

    /**
     * Copies the configuration's mediaDrmProperties onto MediaDrm: String values through
     * setPropertyString and byte arrays through setPropertyByteArray. Values of any other type are
     * skipped, and with no bundle nothing is set.
     */
    public final void setMediaDrmProperties() {
        if (drmConfiguration.mediaDrmProperties == null) {
            return;
        }

        BaseBundle props = drmConfiguration.mediaDrmProperties;
        for (String key : props.keySet()) {
            Object o = props.get(key);
            if (o instanceof String) {
                mediaDrm.setPropertyString(key, (String) o);
            } else if (o instanceof byte[]) {
                mediaDrm.setPropertyByteArray(key, (byte[]) o);
            }
        }
    }

    /**
     * Records in KeyMetadataStore that the given track group uses these key IDs.
     */
    public void addGroupWithKeys(String trackGroupId, UUID... mediaCryptoKeys) {
        keyMetadataStore.onGroupCreatedWithKeys(trackGroupId, mediaCryptoKeys);
    }

    /**
     * Returns Hdcp Level from MediaDrm.
     *
     */
    @Nullable
    public String getHdcpLevel() {
        // Any exception, including a NullPointerException once close has cleared mediaDrm, is
        // logged and yields null.
        try {
            return mediaDrm.getPropertyString("hdcpLevel");
        } catch (Exception e) {
            Log.w(TAG, "Unknown HDCP level");
            return null;
        }
    }

    /**
     * Reads lastException under the same manager lock that onError writes it under.
     */
    public DrmSessionException getError() {
        synchronized (this) {
            return lastException;
        }
    }

    @Nullable
    public TrackRendererPlugin.Type getTrackType() {
        return type;
    }

    /**
     * @return A map of key IDs and their states for this session
     */
    @Nullable public Map queryKeyStatus() {
        // Queries the manager's current sessionId, not a particular wrapper's session, and throws
        // IllegalStateException before any session has been opened.
        if (sessionId == null) {
            throw new IllegalStateException();
        } else {
            return mediaDrm.queryKeyStatus(sessionId);
        }
    }

    @Override
    public void prepare() {

    }

    @Override
    public boolean sessionSharingEnabled() {
        return keyRotationEnabled;
    }

    /**
     * Creates at most one placeholder session, with empty DrmInitData, and only when the SDK
     * enables placeholders and the device does not need keys to configure a codec. Later calls
     * return the same session until closeDrmSession clears it; when placeholders are disabled the
     * result is whatever placeholderSession holds, null unless set.
     */
    @Nullable
    @Override
    public DrmSession acquirePlaceholderSession(Looper playbackLooper, int trackType, String id) {
        if (PlayerSDK.ENABLE_DRM_PLACEHOLDER_SESSION) {
            if (!FrameworkMediaCrypto.WORKAROUND_DEVICE_NEEDS_KEYS_TO_CONFIGURE_CODEC && placeholderSession == null) {
                // Placeholder sessions skip the scheme data check and never send key requests, but
                // they still open a MediaDrm session through getSession and count toward its open
                // paths.
                placeholderSession = getSession(playbackLooper, new DrmInitData(), false, true, trackType, id, null);
            }
        }
        return placeholderSession;
    }

    /**
     * Decides support from the scheme data available for this UUID and from the encryption scheme
     * type of the init data.
     */
    @Override
    public synchronized boolean canAcquireSession(@NonNull DrmInitData drmInitData) {
        DrmInitData.SchemeData schemeData = DrmUtils.getSchemeData(drmInitData, uuid);
        // prepareSchemeDatas only runs when there is no direct match for this UUID. If it cannot
        // synthesize data either, support is assumed only when the single scheme data present is
        // common PSSH.
        if (schemeData == null && prepareSchemeDatas(drmInitData).isEmpty()) {
            // Only CENC init data is present, assume the scheme is supported
            if (drmInitData.schemeDataCount == 1 && drmInitData.get(0).matches(SdkConsts.COMMON_PSSH_UUID)) {
                Log.w(TAG, "CENC init data is present only, assume supported");
                return true;
            } else {
                return false;
            }
        } else if (drmInitData.schemeType == null
                || C.CENC_TYPE_cenc.equals(drmInitData.schemeType)) {
            // A null or cenc scheme type is accepted on any API level.
            return true;
        } else if (C.CENC_TYPE_cbc1.equals(drmInitData.schemeType)
                || C.CENC_TYPE_cbcs.equals(drmInitData.schemeType)
                || C.CENC_TYPE_cens.equals(drmInitData.schemeType)) {
            // cbc1, cbcs and cens need API 24 or later; for example cbcs on API 23 returns false.
            return Util.SDK_INT >= 24;
        } else {
            // Unknown scheme type
            return true;
        }

    }

    /**
     * Prefetches a license for a format without taking a reference. The new configuration is
     * applied first, then getSession runs with isPreload true, passing skipRestoringOfflineKey as
     * dontReleaseSession so a pending release is not processed by this call.
     */
    @Override
    public void fetchLicence(Looper playbackLooper, Format format, DrmConfiguration drmConfiguration, boolean skipRestoringOfflineKey) {
        if (drmConfiguration != null) {
            // Assign new DRM configuration
            updateConfig(drmConfiguration);
        }
        // The track type comes from the sample MIME type and is stored with the session for the
        // reuse checks in maybeReuseSession.
        int trackType = MimeTypes.getTrackType(format.sampleMimeType);
        getSession(playbackLooper, format.drmInitData, true, false, trackType, format.id, skipRestoringOfflineKey, null);
    }


    /**
     * Returns the session with one reference taken. An ErrorStateDrmSessionWrapper ignores
     * acquire, so error sessions do not raise openCount.
     */
    @Override
    public DrmSession acquireSession(Looper playbackLooper, Format format, Origin origin) {
        int trackType = MimeTypes.getTrackType(format.sampleMimeType);
        DrmSession session = getSession(playbackLooper, format.drmInitData, false, false, trackType, format.id, origin);
        if (session != null) {
            session.acquire(null);
        }
        return session;
    }

    @Override
    public void release() {

    }

    /**
     * FrameworkMediaCrypto when canAcquireSession accepts the init data, null otherwise.
     */
    @Override
    public Class getExoMediaCryptoType(@NonNull DrmInitData drmInitData) {
        return canAcquireSession(drmInitData) ? FrameworkMediaCrypto.class : null;
    }

    /**
     * Overload that never suppresses processing of a pending release.
     */
    public final synchronized DrmSession getSession(Looper playbackLooper, DrmInitData drmInitData, boolean isPreload, boolean placeholder, int trackType, String id, @Nullable Origin trackDrmOrigin) {
        return getSession(playbackLooper, drmInitData, isPreload, placeholder, trackType, id, false, trackDrmOrigin);
    }

    /**
     * Returns a session for the init data, reusing one when possible. With references open, a new
     * session is added through maybeAddSession, which opens it without provisioning. Otherwise the
     * full path runs: a pending release is processed, handlers and the request thread are created
     * if missing, scheme data is prepared, and the session is stored, opened with provisioning
     * allowed and announced to components. Missing scheme data yields an
     * ErrorStateDrmSessionWrapper that is never stored.
     */
    public final synchronized DrmSession getSession(Looper playbackLooper, DrmInitData drmInitData, boolean isPreload, boolean placeholder, int trackType, String id, boolean dontReleaseSession, @Nullable Origin trackDrmOrigin) {
        Log.d(TAG, "Session request: " + (isPreload ? "prefetch" : "acquire")
                + ", placeholder is " + placeholder
                + ", origin is " + trackDrmOrigin
                + ", track is " + Util.getTrackTypeString(trackType));
        Assertions.checkState(this.playbackLooper == null || this.playbackLooper == playbackLooper);

        // check if we can reuse session
        DrmSession drmSession = maybeReuseSession(drmInitData, isPreload, trackDrmOrigin, trackType, id);
        // Reusing a session cancels a pending release, so sessions still in use are not torn down
        // by the next request.
        if (drmSession != null) {
            if (pendingRelease) {
                Log.d(TAG, "Cancel pending release");
                pendingRelease = false;
            }
            return drmSession;
        }

        // release old sessions to free memory
        closeUnusedSessions();

        Log.d(TAG, "Adding session, current open count is " + openCount);
        // With references open the setup below has already run, so only a new session is added
        // next to the existing ones.
        if (openCount != 0) {
            DrmSession session = maybeAddSession(drmInitData, isPreload, placeholder, trackType, id);
            if (session instanceof ErrorStateDrmSessionWrapper) {
                Log.e(TAG, "Error adding session, open count is " + openCount);
            }
            return session;
        }

        // dontReleaseSession keeps the existing sessions during a prefetch. A placeholder request
        // clears the flag without closing anything.
        if (pendingRelease && !dontReleaseSession) {
            pendingRelease = false;
            Log.d(TAG, "Processing pending release");
            if (!placeholder) {
                closeInternal();
            }
        }

        // Handlers bound to the playback looper are created once and are not recreated after
        // closeInternal.
        if (this.playbackLooper == null) {
            this.playbackLooper = playbackLooper;
            mediaDrmHandler = new MediaDrmHandler(playbackLooper);
            postResponseHandler = new PostResponseHandler(playbackLooper);
        }

        // closeInternal drops the request thread, so it is started again here after a full
        // release.
        if (postRequestHandler == null) {
            requestHandlerThread = new HandlerThread("DrmRequestHandler");
            requestHandlerThread.start();
            postRequestHandler = new PostKeyRequestHandler(requestHandlerThread.getLooper());
        }

        // prepare scheme data to match with the current UUID
        List<DrmInitData.SchemeData> schemeDatas = prepareSchemeDatas(drmInitData);

        // Without scheme data for this UUID, a non-placeholder request gets an error session that
        // is neither stored nor opened.
        if (schemeDatas.isEmpty() && !placeholder) {
            IllegalStateException error = new IllegalStateException("Error finding scheme data for uuid: " + uuid);
            Log.e(TAG, "Error adding session, open count is " + openCount);
            return createDrmSession(error);
        }

        UUID[] defaultKeysInDrmData = prepareDefaultKeyIds(drmInitData);
        DrmData drmData = new DrmData(schemeDatas, isPreload, trackType, id);
        drmSession = createDrmSession(drmData, defaultKeysInDrmData, placeholder);

        Log.d(TAG, "Created session, default key ids count is " + (defaultKeysInDrmData != null ? defaultKeysInDrmData.length : 0));

        // The session is stored before it is opened, so provisioning and response handlers that
        // iterate sessions can find it.
        sessions.put(drmInitData, (DrmSessionWrapper) drmSession);
        // Opened with provisioning allowed, unlike sessions added through maybeAddSession.
        openInternal(true, (DrmSessionWrapper) drmSession);
        sessionAcquired(drmInitData);

        return drmSession;
    }

    /**
     * Lowers openCount once per release and marks a pending release when it reaches zero;
     * components are notified even when the count was already zero.
     */
    public final void releaseSession(DrmSession drmSession) {
        if (openCount > 0) {
            openCount--;

            Log.d(TAG, "Release session ref count is " + openCount);
            if (openCount == 0) {
                pendingRelease = true;
            }
        }
        sessionReleased(drmSession);
    }

    /**
     * Counts one more reference for the manager as a whole; the count is the same whichever
     * session is passed.
     */
    public final void acquireSession(@NonNull DrmSession session) {
        openCount++;
    }


    /**
     * Tears everything down: open or pending references trigger closeInternal, MediaDrm is
     * released asynchronously and set to null so late key responses are ignored, and components
     * are told last. A closed manager has no MediaDrm left.
     */
    @Override
    public synchronized void close() {
        if (openCount > 0 || pendingRelease) {
            openCount = 0;
            pendingRelease = false;
            closeInternal();
        }
        if (mediaDrm != null) {
            // release media drm
            mediaDrm.releaseAsync();
            mediaDrm = null;
        }
        sessionClosed();
    }

    // Internal API

    public final void sessionAcquired(DrmInitData drmInitData) {
        // Trigger DrmLicenseManagerListeners
        for (DrmManagerComponent component : (Collection<DrmManagerComponent>) PlayerSDK.getDrmLicenseManagerComponents()) {
            // A component that throws is logged and skipped, so the remaining components are still
            // notified; the two notifiers below follow the same rule.
            try {
                component.sessionAcquired(this, drmInitData);
            } catch (Exception e) {
                Log.i(TAG, "sessionAcquired exception for " + component.getName());
            }
        }
    }

    public final void sessionClosed() {
        // Trigger DrmLicenseManagerListeners
        for (DrmManagerComponent component : (Collection<DrmManagerComponent>) PlayerSDK.getDrmLicenseManagerComponents()) {
            try {
                component.sessionClosed(this);
            } catch (Exception e) {
                Log.i(TAG, "sessionClosed exception for " + component.getName());
            }
        }
    }

    public final void sessionReleased(DrmSession drmSession) {
        // Trigger DrmLicenseManagerListeners
        for (DrmManagerComponent component : (Collection<DrmManagerComponent>) PlayerSDK.getDrmLicenseManagerComponents()) {
            try {
                component.sessionReleased(this, drmSession);
            } catch (Exception e) {
                Log.i(TAG, "sessionReleased exception for " + component.getName());
            }
        }
    }

    /**
     * Adds a session while others are open. Scheme data preparation and creation match the full
     * getSession path, but the session is opened with provisioning disallowed, so a
     * not-provisioned failure leaves it in STATE_ERROR. An error session for missing scheme data
     * is returned without being stored.
     */
    public final DrmSession maybeAddSession(DrmInitData drmInitData, boolean preload, boolean placeholder, int trackType, String id) {
        DrmSession drmSession;

        List<DrmInitData.SchemeData> schemeDatas = prepareSchemeDatas(drmInitData);
        if (schemeDatas.isEmpty() && !placeholder) {
            Exception error = new IllegalStateException("Media does not support uuid: " + uuid);
            drmSession = createDrmSession(error);
        } else {
            UUID[] defaultKeysInDrmData = prepareDefaultKeyIds(drmInitData);
            DrmData drmData = new DrmData(schemeDatas, preload, trackType, id);
            drmSession = createDrmSession(drmData, defaultKeysInDrmData, placeholder);
            sessions.put(drmInitData, (DrmSessionWrapper) drmSession);
            openInternal(false, (DrmSessionWrapper) drmSession);
        }
        return drmSession;
    }

    /**
     * Returns the first crypto period index found in any scheme data of the init data, or -1 when
     * none has one.
     */
    public final int getWidevineCryptoPeriodIndex(@NonNull DrmInitData drmInitData) {
        for (int i = 0; i < drmInitData.schemeDataCount; i++) {
            int index = getWidevineCryptoPeriodIndex(drmInitData.get(i));
            if (index != -1) {
                return index;
            }
        }
        return -1;
    }

    public final int getWidevineCryptoPeriodIndex(List<DrmInitData.SchemeData> schemeDatas) {
        for (DrmInitData.SchemeData schemeData : schemeDatas) {
            int index = getWidevineCryptoPeriodIndex(schemeData);
            if (index != -1) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Parses the WIDEVINE_UUID PSSH payload as a WidevineCencHeader. A header index of 3 returns
     * 3, while an index of 0, non-WIDEVINE_UUID data, a missing payload and an unparsable header
     * all return -1.
     */
    public final int getWidevineCryptoPeriodIndex(@NonNull DrmInitData.SchemeData schemeData) {
        if (SdkConsts.WIDEVINE_UUID.equals(schemeData.uuid)) {
            byte[] data = PsshAtomUtil.parseSchemeSpecificData(schemeData.data, SdkConsts.WIDEVINE_UUID);
            if (data != null) {
                try {
                    WidevineHeader.WidevineCencHeader widevineHeader = WidevineHeader.WidevineCencHeader.parseFrom(data);
                    int cryptoPeriodIndex = widevineHeader.cryptoPeriodIndex;
                    return cryptoPeriodIndex != 0 ? cryptoPeriodIndex : -1;
                } catch (InvalidProtocolBufferNanoException e) {
                    Log.e(TAG, "Unable to parse Widevine header from given data!");
                }
            }
        }
        return -1;
    }


    /**
     * Looks for an existing session in this order: by init data, by a key ID that KeyMetadataStore
     * maps to a live session, by key IDs from the last license response, and, in single-session
     * mode for media segment init data, by crypto period. A key-ID match is dropped when crypto
     * periods differ or, for media segment origin, when it belongs to the same track type and id.
     * Released sessions are never reused.
     */
    @Nullable
    public final DrmSession maybeReuseSession(DrmInitData drmInitData, boolean preload, @Nullable Origin trackDrmOrigin, int trackType, String id) {
        DrmSessionWrapper drmSessionWrapper = findDrmSessionByDrmInitData(drmInitData);
        if (drmSessionWrapper == null) {
            int cryptoPeriodIndex = getWidevineCryptoPeriodIndex(drmInitData);
            drmSessionWrapper = findDrmSessionInStoreByKeyId(drmInitData);
            if (drmSessionWrapper == null) {
                drmSessionWrapper = findDrmSessionInExtraDataByKeyId(drmInitData);
            }
            if (drmSessionWrapper != null) {
                int cryptoPeriodIndex1 = getWidevineCryptoPeriodIndex(drmSessionWrapper.drmData.schemeDatas);
                Log.d(TAG, "Requested crypto period index = " + cryptoPeriodIndex + ", found session with crypto period index = " + cryptoPeriodIndex1);
                // Indexes must be equal, -1 included: a request at index 5 against a session at 4
                // returns null, while two sessions without an index both give -1 and pass.
                if (cryptoPeriodIndex != cryptoPeriodIndex1) {
                    Log.d(TAG, "No session to reuse, different crypto period");
                    return null;
                }
                // may be reuse but one more check is required: track type and id
                Log.d(TAG, "DRM init data origin is " + trackDrmOrigin);
                // For media segment init data, a key-ID match on the very same track type and id
                // is not reused, so getSession creates a new session.
                if (trackDrmOrigin == Origin.MediaSegment) {
                    Log.d(TAG, "Requested track type = " + trackType + ", found session with track type = " + drmSessionWrapper.drmData.trackType);
                    Log.d(TAG, "Requested id = " + id + ", found session with id = " + drmSessionWrapper.drmData.trackId);
                    if (trackType == drmSessionWrapper.drmData.trackType
                            && Util.areEqual(id, drmSessionWrapper.drmData.trackId)) {
                        Log.d(TAG, "No session to reuse, the same track type and id");
                        return null;
                    }
                }
            }
            // The crypto period fallback applies only in single-session mode and only for media
            // segment init data, and -1 never matches in it.
            if (drmSessionWrapper == null) {
                if (PlayerSDK.FORCE_SINGLE_DRM_SESSION || type == TrackRendererPlugin.Type.Other) {
                    if (trackDrmOrigin == Origin.MediaSegment) {
                        drmSessionWrapper = findDrmSessionByCryptoPeriodIndex(cryptoPeriodIndex);
                    }
                }
            }
        }
        if (drmSessionWrapper == null || drmSessionWrapper.drmData.state == DrmSession.STATE_RELEASED) {
            Log.d(TAG, "No session to reuse");
            return null;
        }

        // found session we can reuse
        Log.d(TAG, "Reuse existing session with id " + DrmUtils.bytesToString(drmSessionWrapper.drmData.sessionId) + ", state is " + drmSessionWrapper.drmData.state);

        // A prefetch on an existing valid session sends no new request; the session is returned
        // either way.
        if (preload) {
            Log.d(TAG, "Ignoring requested prefetch as session exists and is valid");
        } else if (drmSessionWrapper.drmData.sessionId == null) {
        }
        return drmSessionWrapper;
    }

    /**
     * Tries an exact map lookup by DrmInitData equality, then any stored key with equal scheme
     * data, then any scheme data present in both init data whose UUID also appears in the
     * session's prepared scheme data.
     */
    @Nullable
    public final DrmSessionWrapper findDrmSessionByDrmInitData(DrmInitData drmInitData) {
        // check by drm init data
        DrmSessionWrapper drmSessionWrapper = sessions.get(drmInitData);
        if (drmSessionWrapper != null) {
            Log.d(TAG, "Found existing session, equal DRM init data");
            return drmSessionWrapper;
        }

        // no luck? match by DrmInitData
        @SuppressLint("UseSparseArrays")
        Set<Map.Entry<DrmInitData, DrmSessionWrapper>> entries = sessions.entrySet();
        for (Map.Entry<DrmInitData, DrmSessionWrapper> next : entries) {
            if (DrmUtils.hasEqualSchemeDatas(next.getKey(), drmInitData)) {
                Log.d(TAG, "Found existing session, matching DRM init data");
                return next.getValue();
            }
            // The shared entry only counts if the session's prepared list, which
            // prepareSchemeDatas builds for this manager's UUID, holds an entry with that same
            // UUID.
            UUID matchingSchemeUUID = getMatchingSchemeDataUUID(next.getKey(), drmInitData);
            if (matchingSchemeUUID != null) {
                // check schemeDatas
                DrmSessionWrapper trackSession = next.getValue();
                for (int j = 0; j < trackSession.drmData.schemeDatas.size(); j++) {
                    if (trackSession.drmData.schemeDatas.get(j).uuid.equals(matchingSchemeUUID)) {
                        Log.d(TAG, "Found existing session, matching DRM init data");
                        return trackSession;
                    }
                }

            }
        }
        return null;
    }

    /**
     * Returns the first stored session whose prepared scheme data has the same crypto period
     * index; an index of -1 matches nothing.
     */
    @Nullable
    public final DrmSessionWrapper findDrmSessionByCryptoPeriodIndex(int cryptoPeriodIndex) {
        if (cryptoPeriodIndex != -1) {
            Collection<DrmSessionWrapper> values = sessions.values();
            for (DrmSessionWrapper wrapper : values) {
                int index = getWidevineCryptoPeriodIndex(wrapper.drmData.schemeDatas);
                if (index != -1 && cryptoPeriodIndex == index) {
                    Log.d(TAG, "Found existing session, matching crypto period");
                    return wrapper;
                }
            }
        }
        return null;
    }

    /**
     * Checks every key ID of every scheme data and returns the first session that KeyMetadataStore
     * maps one of them to.
     */
    @Nullable
    public final DrmSessionWrapper findDrmSessionInStoreByKeyId(DrmInitData drmInitData) {
        for(int i = 0; i < drmInitData.schemeDataCount; i++) {
            UUID[] keyIds = DrmUtils.getKeyIds(drmInitData.get(i));
            if (keyIds != null) {
                for (UUID keyId : keyIds) {
                    DrmSessionWrapper wrapper = findDrmSessionInStoreByKeyId(keyId);
                    if (wrapper != null) {
                        return wrapper;
                    }
                }
            }
        }
        return null;
    }

    /**
     * KeyMetadataStore gives the ID of the session holding the key. The wrapper is matched by
     * content with Arrays.equals, and released or placeholder sessions are skipped.
     */
    @Nullable
    public final DrmSessionWrapper findDrmSessionInStoreByKeyId(UUID keyId) {
        byte[] key = keyMetadataStore.getSessionId(keyId);
        if (key != null) {
            Collection<DrmSessionWrapper> values = sessions.values();
            for (DrmSessionWrapper wrapper : values) {
                if (wrapper.drmData.state != DrmSession.STATE_RELEASED
                        && !wrapper.isPlaceholder()
                        && Arrays.equals(wrapper.drmData.sessionId, key)) {
                    Log.d(TAG, "Found existing session, key id is ready");
                    return wrapper;
                }
            }
        }
        return null;
    }

    /**
     * Matches through DrmData.supports, which checks the incoming key ID against the last
     * response's key list and the declared key IDs; error, released and placeholder sessions are
     * skipped.
     */
    @Nullable
    public final DrmSessionWrapper findDrmSessionInExtraDataByKeyId(DrmInitData drmInitData) {
        Collection<DrmSessionWrapper> values = sessions.values();
        for (DrmSessionWrapper wrapper : values) {
            if (wrapper.drmData.state != DrmSession.STATE_ERROR
                    && wrapper.drmData.state != DrmSession.STATE_RELEASED
                    && !wrapper.isPlaceholder()
                    && wrapper.drmData.supports(drmInitData)) {
                Log.d(TAG, "Found existing session, matching response data");
                return wrapper;
            }
        }
        return null;
    }

    /**
     * Returns the UUID of the first scheme data that appears, by equals, in both init data, or
     * null.
     */
    @Nullable
    public final UUID getMatchingSchemeDataUUID(DrmInitData data1, DrmInitData drmInitData) {
        for (int i = 0; i < data1.schemeDataCount; i++) {
            for (int j = 0; j < drmInitData.schemeDataCount; j++) {
                if (data1.get(i).equals(drmInitData.get(j))) {
                    return data1.get(i).uuid;
                }
            }
        }
        return null;
    }

    /**
     * Acquires licenses synchronously on the calling thread, outside the handler machinery. The
     * manager session is opened first; if that fails with anything but an unsupported scheme, the
     * device is provisioned inline through the callback and the open is tried once more, and a
     * second failure becomes ProvisionException. Offline licenses are requested when offline
     * storage is configured.
     */
    @UiThread
    @Override
    public synchronized void load(@Nullable DrmInitData videoDrmInitData, @Nullable DrmInitData audioDrmInitData)
            throws DeniedByServerException, NotProvisionedException, BranovexMediaDrm.BranovexMediaDrmException, DrmTodayException, ProvisioningManager.ProvisionException {
        if (callback == null) {
            Log.e(TAG, "Unable to store offline key: no loader callback specified!");
            return;
        }

        if (sessionId == null) {
            try {
                sessionId = openDrmSession();
            }catch (Exception e) {
                if (DrmUtils.isUnsupportedSchemeException(e)) {
                    throw e;
                }else {
                    // we got a not provision error
                    try {
                        ExoMediaDrm.ProvisionRequest provisionRequest =
                                mediaDrm.getProvisionRequest();
                        byte[] response = callback.executeProvisionRequest(uuid, provisionRequest);
                        mediaDrm.provideProvisionResponse(response);
                        sessionId = openDrmSession();
                    } catch (Exception ex) {
                        // Failed to provision
                        throw new ProvisioningManager.ProvisionException(ex);
                    }
                }
            }
        }
        boolean loaded = false;

        final int licenseType = isOfflineSupported() ? ExoMediaDrm.KEY_TYPE_OFFLINE : ExoMediaDrm.KEY_TYPE_STREAMING;
        Log.d(TAG, "License request key type: " + (licenseType == ExoMediaDrm.KEY_TYPE_OFFLINE ? "offline" : "streaming"));
        // Video init data is used unless this is an audio manager, and audio init data when the
        // type is audio or null. Audio-only content falls back to the last branch on any manager:
        // a video manager given only audio data skips both branches and loads it there.
        if (videoDrmInitData != null && (type == null || type != TrackRendererPlugin.Type.Audio)) {
            Log.i(TAG, "Load license with video init data");
            loaded = load(videoDrmInitData, licenseType);
        }

        if (audioDrmInitData != null && (type == null || type == TrackRendererPlugin.Type.Audio)) {
            Log.i(TAG, "Load license with audio init data");
            // The non-short-circuit | makes the audio load run even after the video load
            // succeeded.
            loaded = loaded | load(audioDrmInitData, licenseType);
        }

        if (!loaded && videoDrmInitData == null && audioDrmInitData != null) {
            Log.i(TAG, "Load license with audio-only init data");
            loaded = load(audioDrmInitData, licenseType);
        }

        if (loaded) {
            Log.i(TAG, "License data loaded");
        }
    }

    /**
     * Releases the stored offline license. A KEY_TYPE_RELEASE request for the stored key set ID
     * goes through the callback, and only an empty result from provideKeyResponse removes the key
     * metadata and the key store record; any other result leaves them in place.
     */
    @Override
    public synchronized void remove()
            throws DeniedByServerException, NotProvisionedException, DrmTodayException {
        if (drmConfiguration == null || drmConfiguration.offlineId == null) {
            throw new IllegalStateException("DrmConfiguration must be set and contain a non-null offline id in order to remove a license.");
        }

        final DrmKeyStorage keyStorage = getFromKeyStore();
        if (keyStorage == null || keyStorage.keySetId == null) {
            throw new IllegalStateException("Cannot find the key for offlineId " + drmConfiguration.offlineId + " in the KeyStore");
        }

        ExoMediaDrm.KeyRequest keyRequest = mediaDrm.getKeyRequest(keyStorage.keySetId, null, ExoMediaDrm.KEY_TYPE_RELEASE, optionalKeyRequestParameters);
        byte[] response = executeKeyRequest(keyRequest);
        response = mediaDrm.provideKeyResponse(keyStorage.keySetId, response);
        if (response.length == 0) {
            // The license was successfully removed from the security module.
            // Delete the local record of keySetId.
            keyMetadataStore.removeKeys(keyStorage.keySetId);
            PlayerSDK.DEFAULT_KEY_STORE.delete(drmConfiguration.offlineId);
        }
    }

    /**
     * Builds the key store record, adding timing when the callback reports the license server's
     * date for the last request. The offset is local time minus server time, and expiry is
     * serverDate plus the remaining duration: serverDate 1000000, local time 1000500 and 3600 s
     * remaining give an offset of 500 and an expiry of 4600000. Without a server date, a duration
     * entry or a parsable value, the record has no timing.
     */
    public final DrmKeyStorage getKeyStorage(byte[] keySetId) {
        if (callback instanceof LicenseServerTimeProvider) {
            // The callback provides information about the server current time, i.e. it implements
            // LicenseServerTimeProvider
            long serverDate = ((LicenseServerTimeProvider)callback).getServerDateForLastRequest();
            if (serverDate > 0) {
                // Yes, we can expose timing info for this session
                final long currentTimeMs = System.currentTimeMillis();
                final long elapsedTimeMs = SystemClock.elapsedRealtime();
                long serverToLocalOffsetMs = currentTimeMs - serverDate;
                Log.i(TAG, "serverToLocalOffset: " + serverToLocalOffsetMs);
                Map keyStatus = queryKeyStatus();
                String licenseDurationRemainingString = (String) keyStatus.get("LicenseDurationRemaining");
                if (licenseDurationRemainingString != null) {
                    // Yes, we can expose timing info for this license
                    try {
                        long licenseDurationRemainingSec = maybeUpdateLicenseDurationRemaining(Long.parseLong(licenseDurationRemainingString), keyStatus);
                        long licenseExpiryTimestampMs = Long.MAX_VALUE;
                        // A remaining duration of Long.MAX_VALUE, as set for playable offline
                        // licenses, fails this test, so the expiry stays Long.MAX_VALUE.
                        if (licenseDurationRemainingSec < Long.MAX_VALUE / 1000 + serverDate) {
                            // Yes we can calculate a license expiry date
                            licenseExpiryTimestampMs = serverDate + licenseDurationRemainingSec * 1000;
                        }
                        return new DrmKeyStorage(keySetId,
                                serverToLocalOffsetMs,
                                licenseExpiryTimestampMs,
                                currentTimeMs,
                                elapsedTimeMs,
                                (byte) 0);
                    }catch (NumberFormatException e) {
                        Log.w(TAG, "Could not parse LicenseDurationRemaining, " + e);
                    }
                }
            }else {
                // We can't expose timing
                Log.i(TAG, "Can't save key timing info, server date: " + serverDate);
            }
        }
        // All other cases we just store the key without timing info
        return DrmKeyStorage.createWithoutTimingInfo(keySetId);
    }
    /**
     * An offline license that reports 0 s remaining but PlayAllowed true is treated as unlimited.
     * Every other value is returned unchanged, and Boolean.parseBoolean accepts true in any letter
     * case.
     */
    public final long maybeUpdateLicenseDurationRemaining(long licenseDurationRemainingSec, Map drmKeyStatus) {
        if (licenseDurationRemainingSec == 0 && "Offline".equals(drmKeyStatus.get("LicenseType"))) {
            // Zero remaining duration, check if we are allowed to play
            final String playAllowedString = (String) drmKeyStatus.get("PlayAllowed");
            if(playAllowedString != null && Boolean.parseBoolean(playAllowedString)) {
                // Yes, update duration remaining
                Log.w(TAG, "Updated license duration remaining to " + Long.MAX_VALUE);
                licenseDurationRemainingSec = Long.MAX_VALUE;
            }
        }
        return licenseDurationRemainingSec;
    }
    /**
     * Runs one license exchange on the calling thread with the manager sessionId, which the caller
     * must have opened. Key metadata is updated in order: keys created before the request,
     * requested after the server replies, and responded after MediaDrm accepts the response when
     * status callbacks are off. Returns true once keys are provided, even if offline storage
     * fails; request failures propagate.
     */
    @WorkerThread
    public final boolean load(DrmInitData drmInitData, int keyType) throws DeniedByServerException, NotProvisionedException, DrmTodayException {
        // it is offline license
        if (callback == null) {
            Log.e(TAG, "Unable to store offline key: no loader callback specified!");
            return false;
        }

        List<DrmInitData.SchemeData> schemeDatas = prepareSchemeDatas(drmInitData);
        if (schemeDatas.isEmpty()) {
            // skip
            Log.e(TAG, "Unable to store offline key: no init data found!");
            return false;
        }

        byte[] offlineKeySetId;
        UUID[] mediaCryptoKeys = prepareDefaultKeyIds(drmInitData);
        byte[] licenseRequest;

        ExoMediaDrm.KeyRequest keyRequest = mediaDrm.getKeyRequest(sessionId, schemeDatas, keyType, optionalKeyRequestParameters);
        if(mediaCryptoKeys != null) {
            keyMetadataStore.onSessionCreatedWithKeys(sessionId, mediaCryptoKeys);
        }
        licenseRequest = executeKeyRequest(keyRequest);
        if(mediaCryptoKeys != null) {
            keyMetadataStore.onKeyRequestWithKeys(sessionId, mediaCryptoKeys);
        }
        offlineKeySetId = mediaDrm.provideKeyResponse(sessionId, licenseRequest);
        playerController.getPlayerListeners().fireLicenseKeysLoaded();

        // Without MediaDrm status callbacks, key states come from the callback's key list for the
        // last request or, when the callback has none, from a response with no key info.
        if(!CDM_KEY_STATUS_ENABLED) {
            // try to get key status imprecisely
            if (callback instanceof ExtendedMediaDrmCallback) {
                List<UUID> availableKeys = ((ExtendedMediaDrmCallback) callback).getSupportedKeyIdsForLastRequest();
                keyMetadataStore.onKeyResponseWithKeys(sessionId, availableKeys);
            } else {
                // we do not have info from the license server about which keys are available
                keyMetadataStore.onKeyResponseWithNoInfo(sessionId);
            }
        }

        // store the response into key set identifier
        if (!storeOfflineKey(offlineKeySetId)) {
            Log.e(TAG, "Failed to store license");
        }
        return true;
    }

    /**
     * Runs a key request through the callback. A MediaDrmCallbackException, which only a callback
     * from outside the SDK throws, becomes a license acquisition error.
     */
    public final byte[] executeKeyRequest(ExoMediaDrm.KeyRequest keyRequest) throws DrmTodayException {
        try {
            return callback.executeKeyRequest(uuid, keyRequest);
        } catch (MediaDrmCallbackException e) {
            throw new DrmTodayException("License request failed", 4, e);
        }
    }

    /**
     * Returns the key IDs of the first scheme data that declares any, or null.
     */
    @Nullable
    public final UUID[] prepareDefaultKeyIds(DrmInitData data) {
        for (int i = 0; i < data.schemeDataCount; i++) {
            UUID[] defaultKeyIds = DrmUtils.getKeyIds(data.get(i));
            if (defaultKeyIds != null) {
                return defaultKeyIds;
            }
        }
        return null;
    }

    /**
     * Prefers the default key IDs given at creation and falls back to one key ID parsed from each
     * prepared scheme data; null when neither yields any.
     */
    @Nullable
    public final UUID[] getKeyIds(DrmSessionWrapper wrapper) {
        UUID[] defaultKeyIds = wrapper.defaultKeyIds;
        if (defaultKeyIds != null) {
            return defaultKeyIds;
        }
        if (!wrapper.drmData.schemeDatas.isEmpty()) {
            List<UUID> keyIds = extractKeyIds(wrapper.drmData.schemeDatas);
            if (!keyIds.isEmpty()) {
                UUID[] keyIdsArray = new UUID[keyIds.size()];
                return keyIds.toArray(keyIdsArray);
            }
        }
        return null;
    }

    @NonNull
    public final ArrayList<UUID> extractKeyIds(List<DrmInitData.SchemeData> schemeDatas) {
        ArrayList<UUID> keyIds = new ArrayList<>();
        for (DrmInitData.SchemeData schemeData : schemeDatas) {
            if (SdkConsts.WIDEVINE_UUID.equals(schemeData.uuid)) {
                UUID uuid = DrmUtils.getKIDFromWidevineSchemeData(schemeData);
                if (uuid != null) {
                    keyIds.add(uuid);
                }
            } else if (SdkConsts.PLAYREADY_UUID.equals(schemeData.uuid)) {
                UUID uuid = DrmUtils.getKIDFromPlayreadySchemeData(schemeData);
                if (uuid != null) {
                    keyIds.add(uuid);
                }
            }else {
                Log.w(TAG, "Parsing UUID = " + schemeData.uuid + " is not supported");
            }
        }
        return keyIds;
    }

    /**
     * Builds the scheme data list sent to MediaDrm for this manager's UUID without modifying the
     * input. Matching entries are taken as they are, and with none, entries are synthesized from
     * another scheme's data. WIDEVINE_UUID entries without data are rebuilt from the first default
     * key ID, and some devices get the bare PSSH payload instead of the full box. An empty result
     * means the init data cannot be used.
     */
    @NonNull
    public final List<DrmInitData.SchemeData> prepareSchemeDatas(DrmInitData drmInitData) {
        ArrayList<DrmInitData.SchemeData> schemeDatas = new ArrayList<>();
        for (int i = 0; i < drmInitData.schemeDataCount; i++) {
            final DrmInitData.SchemeData schemeData = drmInitData.get(i);
            if (schemeData.matches(uuid)) {
                schemeDatas.add(schemeData);
            }
        }

        if (schemeDatas.isEmpty()) {
            // Each PLAYREADY_UUID entry with data and a parsable key ID yields one generated
            // header. With a DrmTodayConfiguration it carries the key ID bytes, the merchant and
            // the literal default; otherwise empty bytes and empty strings.
            if (uuid.equals(SdkConsts.WIDEVINE_UUID)) {
                // We need to create a Widevine header
                for (int i = 0; i < drmInitData.schemeDataCount; i++) {
                    final DrmInitData.SchemeData schemeData = drmInitData.get(i);
                    if (schemeData.matches(SdkConsts.PLAYREADY_UUID) && schemeData.data != null) {
                        final UUID keyId = DrmUtils.getKIDFromPlayreadySchemeData(schemeData);
                        Log.i(TAG, "Using PlayReady data to generate Widevine Header for key id: "+keyId);
                        if (keyId != null) {

                            byte[] data;
                            if (drmTodayConfiguration != null) {
                                data = DrmUtils.generateWidvineCencHeader(keyId, DrmUtils.getBytes(keyId), drmTodayConfiguration.merchant, "default");
                            } else {
                                data = DrmUtils.generateWidvineCencHeader(keyId, new byte[0], "","");
                            }
                            data = PsshAtomUtil.buildPsshAtom(SdkConsts.WIDEVINE_UUID, data);
                            schemeDatas.add(new DrmInitData.SchemeData(uuid, schemeData.mimeType, data));
                        }
                    }
                }
            } else if (uuid.equals(SdkConsts.PLAYREADY_UUID)) {
                // We need to create a Playready header
                for (int i = 0; i < drmInitData.schemeDataCount; i++) {
                    final DrmInitData.SchemeData schemeData = drmInitData.get(i);
                    if (schemeData.matches(SdkConsts.WIDEVINE_UUID) && schemeData.data != null) {
                        Log.i(TAG, "Using Widevine data to generate Playready header");
                        // The payload is taken from the WIDEVINE_UUID PSSH box, or the whole data
                        // when it is not a box, and converted with the configured license URL, so
                        // this path needs a configuration. A failed conversion is logged and the
                        // entry skipped.
                        byte[] data = PsshAtomUtil.parseSchemeSpecificData(schemeData.data, SdkConsts.WIDEVINE_UUID);
                        if (data == null) {
                            // Maybe this is already the pure data
                            data = schemeData.data;
                        }

                        data = DrmUtils.generatePlayreadyHeader(data, drmConfiguration.url);
                        if (data == null) {
                            Log.w(TAG, "Unable to create Playready header from Widevine data!");
                        } else {
                            data = PsshAtomUtil.buildPsshAtom(SdkConsts.PLAYREADY_UUID, data);
                            schemeDatas.add(new DrmInitData.SchemeData(uuid, schemeData.mimeType, data));
                        }
                    }
                }
            }else if (uuid.equals(SdkConsts.WISEPLAY_UUID)) {
                // We need to create a Wiseplay header
                for (int i = 0; i < drmInitData.schemeDataCount; i++) {
                    final DrmInitData.SchemeData schemeData = drmInitData.get(i);
                    if (schemeData.matches(SdkConsts.WIDEVINE_UUID) && schemeData.data != null) {
                        Log.i(TAG, "Using Widevine data to generate Wiseplay header");
                        // Same conversion as for PLAYREADY_UUID, using the WISEPLAY_UUID header
                        // generator and box.
                        byte[] data = PsshAtomUtil.parseSchemeSpecificData(schemeData.data, SdkConsts.WIDEVINE_UUID);
                        if (data == null) {
                            // Maybe this is already the pure data
                            data = schemeData.data;
                        }

                        data = DrmUtils.generateWiseplayHeader(data, drmConfiguration.url);
                        if (data == null) {
                            Log.w(TAG, "Unable to create Wiseplay header from Widevine data!");
                        } else {
                            data = PsshAtomUtil.buildPsshAtom(SdkConsts.WISEPLAY_UUID, data);
                            schemeDatas.add(new DrmInitData.SchemeData(uuid, schemeData.mimeType, data));
                        }
                    }
                }
            }
        }

        // Returning here skips the repair steps below, which only act on existing entries.
        if (schemeDatas.isEmpty()) {
            Log.d(TAG, "Unable to prepare scheme init data as it is empty");
            return schemeDatas;
        }

        if (SdkConsts.WIDEVINE_UUID.equals(uuid)) {

            // Make sure we have valid PSSH data
            for (ListIterator<DrmInitData.SchemeData> it = schemeDatas.listIterator(); it.hasNext();) {
                final DrmInitData.SchemeData schemeData = it.next();
                if (schemeData.data == null) {
                    it.remove();
                    // There is no build in PSSH data, we only got a KeyID, build your own data
                    UUID[] keyIds = prepareDefaultKeyIds(drmInitData);
                    if (keyIds!= null && keyIds.length != 0) {

                        byte[] data;
                        // if there is no header build by the server ourselves
                        Log.i(TAG, "Generating Widevine Header for KID: " + keyIds[0]);
                        if (drmTodayConfiguration != null) {
                            data = DrmUtils.generateWidvineCencHeader(
                                    keyIds[0],
                                    DrmUtils.getBytes(keyIds[0]), drmTodayConfiguration.merchant, "default");
                        } else {
                            data = DrmUtils.generateWidvineCencHeader(keyIds[0], new byte[0], "","");
                        }
                        data = PsshAtomUtil.buildPsshAtom(SdkConsts.WIDEVINE_UUID, keyIds, data);
                        DrmInitData.SchemeData newSchemeData = new DrmInitData.SchemeData(uuid, null, MimeTypes.VIDEO_MP4, data);
                        if (newSchemeData.data != null) {
                            // Add replacement scheme data
                            it.add(newSchemeData);
                        }
                    }
                }
            }
        }

        if (schemeDatas.isEmpty()) {
            Log.d(TAG, "Unable to prepare scheme init data as it is empty");
            return schemeDatas;
        }

        // Below API 21, WIDEVINE_UUID data is reduced to the PSSH payload; entries that are not
        // PSSH boxes stay as they are.
        if (Util.SDK_INT < 21 && SdkConsts.WIDEVINE_UUID.equals(uuid)) {
            // Pre Lollipop versions can't handle the extended header queries so we need to extract
            // the original PSSH part
            for (ListIterator<DrmInitData.SchemeData> it = schemeDatas.listIterator(); it.hasNext();) {
                final DrmInitData.SchemeData schemeData = it.next();
                byte[] data = PsshAtomUtil.parseSchemeSpecificData(schemeData.data, SdkConsts.WIDEVINE_UUID);
                if (data != null) {
                    it.remove();
                    it.add(new DrmInitData.SchemeData(uuid, schemeData.mimeType, data));
                }
            }
        }else if (SdkConsts.PLAYREADY_UUID.equals(uuid)) {
            // On Amazon Fire TV devices use the extracted PSSH data instead of the full box
            if (Build.MANUFACTURER.equals("Amazon") && Build.MODEL.startsWith("AFT")) {
                for (ListIterator<DrmInitData.SchemeData> it = schemeDatas.listIterator(); it.hasNext();) {
                    final DrmInitData.SchemeData schemeData = it.next();
                    byte[] data = PsshAtomUtil.parseSchemeSpecificData(schemeData.data, SdkConsts.PLAYREADY_UUID);
                    if (data != null) {
                        it.remove();
                        it.add(new DrmInitData.SchemeData(uuid, schemeData.mimeType, data));
                    }
                }
            }
        }

        if (SdkConsts.WIDEVINE_UUID.equals(uuid)) {
            // Log the extracted Widevine key ids
            for (DrmInitData.SchemeData schemeData : schemeDatas) {
                if (schemeData.data != null) {
                    UUID keyId = DrmUtils.getKIDFromWidevineSchemeData(schemeData);
                    if (keyId == null) {
                        Log.w(TAG, "Unable to extract KID from Widevine header!");
                    }else {
                        Log.i(TAG, "Widevine KID: " + keyId);
                    }
                }
            }
        }
        return schemeDatas;
    }

    // Secure util methods

    public final void openInternal(boolean allowProvisioning, DrmSessionWrapper session) {
        // Opens a MediaDrm session for the wrapper, creates its media crypto, records its key IDs
        // and posts its key request. Not-provisioned failures put the session in state 2, the
        // state a new DrmData starts in, and start provisioning when allowed; all other failures
        // put it in STATE_ERROR and record the exception.
        Log.d(TAG, "Opening session, allow provisioning is " + allowProvisioning);
        try {
            Log.d(TAG, "Primary session id is " + (primarySessionId != null ? DrmUtils.bytesToString(primarySessionId) : "not yet created"));
            final byte[] sessionId;
            // A second session is opened beside the primary when rotation is on, the session is
            // prefetching, or renewal is enabled; with keyRotationEnabled true, every session
            // after the first becomes secondary.
            if (primarySessionId != null
                    && (keyRotationEnabled || session.drmData.prefetching.get() || drmConfiguration.renewalEnabled())) {
                // additional session
                sessionId = openDrmSession();
                session.drmData.isSecondary = true;
            }else {
                // primary session
                if (primarySessionId != null) {
                    // Without those conditions the manager keeps one primary: the wrapper holding
                    // it is marked released and removed so lookups skip it, and its MediaDrm
                    // session is closed synchronously before the new one opens.
                    Log.d(TAG, "Closing primary session as not using key rotation");
                    // remove old primary session
                    for (DrmSessionWrapper drmSession : sessions.values()) {
                        if (Arrays.equals(drmSession.drmData.sessionId, primarySessionId)) {
                            drmSession.setState(DrmSession.STATE_RELEASED);
                            sessions.values().remove(drmSession);
                            break;
                        }
                    }
                    keyMetadataStore.onSessionClosed(primarySessionId);
                    closeDrmSession(primarySessionId, true);
                }

                sessionId = openDrmSession();
                // A new primary also becomes the manager sessionId used by queryKeyStatus,
                // storeOfflineKey and load.
                primarySessionId = sessionId;
                this.sessionId = sessionId;
            }
            session.drmData.sessionId = sessionId;
            // Every session, secondary ones included, gets media crypto from its own MediaDrm
            // session.
            session.mediaCrypto = mediaDrm.createMediaCrypto(sessionId);
            session.setState(DrmSession.STATE_OPENED);

            if (session.drmData.sessionId != null) {
                // we have which keys belong to one and the same session so this can be passed to key metadata
                UUID[] keyIds = getKeyIds(session);

                if (keyIds != null) {
                    keyMetadataStore.onSessionCreatedWithKeys(session.drmData.sessionId, keyIds);
                }
            }

            // The key request, or an offline restore, follows only once the state is STATE_OPENED.
            postKeyRequest(session, optionalKeyRequestParameters, session.disableRestoringOfflineKey);
        } catch (Exception e) {
            if (DrmUtils.isNotProvisionedException(e)) { // handle not provisioned error
                if (allowProvisioning) {
                    session.setState(2);
                    postProvisionRequest();
                } else {
                    session.setState(DrmSession.STATE_ERROR);
                    onError(e);
                }
            } else {
                session.setState(DrmSession.STATE_ERROR);
                onError(e);
            }
        }
    }

    /**
     * NotProvisionedException is rethrown as it is, so callers can start provisioning; every other
     * failure is wrapped in BranovexMediaDrmException.
     */
    public final byte[] openDrmSession() throws NotProvisionedException, BranovexMediaDrm.BranovexMediaDrmException {
        openSessionCounter++;
        try {
            byte[] sessionId = mediaDrm.openSession();
            Log.d(TAG, "Opened DRM session " + DrmUtils.bytesToString(sessionId) + " Open sessions: " + openSessionCounter);
            return sessionId;
        }catch (Exception e) {
            if (e instanceof NotProvisionedException) {
                throw (NotProvisionedException)e;
            }
            throw new BranovexMediaDrm.BranovexMediaDrmException(0, e);
        }
    }

    /**
     * Clears the placeholder when its MediaDrm session is the one closed, then closes
     * synchronously or asynchronously. It does not touch KeyMetadataStore, which each caller in
     * this class updates first.
     */
    public final void closeDrmSession(byte[] sessionId, boolean sync) {
        openSessionCounter--;
        if (placeholderSession instanceof DrmSessionWrapper
                && Arrays.equals(sessionId, ((DrmSessionWrapper) placeholderSession).drmData.sessionId)) {
            Log.d(TAG, "Release placeholder session");
            placeholderSession = null;
        }
        if (sync) {
            mediaDrm.closeSessionSync(sessionId);
            Log.d(TAG, "Closed (sync) DRM session " + DrmUtils.bytesToString(sessionId) + " Open sessions: " + openSessionCounter);
        } else {
            mediaDrm.closeSession(sessionId);
            Log.d(TAG, "Closing (Async) DRM session " + DrmUtils.bytesToString(sessionId) + " Open sessions: " + openSessionCounter);
        }
    }

    /**
     * Closes every MediaDrm session and resets session state while keeping MediaDrm itself.
     * Pending handler messages are removed first so no late provisioning or key response reaches
     * sessions being closed, and the request thread is stopped. Other sessions are closed, then
     * the map and key metadata are cleared, then the secondary and primary are closed; the
     * callback and restored offline ID are reset for the next session.
     */
    public final void closeInternal() {
        Log.d(TAG, "Close DRM session manager");
        if (mediaDrmHandler != null) {
            mediaDrmHandler.removeCallbacksAndMessages(null);
        }
        if (postResponseHandler != null) {
            postResponseHandler.removeCallbacksAndMessages(null);
        }
        if (postRequestHandler != null) {
            postRequestHandler.removeCallbacksAndMessages(null);
            postRequestHandler = null;
        }
        if (requestHandlerThread != null) {
            requestHandlerThread.quit();
            requestHandlerThread = null;
        }
        @SuppressLint("UseSparseArrays")
        Set<Map.Entry<DrmInitData, DrmSessionWrapper>> entries = sessions.entrySet();
        for (Map.Entry<DrmInitData, DrmSessionWrapper> next : entries) {
            byte[] sessionId = next.getValue().drmData.sessionId;
            // if session is not primary or secondary and not in error state
            if (sessionId != null && sessionId != additionalSessionId && sessionId != primarySessionId && next.getValue().drmData.state != DrmSession.STATE_ERROR && next.getValue().drmData.state != DrmSession.STATE_RELEASED) {
                // close extra sessions
                Log.d(TAG, "Closing additional session " + DrmUtils.bytesToString(sessionId));
                keyMetadataStore.onSessionClosed(sessionId);
                closeDrmSession(sessionId, false);
            }
        }
        keyMetadataStore.clear();
        sessions.clear();
        lastException = null;

        if (additionalSessionId != null) {
            Log.d(TAG, "Closing secondary session " + DrmUtils.bytesToString(additionalSessionId));
            keyMetadataStore.onSessionClosed(additionalSessionId);
            closeDrmSession(additionalSessionId, false);
            additionalSessionId = null;
        }
        if (primarySessionId != null) {
            Log.d(TAG, "Closing Primary session " + DrmUtils.bytesToString(primarySessionId));
            keyMetadataStore.onSessionClosed(primarySessionId);
            closeDrmSession(primarySessionId, false);
            primarySessionId = null;
        }

        if (callback != null && callback instanceof ExtendedMediaDrmCallback) {
            ((ExtendedMediaDrmCallback) callback).reset();
        }

        restoredOfflineId = null;
    }

    /**
     * Starts one asynchronous provisioning request through ProvisioningManager and routes its
     * outcome to the playback looper as MSG_PROVISION. On failure the guard is lifted; a
     * DrmTodayException cause with error code 8 is reported at once, while other failures retry
     * after the delay from provisioningRetryCounter until it returns -1. Messages are posted only
     * while the playback thread is alive.
     */
    public final void postProvisionRequest() {
        if (!allowProvisioning) {
            return;
        }

        allowProvisioning = false;
        ProvisioningManager.sendProvisionRequest(uuid, mediaDrm, callback, new ProvisioningManager.ProvisionedCallback() {
            @Override
            public void onError(ProvisioningManager.ProvisionException e) {
                allowProvisioning = true;
                // Failed. Trigger the callback.
                DrmTodayException authorizationException = null;
                if (e != null) {
                    authorizationException = Validate.instanceOf(e.getCause(), DrmTodayException.class);
                }
                // Do not retry for error code 8
                if (authorizationException != null && authorizationException.getErrorCode() == 8) {
                    if (playbackLooper.getThread().isAlive()) {
                        postResponseHandler.obtainMessage(MSG_PROVISION, e).sendToTarget();
                    }
                } else {
                    // For other errors let's retry to provision the device
                    long delay = provisioningRetryCounter.attempt();
                    if (delay != -1) {
                        // The retry returns through MSG_PROVISION_RETRY, which calls this method
                        // again with the guard already lifted.
                        Message message = postResponseHandler.obtainMessage(MSG_PROVISION_RETRY);
                        postResponseHandler.sendMessageDelayed(message, delay);
                    } else if (playbackLooper.getThread().isAlive()) {
                        postResponseHandler.obtainMessage(MSG_PROVISION, e).sendToTarget();
                    }
                }
            }

            @Override
            public void onSuccess(Object oResponse) {
                if (playbackLooper.getThread().isAlive()) {
                    postResponseHandler.obtainMessage(MSG_PROVISION, oResponse).sendToTarget();
                }
            }
        });
    }

    /**
     * Handles the provisioning outcome on the playback looper. null means nothing to provide and
     * key requests resume, an Exception puts every stored session in STATE_ERROR, and a byte array
     * is given to MediaDrm before key requests resume. A denied-by-server failure while providing
     * it also puts every session in error, as a ProvisionException.
     */
    public final void onProvisionResponse(Object response) {
        if (response == null) {
            postKeyRequest();
        } else if (response instanceof Exception) {
            for (DrmSessionWrapper wrapper :  sessions.values()) {
                wrapper.setState(DrmSession.STATE_ERROR);
            }
            onError((Exception) response);
        } else {
            try {
                mediaDrm.provideProvisionResponse((byte[]) response);
                postKeyRequest();
            } catch (Exception e) {
                if (DrmUtils.isDeniedByServerException(e)) {
                    for (DrmSessionWrapper wrapper :  sessions.values()) {
                        wrapper.setState(DrmSession.STATE_ERROR);
                    }
                    onError(new ProvisioningManager.ProvisionException(e));
                }
            }
        }
    }

    /**
     * Sends the key request for one session unless it is a placeholder or offline keys could be
     * restored into it. The request is built on the calling thread, executed on the request
     * thread, and its response returns as MSG_KEYS to onKeyResponse. Only a not-provisioned
     * failure is passed on, to onKeysError, which starts provisioning.
     */
    public final void postKeyRequest(DrmSessionWrapper session, HashMap optionalParameters, boolean disableRestoringOfflineKey) {
        // never pass key requests for placeholder sessions
        if (session.isPlaceholder()) {
            return;
        }
        try {
            if (disableRestoringOfflineKey || !maybeRestoreOfflineKey(session)) {
                int type = isOfflineSupported() ? ExoMediaDrm.KEY_TYPE_OFFLINE : ExoMediaDrm.KEY_TYPE_STREAMING;
                RequestWrapper request = RequestWrapper.createKeyRequest(mediaDrm, session, type, optionalParameters);
                postRequestHandler.obtainMessage(MSG_KEYS, request).sendToTarget();
                if (session.drmData.sessionId != null) {
                    // we have which keys belong to one and the same session so this can be passed to key metadata
                    UUID[] keyIds = getKeyIds(session);
                    if (keyIds != null) {
                        keyMetadataStore.onKeyRequestWithKeys(session.drmData.sessionId, keyIds);
                    }
                }
            }
        } catch (Exception e) {
            if (DrmUtils.isNotProvisionedException(e)) {
                onKeysError(e, session);
            }
        }
    }

    /**
     * Re-requests keys for stored sessions in state 2 and for those already holding keys; it runs
     * after provisioning and on EVENT_KEY_REQUIRED. Sessions without a MediaDrm session are opened
     * first, without provisioning, and sessions with keys drop their previous supported key list
     * so the new response replaces it.
     */
    public final void postKeyRequest() {
        for (DrmSessionWrapper session : sessions.values()) {
            // check state (provisioning were ok)
            if (session.drmData.state == 2) { // new session
                if (session.drmData.sessionId != null) {
                    postKeyRequest(session, optionalKeyRequestParameters, session.disableRestoringOfflineKey);
                } else {
                    openInternal(false, session);
                }
            } else if (session.drmData.state == DrmSession.STATE_OPENED_WITH_KEYS) { // reuse session
                Log.i(TAG, "Requesting license after license renewal");
                if (session.drmData.supportedKids != null) {
                    Log.d(TAG, "Clear supported KIDs for existing session");
                    session.drmData.supportedKids.clear();
                }
                if (session.drmData.sessionId != null) {
                    postKeyRequest(session, optionalKeyRequestParameters, session.disableRestoringOfflineKey);
                } else {
                    openInternal(false, session);
                }
            }
        }
    }

    /**
     * Tries to give the session keys from the offline license instead of the network; true means
     * the session now counts as having keys. If this offline ID was already restored, the session
     * is only marked as having keys and a secondary session's own MediaDrm session is closed.
     * Otherwise the stored key set is restored into the session; a missing record, a session
     * without ID or a restore failure returns false so a key request is sent.
     */
    public final boolean maybeRestoreOfflineKey(DrmSessionWrapper session) {
         if(isOfflineSupported()) {
             if (restoredOfflineId != null && restoredOfflineId.equals(drmConfiguration.offlineId)) {
                 // we already have keys of this offline id, lets restore state
                 session.setState(DrmSession.STATE_OPENED_WITH_KEYS);
                 if (session.drmData.isSecondary) {
                     // we already have restored keys
                     keyMetadataStore.onSessionClosed(session.drmData.sessionId);
                     closeDrmSession(session.drmData.sessionId, false);
                 }
                 return true;
            } else {

                // Looks up the record stored under the configured offlineId; without one a network
                // key request follows.
                DrmKeyStorage offlineKey = getKeyStore().get(drmConfiguration.offlineId);
                if (offlineKey == null) {
                    return false;
                }

                byte[] keySetId = offlineKey.keySetId;
                if (session.drmData.sessionId != null) {
                    try {
                        playerController.updateHdcpLevel(getHdcpLevel());
                        // Restoring needs an open MediaDrm session; on success the state, key
                        // metadata and restoredOfflineId are updated before listeners hear that
                        // keys loaded.
                        mediaDrm.restoreKeys(session.drmData.sessionId, keySetId);
                        session.setState(DrmSession.STATE_OPENED_WITH_KEYS);
                        keyMetadataStore.onKeyRestored(session.drmData.sessionId, keySetId);
                        restoredOfflineId = drmConfiguration.offlineId;
                        Log.d(TAG, "Restored keys for " + drmConfiguration.offlineId);
                        Map drmKeyStatus = queryKeyStatus();
                        for (Object entry : drmKeyStatus.entrySet()) {
                            Map.Entry<String, String> e = (Map.Entry<String, String>)entry;
                            Log.i(TAG, "License Key Status for restored Offline License: " + e.getKey() + " -> " + e.getValue());
                        }
                        playerController.getPlayerListeners().fireLicenseKeysLoaded();
                        return true;
                    } catch (Exception e) {
                        // do not return true, send normal key request instead
                        Log.e(TAG, "Error while restoring Keys. Trying to send a new key request!", e);
                        return false;
                    }
                }

            }
        }
        return false;
    }

    /**
     * Offline storage needs a configuration with a non-empty offlineId; getKeyStore returns the
     * SDK default key store.
     */
    public final boolean isOfflineSupported(){
        return drmConfiguration != null
                && drmConfiguration.offlineId != null
                && !drmConfiguration.offlineId.isEmpty()
                && getKeyStore() != null;
    }

    /**
     * Runs on the playback looper for each MSG_KEYS result. An Exception goes to onKeysError;
     * otherwise MediaDrm gets the response, the session moves to STATE_OPENED_WITH_KEYS, the HDCP
     * level is refreshed, the license is stored when offline is configured, secondary bookkeeping
     * is updated and listeners hear that keys loaded. Any failure on the way goes to onKeysError.
     */
    public final synchronized void onKeyResponse(RequestWrapper request) {
        if (mediaDrm == null) {
            // close has been called already
            return;
        }
        // Holds either the license bytes or the exception set by the request thread.
        Object oResponse = request.responseData;
        if (oResponse instanceof Exception) {
            onKeysError((Exception) oResponse, request.drmSessionWrapper);
            return;
        }

        try {
            byte[] response = (byte[]) oResponse;
            DrmData drmData = request.drmSessionWrapper.drmData;
            byte[] offlineKeySetId = mediaDrm.provideKeyResponse(drmData.sessionId, response);
            request.drmSessionWrapper.setState(DrmSession.STATE_OPENED_WITH_KEYS);

            // we got keys, let's do more
            Log.d(TAG, "Received Key-Response for session " + DrmUtils.bytesToString(drmData.sessionId));
            playerController.updateHdcpLevel(getHdcpLevel());

            if (isOfflineSupported()) {
                Log.i(TAG, "Offline storage requested. Trying to store license.");
                // store the response into key set identifier
                if (!storeOfflineKey(offlineKeySetId)) {
                    Log.e(TAG, "Failed to store license");
                }
            }

            // A secondary that was prefetching only becomes the additional session; one that was
            // not also becomes the manager sessionId, so later queryKeyStatus and storeOfflineKey
            // calls use it. getAndSet clears the prefetch flag, which lets closeUnusedSessions
            // close the session later.
            if (drmData.isSecondary) {
                // secondary session, we shall switch which key set id to use
                if (drmData.prefetching.getAndSet(false)) {
                    additionalSessionId = drmData.sessionId;
                } else {
                    // switch primary -> secondary
                    additionalSessionId = request.drmSessionWrapper.drmData.sessionId;
                    sessionId = additionalSessionId;
                }
            }

            Map drmKeyStatus = queryKeyStatus();
            for (Object entry : drmKeyStatus.entrySet()) {
                Map.Entry<String, String> e = (Map.Entry<String, String>)entry;
                Log.i(TAG, "License Key Status: " + e.getKey() + " -> " + e.getValue());
            }
            playerController.getPlayerListeners().fireLicenseKeysLoaded();

            // supportedKids was filled by the request thread right after this request; an empty
            // list is treated as a response with no key info.
            if(!CDM_KEY_STATUS_ENABLED) {
                byte[] sessionId  = drmData.sessionId;
                if (sessionId != null) {
                    if (drmData.supportedKids != null) {
                        if (!drmData.supportedKids.isEmpty()) {
                            // we know which keys are ready
                            keyMetadataStore.onKeyResponseWithKeys(drmData.sessionId, drmData.supportedKids);
                        } else {
                            // seems we have no keys ready, though no error
                            keyMetadataStore.onKeyResponseWithNoInfo(drmData.sessionId);
                        }
                    } else {
                        // we have no info which keys were requested
                        keyMetadataStore.onKeyResponseWithNoInfo(sessionId);
                    }
                }
            }

        } catch (Exception e) {
            onKeysError(e, request.drmSessionWrapper);
        }
    }

    /**
     * Closes sessions nobody references; the primary and secondary, released sessions, sessions
     * with references and prefetching sessions are kept. Each closed session is marked released,
     * dropped from key metadata and from the map through the iterator, then closed asynchronously.
     */
    public final void closeUnusedSessions() {
        // close unused sessions

        for (Iterator<Map.Entry<DrmInitData, DrmSessionWrapper>> iterator = sessions.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<DrmInitData, DrmSessionWrapper> entry = iterator.next();
            // if session is either primary or secondary ignore it
            if (Arrays.equals(entry.getValue().drmData.sessionId, primarySessionId)
                    || Arrays.equals(entry.getValue().drmData.sessionId, additionalSessionId)
                    || entry.getValue().getState() == DrmSession.STATE_RELEASED
                    || !entry.getValue().released()) {
                continue;
            }
            if (entry.getValue().drmData.prefetching.get()) {
                // Do not close session if it is prefetching
                continue;
            }
            Log.d(TAG, "Remove session =  " + DrmUtils.bytesToString(entry.getValue().drmData.sessionId) + ", state = " + entry.getValue().getState());

            entry.getValue().setState(DrmSession.STATE_RELEASED);
            keyMetadataStore.onSessionClosed(entry.getValue().drmData.sessionId);
            iterator.remove();
            closeDrmSession(entry.getValue().drmData.sessionId, false);
        }
    }

    /**
     * Saves the key set ID, with timing when available, under offlineId. Returns false without
     * storing when the key set ID is null, offline storage is not configured, or a WIDEVINE_UUID
     * license reports a PersistAllowed value other than True in any case; a license with no
     * PersistAllowed entry is stored.
     */
    public final boolean storeOfflineKey(@Nullable byte[] offlineKeySetId) {

        if (offlineKeySetId == null) {
            Log.e(TAG, "Unable to store offline key: no keySetID");
            return false;
        }

        if (!isOfflineSupported()) {
            String offlineId = drmConfiguration == null || drmConfiguration.offlineId == null ? "<not-specified>" : drmConfiguration.offlineId;
            Log.e(TAG, "Unable to store offline key: no offline storage supported! Offline ID: " + offlineId + " KeyStore: " + (getKeyStore() != null ? "yes": "no"));
            return false;
        }

        // for widevine license
        if (SdkConsts.WIDEVINE_UUID.equals(uuid)) {
            Map keyStatus = mediaDrm.queryKeyStatus(sessionId);
            if (keyStatus.containsKey("PersistAllowed") && !((String) keyStatus.get("PersistAllowed")).equalsIgnoreCase("True")) {
                // no store license
                Log.e(TAG, "Unable to store offline key: Widevine license does not permit storage!");
                return false;
            }
        }

        // getKeyStorage adds timing info when the callback reports the server date.
        addToKeyStore(getKeyStorage(offlineKeySetId));
        Map drmKeyStatus = queryKeyStatus();
        for (Object entry : drmKeyStatus.entrySet()) {
            Map.Entry<String, String> e = (Map.Entry<String, String>) entry;
            Log.i(TAG, "License Key Status for stored License: " + e.getKey() + " -> " + e.getValue());
        }
        return true;
    }



    @NonNull
    public final KeyStore getKeyStore() {
        return PlayerSDK.DEFAULT_KEY_STORE;
    }

    public final void addToKeyStore(DrmKeyStorage keyStorage) {
        Log.d(TAG, "Storing key set Id for " + drmConfiguration.offlineId);
        getKeyStore().add(drmConfiguration.offlineId, keyStorage);
    }

    @Nullable
    public final DrmKeyStorage getFromKeyStore() {
        return getKeyStore().get(drmConfiguration.offlineId);
    }

    /**
     * NotProvisionedException returns the session to state 2 and starts provisioning, after which
     * postKeyRequest retries sessions in that state; every other error puts the session in
     * STATE_ERROR and records it.
     */
    public final void onKeysError(Exception e, DrmSessionWrapper session) {
        if (e instanceof NotProvisionedException) {
            session.setState(2);
            postProvisionRequest();
        } else {
            session.setState(DrmSession.STATE_ERROR);
            onError(e);
        }
    }

    /**
     * Only the latest error is kept; each call replaces the previous one.
     */
    public final void onError(final Exception e) {
        synchronized (this) {
            lastException = new DrmSessionException(e);
        }
    }

    public final void onError(DrmSessionException e) {
        synchronized (this) {
            lastException = e;
        }
    }

    // Public methods

    public void updateConfig(@NonNull DrmConfiguration drmConfig) {
        // Later offline ID lookups, renewal checks and scheme data synthesis read the new
        // configuration, and a callback listening for configuration changes is told as well.
        this.drmConfiguration = drmConfig;
        if (callback instanceof DrmConfigurationListener) {
            ((DrmConfigurationListener) callback).onDrmConfigurationChanged(drmConfig);
        }
    }

    @NonNull
    public KeyStatus getDrmKeyStatus(@NonNull VideoTrackQuality videoQuality) {
        return getDrmKeyStatus(videoQuality.getDrmInitData());
    }

    @NonNull
    public KeyStatus getDrmKeyStatus(@NonNull Format format) {
        return getDrmKeyStatus(format.drmInitData);
    }

    /**
     * Picks one key ID to stand for the init data: the first key of common PSSH data, else the key
     * from this manager's own scheme data, else from the other of WIDEVINE_UUID and
     * PLAYREADY_UUID. Managers for other UUIDs find a key only through common PSSH. Its status
     * comes from KeyMetadataStore, and Unknown when no key is found or the init data is null.
     */
    @NonNull
    public final KeyStatus getDrmKeyStatus(DrmInitData drmInitData) {
        if (drmInitData == null) {
            return KeyStatus.Unknown;
        }

        UUID primaryKeyUuidToUse = null;

        DrmInitData.SchemeData commonData = DrmUtils.getSchemeData(drmInitData, SdkConsts.COMMON_PSSH_UUID);
        final UUID[] uuids;
        if (commonData != null && (uuids = DrmUtils.getKeyIds(commonData)) != null && uuids.length > 0) {
            primaryKeyUuidToUse = uuids[0];
        }

        if(primaryKeyUuidToUse == null) {
            if (SdkConsts.WIDEVINE_UUID.equals(uuid)) {
                final DrmInitData.SchemeData schemeData = DrmUtils.getSchemeData(drmInitData, SdkConsts.WIDEVINE_UUID);
                if (schemeData != null) {
                    primaryKeyUuidToUse = DrmUtils.getKIDFromWidevineSchemeData(schemeData);
                } else {
                    final DrmInitData.SchemeData schemeDataPlayready = DrmUtils.getSchemeData(drmInitData, SdkConsts.PLAYREADY_UUID);
                    if (schemeDataPlayready != null) {
                        primaryKeyUuidToUse = DrmUtils.getKIDFromPlayreadySchemeData(schemeDataPlayready);
                    }
                }
            }else if (SdkConsts.PLAYREADY_UUID.equals(uuid)) {
                final DrmInitData.SchemeData schemeData = DrmUtils.getSchemeData(drmInitData, SdkConsts.PLAYREADY_UUID);
                if (schemeData != null) {
                    primaryKeyUuidToUse = DrmUtils.getKIDFromPlayreadySchemeData(schemeData);
                } else {
                    final DrmInitData.SchemeData schemeDataWidevine = DrmUtils.getSchemeData(drmInitData, SdkConsts.WIDEVINE_UUID);
                    if (schemeDataWidevine != null) {
                        primaryKeyUuidToUse = DrmUtils.getKIDFromWidevineSchemeData(schemeDataWidevine);
                    }
                }
            }
        }
        if(primaryKeyUuidToUse != null) {
            return keyMetadataStore.getKeyStatus(primaryKeyUuidToUse);
        }
        return KeyStatus.Unknown;
    }

    // Factory methods

    @NonNull
    public static BranovexDrmSessionManager newWidevineInstance(@NonNull PlayerController playerController,
                                                                @Nullable DrmConfiguration drmConfiguration,
                                                                @NonNull TrackRendererPlugin.Type type) throws UnsupportedDrmException {
        // The factory methods differ only in scheme UUID and all pass null key request parameters;
        // UnsupportedDrmException reaches callers through the constructor's sneakyThrow.
        return new BranovexDrmSessionManager(SdkConsts.WIDEVINE_UUID, playerController, drmConfiguration, null, type);
    }


    @NonNull
    public static BranovexDrmSessionManager newWiseplayInstance(@NonNull PlayerController playerController,
                                                                @Nullable DrmConfiguration drmConfiguration,
                                                                @NonNull TrackRendererPlugin.Type trackType) throws UnsupportedDrmException {
        return new BranovexDrmSessionManager(SdkConsts.WISEPLAY_UUID, playerController, drmConfiguration, null, trackType);
    }

    @NonNull
    public static BranovexDrmSessionManager newPlayreadyInstance(@NonNull PlayerController playerController,
                                                                 @Nullable DrmConfiguration drmConfiguration,
                                                                 @NonNull TrackRendererPlugin.Type trackType) throws UnsupportedDrmException {
        return new BranovexDrmSessionManager(SdkConsts.PLAYREADY_UUID, playerController, drmConfiguration, null, trackType);
    }

    @NonNull
    public static BranovexDrmSessionManager newClearkeyInstance(@NonNull PlayerController playerController,
                                                                @Nullable DrmConfiguration drmConfiguration,
                                                                @NonNull TrackRendererPlugin.Type trackType) throws UnsupportedDrmException {
        return new BranovexDrmSessionManager(C.CLEARKEY_UUID, playerController, drmConfiguration, null, trackType);
    }

    /**
     * A configured renewal threshold turns every non-placeholder session into a
     * RenewableDrmSession; placeholders stay plain wrappers.
     */
    public final DrmSessionWrapper createDrmSession(DrmData drmData, @Nullable UUID[] defaultKeyIds, boolean placeholder) {
        if (drmConfiguration != null && drmConfiguration.renewalThresholdMs != C.TIME_UNSET && !placeholder) {
            return new RenewableDrmSession(drmData, defaultKeyIds);
        }
        return new DrmSessionWrapper(drmData, defaultKeyIds, placeholder);
    }

    public final ErrorStateDrmSessionWrapper createDrmSession(Exception error) {
        return new ErrorStateDrmSessionWrapper(error);
    }


    /**
     * Lets RenewableDrmSession follow the state changes of its pending renewal session.
     */
    public interface DrmSessionStateListener {
        void onStateChanged(int state);
    }

    // Inner classes

    public static class RequestWrapper {
        /**
         * Carries one key request from the calling thread to the request thread and its result
         * back to the playback looper; responseData holds the response bytes or the exception and
         * is set on the request thread before posting.
         */
        public final ExoMediaDrm.KeyRequest keyRequest;
        public final DrmSessionWrapper drmSessionWrapper;
        public final HashMap optionalKeyRequestParameters;
        public final int keyType;
        public Object responseData;

        public RequestWrapper(ExoMediaDrm.KeyRequest keyRequest, DrmSessionWrapper drmSessionWrapper, HashMap optionalKeyRequestParameters, int keyType) {
            this.keyRequest = keyRequest;
            this.drmSessionWrapper = drmSessionWrapper;
            this.optionalKeyRequestParameters = optionalKeyRequestParameters;
            this.keyType = keyType;
        }

        /**
         * getKeyRequest runs on the caller's thread, so NotProvisionedException surfaces in
         * postKeyRequest before anything is posted.
         */
        public static RequestWrapper createKeyRequest(BranovexMediaDrm mediaDrm, DrmSessionWrapper sessionWrapper, int keyType, HashMap optionalKeyRequestParameters) throws NotProvisionedException {
            DrmData drmData = sessionWrapper.drmData;
            ExoMediaDrm.KeyRequest keyRequest = mediaDrm.getKeyRequest(drmData.sessionId, drmData.schemeDatas, keyType, optionalKeyRequestParameters);
            return new RequestWrapper(keyRequest, sessionWrapper, optionalKeyRequestParameters, keyType);
        }
    }

    /**
     * The sessions this manager hands out. Besides ExoPlayer's DrmSession they report the state of
     * a single key, decide whether a codec crypto error is handled, and count references without an
     * event dispatcher: ExoPlayer's acquire and release go to the plain ones.
     */
    public abstract class BranovexDrmSession implements DrmSession {

        /**
         * DrmSessionWrapper derives this from KeyMetadataStore; ErrorStateDrmSessionWrapper
         * returns STATE_ERROR for every key.
         */
        public abstract int getState(byte[] keyId);

        /**
         * Returns true when the implementation handles the crypto error itself by updating key
         * status.
         */
        public abstract boolean canHandleCryptoException(MediaCodec.CryptoException e, byte[] keyId);

        public abstract void acquire();

        public abstract void release();

        /**
         * Whether this session can decrypt everything the given session holds keys for.
         */
        public boolean supports(@NonNull DrmSession session) {
            return false;
        }

        @Override
        public final void acquire(@Nullable DrmSessionEventListener.EventDispatcher eventDispatcher) {
            acquire();
        }

        @Override
        public final void release(@Nullable DrmSessionEventListener.EventDispatcher eventDispatcher) {
            release();
        }

        /**
         * Every session reports the scheme UUID of the manager that created it.
         */
        @Override
        public final UUID getSchemeUuid() {
            return uuid;
        }

        @Nullable
        @Override
        public Map<String, String> queryKeyStatus() {
            return null;
        }

        @Nullable
        @Override
        public byte[] getOfflineLicenseKeySetId() {
            return null;
        }

        /**
         * Called once a renewed session holds the keys. The codec takes the renewed media crypto
         * from getMediaCrypto the next time it is configured, so the renewed session must have one.
         */
        public final void fireOnRenewed() throws DrmSessionException {
            if (getMediaCrypto() == null) {
                throw new DrmSessionException(new IllegalStateException("Renewed session has no media crypto"));
            }
            Log.d(TAG, "Session renewed, state is " + getState());
        }
    }

    /**
     * A MediaDrm session handed to the player: it holds the session's DrmData, media crypto and
     * reference count, and derives per-key state from KeyMetadataStore.
     */
    public class DrmSessionWrapper extends BranovexDrmSession {

        public final @Nullable
                UUID[] defaultKeyIds;
        /**
         * Created by openInternal from this session's MediaDrm session; null until then.
         */
        public FrameworkMediaCrypto mediaCrypto;
        public final DrmData drmData;
        /**
         * References held through acquire and release; closeUnusedSessions closes the session only
         * when this is zero.
         */
        public int refCount;
        public final boolean placeholder;
        /**
         * When the OutputNotAllowed grace period in getState(byte[]) started, or 0 when none is
         * running.
         */
        public long outputNotAllowedTimestampMs;
        /**
         * Set for renewal sessions so postKeyRequest sends a network request instead of restoring
         * the offline license.
         */
        public boolean disableRestoringOfflineKey;
        public boolean disableSchemeDataSupport;
        /**
         * Notified after every real state change; RenewableDrmSession sets it on its pending
         * session.
         */
        public @Nullable
                DrmSessionStateListener drmSessionStateListener;


        public DrmSessionWrapper(DrmData drmData, @Nullable UUID[] defaultKeyIds, boolean placeholder) {
            this(drmData, defaultKeyIds, null, placeholder);
        }

        public DrmSessionWrapper(DrmData drmData, @Nullable UUID[] defaultKeyIds,
                                 @Nullable DrmSessionStateListener drmSessionStateListener, boolean placeholder) {
            this.drmData = drmData;
            this.drmSessionStateListener = drmSessionStateListener;
            this.defaultKeyIds = defaultKeyIds;
            this.placeholder = placeholder;
        }

        public boolean isPlaceholder() {
            return placeholder;
        }

        /**
         * Only actual changes take effect. Moving to STATE_RELEASED resets the status of the
         * session's keys to Unknown, and the listener is notified after the new state is set.
         */
        public void setState(int state) {
            if (drmData.state != state) {
                drmData.state = state;
                if (state == DrmSession.STATE_ERROR) {
                    Log.e(TAG, "Session state is set to " + STATE_ERROR);
                }else if (state == DrmSession.STATE_RELEASED) {
                    keyMetadataStore.onForceKeyStatus(drmData.sessionId, KeyStatus.Unknown);
                }
                if (drmSessionStateListener != null) {
                    drmSessionStateListener.onStateChanged(state);
                }
            }
        }

        /**
         * Records a KeysExpiredException as the manager error; RenewableDrmSession overrides this
         * to only log.
         */
        public void onKeyExpired() {
            BranovexDrmSessionManager.this.onError(new KeysExpiredException());
        }

        /**
         * Turns a missing key into an expiry error when the key's session has at most 1 s left: 0
         * s remaining marks the key Invalid and records KeysExpiredException, 30 s changes
         * nothing, and an unknown duration is ignored. Nothing happens while another error is
         * recorded.
         */
        public void maybeSetKeyExpiredException(byte[] keyId) {
            if (getError() == null) {
                // Make sure we only fire a KeysExpiredException, if no other Exception is queued
                byte[] sessionId = keyMetadataStore.getSessionId(DrmUtils.createUuid(keyId));
                if (sessionId != null) {
                    long remainingSec = BranovexDrmSessionManager.this.getRemainingDurationSec(sessionId);
                    if(remainingSec != C.TIME_UNSET) {
                        if (remainingSec <= 1) {
                            Log.d(TAG, "Remaining duration is " + remainingSec + " sec, setting key expired");
                            keyMetadataStore.onForceKeyStatus(sessionId, keyId, KeyStatus.Invalid);
                            onKeyExpired();
                        }
                    }
                }
            }
        }

        /**
         * Only Other and Video managers with an open session handle errors. Insufficient output
         * protection is absorbed as OutputNotAllowed when status callbacks are on and neither HDCP
         * flag is forced. A missing key is absorbed as NotFound unless the key is Invalid,
         * including one the expiry check just invalidated, in which case false lets the error
         * surface. Every other case runs the expiry check and returns false.
         */
        @Override
        public boolean canHandleCryptoException(MediaCodec.CryptoException e, byte[] keyId) {
            if ((type == TrackRendererPlugin.Type.Other || type == TrackRendererPlugin.Type.Video) && drmData.sessionId != null) {
                Log.d(TAG, "Crypto exception error code " + e.getErrorCode() +  " for key " + DrmUtils.createUuid(keyId));
                if (e.getErrorCode() == MediaCodec.CryptoException.ERROR_INSUFFICIENT_OUTPUT_PROTECTION) {
                    if (!PlayerSDK.FORCE_HDCP_EXCEPTION && !PlayerSDK.FORCE_REOPEN_ON_HDCP_STATE_CHANGE && CDM_KEY_STATUS_ENABLED) {
                        keyMetadataStore.onForceKeyStatus(drmData.sessionId, keyId, KeyStatus.OutputNotAllowed);
                        return true;
                    }
                } else if(e.getErrorCode() == MediaCodec.CryptoException.ERROR_NO_KEY) {
                    maybeSetKeyExpiredException(keyId);
                    final KeyStatus keyStatus = keyMetadataStore.getKeyStatus(keyId);
                    boolean mayHavePossiblyNotKeysFirstDecrypt = keyStatus == KeyStatus.Invalid;
                    if (mayHavePossiblyNotKeysFirstDecrypt) {
                        return false;
                    } else {
                        keyMetadataStore.onForceKeyStatus(drmData.sessionId, keyId, KeyStatus.NotFound);
                        // Return true here to ignore the no key exception as being a real problem and reported to the player listener
                        return true;
                    }
                }
            }
            maybeSetKeyExpiredException(keyId);
            return false;
        }

        @Override
        public int getState() {
            return drmData.state;
        }

        @Override
        public boolean playClearSamplesWithoutKeys() {
            // The DRM configuration's playClearSamplesWithoutKeys, which the renderers took before,
            // is applied here.
            return isPlaceholder() || drmConfiguration == null || drmConfiguration.playClearSamplesWithoutKeys;
        }

        /**
         * Queries this wrapper's own MediaDrm session, unlike the manager method that uses the
         * manager sessionId; null before the session is opened.
         */
        @Nullable
        @Override
        public Map<String, String> queryKeyStatus() {
            return drmData.sessionId != null ? mediaDrm.queryKeyStatus(drmData.sessionId) : null;
        }

        /**
         * Reports the key set ID stored for the configured offlineId, not one tied to this
         * particular session.
         */
        @Nullable
        @Override
        public byte[] getOfflineLicenseKeySetId() {
            DrmKeyStorage keyStorage = isOfflineSupported() ? getFromKeyStore() : null;
            return keyStorage != null ? keyStorage.keySetId : null;
        }

        /**
         * True when every scheme data of the other wrapper passes DrmData.supports, so a wrapper
         * with no scheme data is always supported; other session types never are.
         */
        @Override
        public boolean supports(@NonNull DrmSession session) {
            if (!(session instanceof DrmSessionWrapper)) {
                return false;
            }
            DrmSessionWrapper wrapper = (DrmSessionWrapper) session;
            for(DrmInitData.SchemeData schemeData : wrapper.drmData.schemeDatas) {
                if (!drmData.supports(schemeData)) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Maps the key's status to a session state. OutputNotAllowed starts a grace period of
         * HDCP_EXCEPTION_TIMEOUT_MS that reports STATE_OPENED, and after it the timer resets and 7
         * is returned: with 3000 ms, calls at 0 and 2000 ms give STATE_OPENED and a call at 3500
         * ms gives 7. A key turning Usable within the period stays STATE_OPENED while the HDCP
         * level string lacks HDCP; otherwise the timer clears and the level is passed on.
         */
        @Override
        public int getState(byte[] keyId) {
            synchronized (this) {
                int sessionState = getState();
                if (keyId == null || sessionState == STATE_ERROR) {
                    // No Key ID, so only check the session state or an error has occurred
                    return sessionState;
                }

                KeyStatus keyStatus = keyMetadataStore.getKeyStatus(keyId);
                switch (keyStatus) {
                    case OutputNotAllowed:
                        if (PlayerSDK.HDCP_EXCEPTION_TIMEOUT_MS > 0) {
                            if (outputNotAllowedTimestampMs == 0) {
                                outputNotAllowedTimestampMs = System.currentTimeMillis();
                                Log.d(TAG, "Key status OutputNotAllowed, starting timeout");
                                return STATE_OPENED;
                            } else {
                                if (System.currentTimeMillis() - outputNotAllowedTimestampMs > PlayerSDK.HDCP_EXCEPTION_TIMEOUT_MS) {
                                    Log.w(TAG, "Key status OutputNotAllowed not changed within " + PlayerSDK.HDCP_EXCEPTION_TIMEOUT_MS + " ms");
                                    outputNotAllowedTimestampMs = 0;
                                } else {
                                    return STATE_OPENED;
                                }
                            }
                        }
                        return 7;
                    case NotFound:
                        return 5;
                    case Waiting:
                        return STATE_OPENED;
                    case Usable:
                        if (outputNotAllowedTimestampMs != 0) {
                            // outputNotAllowedTimestamp was set an cleared within timeout
                            String hdcpLevel = getHdcpLevel();
                            if (hdcpLevel != null && !hdcpLevel.toUpperCase().contains("HDCP") && (System.currentTimeMillis() - outputNotAllowedTimestampMs) <= PlayerSDK.HDCP_EXCEPTION_TIMEOUT_MS) {
                                // this key is not usable due to HDCP level
                                return STATE_OPENED;
                            }
                            outputNotAllowedTimestampMs = 0;
                            playerController.updateHdcpLevel(hdcpLevel);
                        }
                        return STATE_OPENED_WITH_KEYS;
                    case Invalid:
                        return 6;
                    // Other statuses, such as Unknown, report the plain session state.
                    default:
                        return sessionState;
                }

            }
        }

        @Override
        public DrmSessionException getError() {
            return BranovexDrmSessionManager.this.getError();
        }

        @Override
        public FrameworkMediaCrypto getMediaCrypto() {
            return mediaCrypto;
        }

        /**
         * True when no reference is held, which is separate from the state being STATE_RELEASED.
         */
        public boolean released() {
            return refCount == 0;
        }

        /**
         * Each acquire also raises the manager's openCount, and each release lowers it, so the
         * manager count covers all wrappers together.
         */
        @Override
        public synchronized void acquire() {
            refCount++;
            acquireSession(this);
            Log.d(TAG, "Session acquired, ref count is " + refCount);
        }

        /**
         * Releases beyond the acquired count are ignored and leave openCount unchanged.
         */
        @Override
        public synchronized void release() {
            if (refCount > 0) {
                refCount--;
                releaseSession(this);
            } else {
                Log.i(TAG, "Releasing session " + DrmUtils.bytesToString(drmData.sessionId) + " with ref count 0. Ignoring.");
            }
        }

        /**
         * Shorter of the license and playback durations remaining in seconds, or C.TIME_UNSET
         * before the session is opened.
         */
        public long getRemainingDurationSec() {
            if (drmData.sessionId != null) {
                return BranovexDrmSessionManager.this.getRemainingDurationSec(drmData.sessionId);
            }
            return C.TIME_UNSET;
        }
    }

    /**
     * Receives MediaDrm events. Key expiry goes straight to the wrappers of the affected session;
     * other events are forwarded by event code to MediaDrmHandler on the playback looper. Events
     * arriving before the first getSession or after the playback thread ended are only logged.
     */
    public class MediaDrmEventListener implements ExoMediaDrm.OnEventListener {
        private MediaDrmEventListener() {
        }

        @Override
        public void onEvent(ExoMediaDrm mediaDrm, byte[] sessionId, int event, int extra,
                            byte[] data) {
            if (event == MediaDrm.EVENT_KEY_EXPIRED) {
                for (DrmSessionWrapper drmSessionWrapper : sessions.values()) {
                    if (Arrays.equals(sessionId, drmSessionWrapper.drmData.sessionId)) {
                        drmSessionWrapper.onKeyExpired();
                    }
                }
            } else {
                // send message to own thread
                if (playbackLooper == null
                        || mediaDrmHandler == null
                        || !playbackLooper.getThread().isAlive()) {
                    // unable to process event
                    if (event == MediaDrm.EVENT_PROVISION_REQUIRED) {
                        Log.i(TAG, "Ignoring EVENT_PROVISION_REQUIRED event in MediaDrmEventListener");
                    } else {
                        Log.w(TAG, "Unexpected event in MediaDrmEventListener: " + event);
                    }
                } else {
                    // The event code becomes the message what, which MediaDrmHandler matches
                    // against the ExoMediaDrm event constants.
                    mediaDrmHandler.sendEmptyMessage(event);
                }
            }
        }
    }

    /**
     * Forwards key status changes to KeyMetadataStore under the manager lock, the same lock
     * getSession and onKeyResponse hold while they update it; only registered when
     * CDM_KEY_STATUS_ENABLED is true.
     */
    public class MediaDrmKeyStatusListener implements ExoMediaDrm.OnKeyStatusChangeListener {
        private MediaDrmKeyStatusListener() {
        }

        @Override
        public void onKeyStatusChange(ExoMediaDrm mediaDrm, byte[] sessionId,
                                      List<ExoMediaDrm.KeyStatus> keyStatusList, boolean hasNewUsableKey) {
            synchronized (BranovexDrmSessionManager.this) {
                keyMetadataStore.onKeyResponseWithKeyInfo(sessionId, keyStatusList);
            }
        }
    }

    /**
     * Runs provisioning outcomes, provisioning retries and key responses on the playback looper;
     * closeInternal removes its pending messages.
     */
    public class PostResponseHandler extends Handler {

        public PostResponseHandler(Looper playbackLooper) {
            super(playbackLooper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PROVISION_RETRY:
                    postProvisionRequest();
                    break;
                case MSG_PROVISION:
                    onProvisionResponse(msg.obj);
                    break;
                case MSG_KEYS:
                    onKeyResponse((RequestWrapper) msg.obj);
                    break;
            }
        }

    }

    /**
     * Per-session data shared by a wrapper and the handlers: scheme data, MediaDrm session ID,
     * state, secondary flag and the key IDs the server returned. state starts at 2 and changes
     * through DrmSessionWrapper.setState, and prefetching is cleared by onKeyResponse with
     * getAndSet.
     */
    public class DrmData {

        public final List<DrmInitData.SchemeData> schemeDatas;
        public final AtomicBoolean prefetching;
        /**
         * Key IDs the callback reported for the last key request, set on the request thread; null
         * when the callback does not report them.
         */
        public @Nullable
                List supportedKids;
        public byte[] sessionId;
        public boolean isSecondary;
        public int state;
        public final int trackType;
        public final String trackId;

        public DrmData(List<DrmInitData.SchemeData> schemeDatas, boolean preload, int type, String id) {
            this.schemeDatas = schemeDatas;
            this.state = 2;
            this.prefetching = new AtomicBoolean(preload);
            this.trackType = type;
            this.trackId = id;
        }

        /**
         * True if the key ID is in the last response's list or declared by any of the session's
         * scheme data; null never matches.
         */
        public boolean supports(@Nullable UUID keyUuid) {
            if (keyUuid == null) {
                return false;
            }

            if (supportedKids != null) {
                // Key IDs reported for the last license response
                for (UUID schemeUdd : (List<UUID>)supportedKids) {
                    if (keyUuid.equals(schemeUdd)) {
                        return true;
                    }
                }
            }

            // Key IDs declared in the scheme data
            for (DrmInitData.SchemeData dataSchemeData : schemeDatas) {
                if (DrmUtils.getKeyIds(dataSchemeData) != null) {
                    for (UUID schemeUdd : DrmUtils.getKeyIds(dataSchemeData)) {
                        if (keyUuid.equals(schemeUdd)) {
                            return true;
                        }
                    }
                }
            }

            return false;
        }

        /**
         * Uses the scheme data for this manager's UUID from the init data; without one the result
         * is false.
         */
        public boolean supports(@NonNull final DrmInitData drmInitData) {
            return supports(DrmUtils.getSchemeData(drmInitData, uuid));
        }


        /**
         * Extracts the key ID of the incoming scheme data for WIDEVINE_UUID or PLAYREADY_UUID
         * managers and checks it with supports(UUID). The loop only requires one existing entry
         * while a key list or declared key IDs exist; with none, with null input, or for other
         * schemes the result is false.
         */
        public boolean supports(@Nullable final DrmInitData.SchemeData schemeData) {
            UUID schemeKeyId = null;
            for (DrmInitData.SchemeData existingSchemeData : schemeDatas) {
                if (schemeData != null
                        && (supportedKids != null
                            || DrmUtils.getKeyIds(existingSchemeData) != null)) {
                    if (uuid.equals(SdkConsts.WIDEVINE_UUID)) {
                        byte[] data = DrmUtils.extractPsshData(SdkConsts.WIDEVINE_UUID, schemeData.data);
                        if (data != null) {
                            schemeKeyId = DrmUtils.getKIDFromWidevineHeader(data);
                        }
                    } else if (uuid.equals(SdkConsts.PLAYREADY_UUID)) {
                        byte[] data = DrmUtils.extractPsshData(SdkConsts.PLAYREADY_UUID, schemeData.data);
                        if (data != null) {
                            schemeKeyId = DrmUtils.getKIDFromPlayreadySchemeData(data);
                        }
                    }
                    if (supports(schemeKeyId)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Handles forwarded MediaDrm events on the playback looper: provisioning events start
     * provisioning, key expiry records KeysExpiredException, and key-required events re-request
     * keys for all sessions.
     */
    public class MediaDrmHandler extends Handler {

        public MediaDrmHandler(Looper playbackLooper) {
            super(playbackLooper);
        }

        @Override
        public void handleMessage(Message msg) {

            // With openCount at zero no session is referenced, so every event is dropped.
            if (openCount == 0) {
                // ignore
                return;
            }

            switch (msg.what) {
                case ExoMediaDrm.EVENT_PROVISION_REQUIRED:
                    postProvisionRequest();
                    break;
                case ExoMediaDrm.EVENT_KEY_EXPIRED:
                    onError(new KeysExpiredException());
                    break;
                case ExoMediaDrm.EVENT_KEY_REQUIRED:
                    // For WISEPLAY_UUID, a RenewAllowed status of exactly False stops the request;
                    // queryKeyStatus needs the manager sessionId to be open.
                    if (SdkConsts.WISEPLAY_UUID.equals(uuid)) {
                        // Do not request new keys if renewal is not allowed
                        Map status = queryKeyStatus();
                        if ("False".equals(status.get("RenewAllowed"))) {
                            return;
                        }
                    }
                    postKeyRequest();
                    break;
            }
        }
    }

    /**
     * Executes key requests on the request thread. A failure is reported to listeners with the
     * attempt count and, when the retry rules match and the counter gives a delay, the same
     * request is posted again to this handler. The final result, bytes or exception, goes to
     * PostResponseHandler with the callback's key list unless the playback thread has ended.
     */
    public class PostKeyRequestHandler extends Handler {

        public PostKeyRequestHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (callback == null) {
                return;
            }

            RequestWrapper request = (RequestWrapper) msg.obj;
            Object result;
            try {
                switch (msg.what) {
                    case MSG_KEYS:
                        result = callback.executeKeyRequest(uuid, request.keyRequest);
                        // Resetting after a success gives the next request the full retry budget.
                        retryCounter.reset();
                        break;
                    default:
                        throw new RuntimeException();
                }
            } catch (Exception e) {
                // The load error is reported for every failed attempt, whether or not it is
                // retried.
                playerController.getPlayerListeners().fireLicenseLoadError(retryCounter.getCurrentAttempt(), retryCounter.maxAttempts, DownloadException.create(e));
                if (attemptRetry(e)) {
                    long delayMs = retryCounter.attempt();
                    if (delayMs != -1) {
                        Log.d(TAG, "Next attempt in " + delayMs + " ms");
                        // Send the request again.
                        sendMessageDelayed(obtainMessage(MSG_KEYS, request), delayMs);
                        return;
                    }
                }
                result = e;
            }

            // If the playback thread has ended, the result is dropped.
            if (playbackLooper.getThread().isAlive()) {
                request.responseData = result;

                if(callback instanceof ExtendedMediaDrmCallback) {
                    // Read on this thread right after the request, before the handler can run
                    // another request and replace the list.
                    request.drmSessionWrapper.drmData.supportedKids = ((ExtendedMediaDrmCallback) callback).getSupportedKeyIdsForLastRequest();
                }
                postResponseHandler.obtainMessage(msg.what, request).sendToTarget();
            }
        }

        /**
         * Retries when a DrmTodayException's error code is listed in the retry configuration or
         * the exception matches its exception rules.
         */
        public final boolean attemptRetry(Exception e) {
            DrmTodayException authorizationException = Validate.instanceOf(e, DrmTodayException.class);
            if (authorizationException != null && retryConfiguration.retryCode(authorizationException.getErrorCode())) {
                Log.d(TAG, "Retry matched by error code");
                return true;
            }
            if (retryConfiguration.retryException(e)) {
                Log.d(TAG, "Retry matched by Exception");
                return true;
            }
            return false;
        }

    }

    /**
     * A session that only reports a fixed error: STATE_ERROR for every key, no media crypto, no
     * reference counting and no crypto error handling. getSession and maybeAddSession return it
     * without storing it.
     */
    public final class ErrorStateDrmSessionWrapper extends BranovexDrmSession {
        public final DrmSessionException error;

        public ErrorStateDrmSessionWrapper(Exception e) {
            error = new DrmSessionException(e);
        }

        @Override
        public int getState() {
            return DrmSession.STATE_ERROR;
        }

        @Override
        public int getState(byte[] keyId) {
            return getState();
        }

        @Override
        public @Nullable DrmSessionException getError() {
            return error;
        }

        @Override
        public @Nullable FrameworkMediaCrypto getMediaCrypto() {
            return null;
        }

        @Override
        public void acquire() {
            /* do nothing */
        }

        @Override
        public void release() {
            /* do nothing */
        }

        @Override
        public boolean canHandleCryptoException(MediaCodec.CryptoException e, byte[] keyId) {
            return false;
        }
    }

    /**
     * Renews its license before it runs out by opening a pending session and swapping it in.
     * getState(byte[]) starts renewal once the time since keys arrived reaches the remaining
     * duration minus renewalThresholdMs: with 600000 ms remaining and a 60000 ms threshold,
     * renewal starts after 540000 ms. When the pending session gets keys it becomes the secondary
     * session, whose media crypto getMediaCrypto then returns.
     */
    public class RenewableDrmSession extends DrmSessionWrapper {

        /**
         * pendingSession is a renewal in progress and secondarySession the last renewed one; both
         * are opened by openInternal but not put in the manager's sessions map.
         */
        public @Nullable DrmSessionWrapper pendingSession;
        public @Nullable DrmSessionWrapper secondarySession;

        /**
         * Remaining duration and elapsedRealtime captured when the latest keys arrived;
         * C.TIME_UNSET until then, which keeps renewal from starting.
         */
        public long initialRemainingDurationMs = C.TIME_UNSET;
        public long initialSystemTimeMs = C.TIME_UNSET;

        public RenewableDrmSession(DrmData drmData, @Nullable UUID[] defaultKeyIds) {
            super(drmData, defaultKeyIds, false);
        }

        /**
         * Promotes a pending session once it holds keys: the previous secondary is closed
         * synchronously, the pending one becomes secondary, and fireOnRenewed checks that it has
         * media crypto, recording the error otherwise.
         */
        public final void maybeRotateSessions() {
            DrmSessionWrapper pendingSession = this.pendingSession;
            if (pendingSession != null && pendingSession.drmData.state == DrmSession.STATE_OPENED_WITH_KEYS) {
                // Swap
                if (secondarySession != null) {
                    keyMetadataStore.onSessionClosed(secondarySession.drmData.sessionId);
                    closeDrmSession(secondarySession.drmData.sessionId, true);
                    secondarySession = null;
                }
                secondarySession = pendingSession;
                this.pendingSession = null;

                Log.d(TAG, "Renewed secondary is changed to " + DrmUtils.bytesToString(secondarySession.getMediaCrypto().sessionId));

                try {
                    fireOnRenewed();
                } catch (DrmSessionException e) {
                    BranovexDrmSessionManager.this.onError(e);
                }
            }
        }

        /**
         * Every state change of this session also runs the renewal bookkeeping.
         */
        @Override
        public synchronized void setState(int state) {
            super.setState(state);
            handleStateChanged(state);
        }

        /**
         * Expiry events for this session are only logged, and no KeysExpiredException is recorded.
         */
        @Override
        public synchronized void onKeyExpired() {
            Log.d(TAG, "Ignoring EVENT_KEY_EXPIRED sessionId = "  + DrmUtils.bytesToString(drmData.sessionId));
        }

        @Override
        public @Nullable FrameworkMediaCrypto getMediaCrypto() {
            if (secondarySession != null) {
                return secondarySession.getMediaCrypto();
            }
            return super.getMediaCrypto();
        }

        @Override
        public synchronized int getState() {
            return getStateInternal();
        }

        /**
         * Asking for a key's state is what starts renewal; getState without a key ID does not.
         */
        @Override
        public synchronized int getState(byte[] keyId) {
            maybeStartSessionRenewal();
            return getStateInternal();
        }

        /**
         * On STATE_OPENED_WITH_KEYS, from this session or through the listener from its pending
         * one, restarts the renewal clock with the pending session's remaining duration if one
         * exists, else this session's, then tries to rotate.
         */
        public final void handleStateChanged(int state) {
            if (state == DrmSession.STATE_OPENED_WITH_KEYS) {
                long remRemainingDurationS = pendingSession == null ? getRemainingDurationSec() : pendingSession.getRemainingDurationSec();
                initialRemainingDurationMs = remRemainingDurationS != C.TIME_UNSET ? TimeUtils.s2ms(remRemainingDurationS) : C.TIME_UNSET;
                initialSystemTimeMs = SystemClock.elapsedRealtime();
                Log.d(TAG, "Setup initial remaining duration of session with id "
                        + DrmUtils.bytesToString(pendingSession != null ? pendingSession.drmData.sessionId : drmData.sessionId) + " to : " + initialRemainingDurationMs + " ms");
                // Try to rotate here too, in case session has already become available
                maybeRotateSessions();
            }
        }

        /**
         * Reports the pending session's state once the old license is within 5 ms of its end, else
         * the secondary's, else its own; with 600000 ms initially remaining, the pending state
         * shows from 599995 ms elapsed.
         */
        public final int getStateInternal() {
            DrmSessionWrapper pendingSession = this.pendingSession;
            if (pendingSession != null) {
                long sessionDuration = SystemClock.elapsedRealtime() - initialSystemTimeMs;
                if (sessionDuration >= initialRemainingDurationMs - 5) {
                    // it is time to use pending session
                    return pendingSession.getState();
                }
            }
            if (secondarySession != null) {
                return secondarySession.getState();
            }
            return super.getState();
        }

        public final void maybeUpdateDrmConfiguration() {
            playerController.getConfigurationProvider();
        }

        /**
         * Starts at most one renewal at a time. The pending session reuses this session's scheme
         * data, track and default key IDs, fetches keys from the network, and is opened without
         * provisioning; since a primary exists, openInternal opens it as a secondary when
         * rotation, prefetching or renewal allows.
         */
        public final void maybeStartSessionRenewal() {
            // Start renewing if threshold is configured and we are allowed to renew
            if (pendingSession != null) {
                // Renewal is already in progress
                return;
            }

            if (initialRemainingDurationMs != C.TIME_UNSET
                    && (SystemClock.elapsedRealtime() - initialSystemTimeMs >= initialRemainingDurationMs - drmConfiguration.renewalThresholdMs)) {

                DrmSessionStateListener listener = new DrmSessionStateListener() {
                    @Override
                    public void onStateChanged(int state) {
                        handleStateChanged(state);
                    }
                };

                Log.d(TAG, "Start session renewal");
                // The new DrmData starts in state 2 with prefetching off, so if it opens as
                // secondary, its key response also moves the manager sessionId to it.
                pendingSession = new DrmSessionWrapper(new DrmData(drmData.schemeDatas, false, drmData.trackType, drmData.trackId), defaultKeyIds, listener, false);
                pendingSession.disableRestoringOfflineKey = true;
                pendingSession.disableSchemeDataSupport = true;

                maybeUpdateDrmConfiguration();

                // Open a new secondary session but we will have to get keys in postKeyRequest(s)
                openInternal(false, pendingSession);
            }
        }
    }

    /**
     * Combines LicenseDurationRemaining and PlaybackDurationRemaining from the session's key
     * status, in seconds: the smaller when both parse, otherwise whichever one parses, else
     * C.TIME_UNSET. For example 3600 and 1200 give 1200, and an offline license with 0 left and
     * PlayAllowed true counts as Long.MAX_VALUE, so the playback value decides.
     */
    public final long getRemainingDurationSec(@NonNull byte[] sessionId) {
        Map keyStatus = mediaDrm.queryKeyStatus(sessionId);
        long licenseDurationRemainingS = C.TIME_UNSET;
        String licenseDurationRemainingString = (String) keyStatus.get("LicenseDurationRemaining");
        if (licenseDurationRemainingString != null) {
            // Yes, we can expose timing info for this license
            try {
                licenseDurationRemainingS = Long.parseLong(licenseDurationRemainingString);
            }catch (NumberFormatException e) {
                Log.w(TAG, "Could not parse LicenseDurationRemaining, " + e);
            }
        }
        licenseDurationRemainingS = maybeUpdateLicenseDurationRemaining(licenseDurationRemainingS, keyStatus);
        long durationRemainingS = C.TIME_UNSET;
        String playbackDurationRemainingString = (String) keyStatus.get("PlaybackDurationRemaining");
        if (playbackDurationRemainingString != null) {
            // Yes, we can expose timing info for this license
            try {
                durationRemainingS = Long.parseLong(playbackDurationRemainingString);
            }catch (NumberFormatException e) {
                Log.w(TAG, "Could not parse PlaybackDurationRemaining, " + e);
            }
        }
        if (licenseDurationRemainingS != C.TIME_UNSET && durationRemainingS != C.TIME_UNSET) {
            durationRemainingS = Math.min(licenseDurationRemainingS, durationRemainingS);
        }else if (licenseDurationRemainingS != C.TIME_UNSET){
            durationRemainingS = licenseDurationRemainingS;
        }
        return durationRemainingS;
    }

    /**
     * Declared to return RuntimeException so callers can write throw sneakyThrow(t); it never
     * returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Message codes shared by PostKeyRequestHandler and PostResponseHandler; MSG_KEYS is the what
     * on both handlers.
     */
    private static final int MSG_PROVISION = 0;
    private static final int MSG_PROVISION_RETRY = 2;
    private static final int MSG_KEYS = 1;

}
