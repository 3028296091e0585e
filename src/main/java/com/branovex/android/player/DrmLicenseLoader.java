/*
 * Fetches an offline DRM license for a content URL without playing it. Builder validates the DRM
 * configuration, guesses the content type if none is given and picks the first PlayerPlugin that
 * supports it. The loader then starts its own HandlerThread. load prepares renderer containers on
 * the caller's thread and posts a message, so fetchLicense runs on the background thread. There it
 * obtains DRM init data through the plugin, asks the PlayerController to fetch licenses and
 * reports to the Callback. Whatever the outcome, the controller is destroyed and the thread quits,
 * so each loader serves one operation.
 */
package com.branovex.android.player;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.branovex.android.PlayerSDK;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.drm.DrmInitDataContainer;
import com.branovex.android.network.DataSourceFactory;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.logutils.Log;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.upstream.InternalSourceSelector;

import java.util.List;

/**
 * Let you pre-fetch a DRM license for offline usage.
 */
public class DrmLicenseLoader {
    public final PlayerPlugin playerPlugin;
    public final PlayerController playerController;
    public final String contentUrl;
    public final boolean mergeVideoTracks;
    public final DrmConfiguration drmConfiguration;
    public final Callback callback;

    public final InternalSourceSelector.Factory sourceSelectorFactory;
    public final Handler licenseLoaderHandler;
    /**
     * Started in the constructor and stopped by MSG_CLOSE; after that, posted messages are no
     * longer handled.
     */
    public HandlerThread licenseLoaderThread;

    private DrmLicenseLoader(PlayerPlugin playerPlugin, PlayerController playerController, String contentUrl, boolean mergeVideoTracks, DrmConfiguration drmConfiguration, Callback callback, ManifestModifier manifestModifier, InternalSourceSelector.Factory sourceSelectorFactory) {
        this.playerPlugin = playerPlugin;
        this.playerController = playerController;
        this.contentUrl = contentUrl;
        this.mergeVideoTracks = mergeVideoTracks;
        this.drmConfiguration = drmConfiguration;
        this.callback = callback;
        licenseLoaderThread = new HandlerThread("license-loader");
        licenseLoaderThread.start();
        // The handler is bound to the background looper, so work triggered by messages runs off
        // the caller's thread.
        licenseLoaderHandler = new Handler(licenseLoaderThread.getLooper(), new HandlerCallback());

        // A null factory falls back to the SDK-wide default selector factory.
        if (sourceSelectorFactory != null) {
            this.sourceSelectorFactory = sourceSelectorFactory;
        } else {
            this.sourceSelectorFactory = PlayerSDK.DEFAULT_INTERNAL_SOURCE_SELECTOR_FACTORY;
        }

        // Any player error is forwarded to the callback and also queues the thread shutdown.
        playerController.addPlayerListener(new AbstractPlayerListener() {
            @Override
            public void onError(BranovexPlayerException e) {
                callback.onError(e);
                DrmLicenseLoader.this.close();
            }
        });
    }

    /**
     * Fetches the license.
     */
    public void load() {
        // A missing URL is rejected before any work is queued.
        if (contentUrl == null) {
            throw new NullPointerException("No URL to content specified");
        }
        // A failure to create renderer containers is only logged; the load message is still posted
        // and fetchLicense runs anyway.
        try {
            playerPlugin.createRendererContainers(playerController, drmConfiguration);
        } catch (BranovexPlayerException e) {
            Log.e("DrmLicenseLoader", "Error while creating renderers: " + e.getMessage());
        }
        licenseLoaderHandler.obtainMessage(MSG_LOAD).sendToTarget();
    }

    /**
     * Cleanup and destroy any background threads.
     */
    public final void close() {
        // Posted rather than run directly, so any message queued earlier is handled before the
        // thread quits.
        licenseLoaderHandler.obtainMessage(MSG_CLOSE).sendToTarget();
    }


    public final void fetchLicense() {
        try {
            // The plugin may return no provider; then both init data values stay null and
            // fetchLicenses is called with nulls.
            PlayerPlugin.DrmInitDataProvider drmInitDataProvider = playerPlugin.createDrmInitDataProvider(null);
            DrmInitData videoInitData = null;
            DrmInitData audioInitData = null;
            if (drmInitDataProvider != null) {
                DrmInitDataContainer drmInitDataContainer = drmInitDataProvider.loadDrmInitData(contentUrl, mergeVideoTracks, playerController.getDataSourceFactory(), sourceSelectorFactory);
                videoInitData = drmInitDataContainer.videoDrmInitData;
                audioInitData = drmInitDataContainer.audioDrmInitData;
            }
            playerController.fetchLicenses(videoInitData, audioInitData);
            callback.onLicenseLoaded();
        } catch (BranovexPlayerException e) {
            callback.onError(e);
        } catch (Exception e) {
            // Other exceptions are wrapped, so the callback only ever receives
            // BranovexPlayerException.
            callback.onError(new BranovexPlayerException(2, 19, "Error while fetching license", e));
        } finally {
            // Runs on success and on failure alike, so after one fetch this loader's controller is
            // destroyed and its thread shutdown is queued.
            playerController.destroy();
            close();
        }
    }

    /**
     * Same cleanup pattern as fetchLicense: it reports onLicenseRemoved on success and wraps any
     * failure as a BranovexPlayerException.
     */
    public final void deleteLicense() {
        try {
            playerController.removeLicense();
            callback.onLicenseRemoved();
        } catch (Exception e) {
            callback.onError(new BranovexPlayerException(2, 19, "Error while removing license", e));
        } finally {
            playerController.destroy();
            close();
        }
    }

    /**
     * Returns the first plugin from PlayerSDK.getPlayerPlugins that supports the content type with
     * this DRM configuration, or null when none does.
     */
    public static PlayerPlugin findPlayerPlugin(int contentType, DrmConfiguration drmConfiguration) {
        for (PlayerPlugin p : (List<PlayerPlugin>) PlayerSDK.getPlayerPlugins()) {
            if (p.isFormatSupported(contentType, drmConfiguration)) {
                return p;
            }
        }
        return null;
    }

    /**
     * Callback for the {@link DrmLicenseLoader}
     */
    public interface Callback {
        void onLicenseLoaded();

        void onLicenseRemoved();

        void onError(BranovexPlayerException exception);
    }

    /**
     * Message codes that HandlerCallback handles on the loader thread.
     */
    private final static int MSG_CLOSE = 0;
    private final static int MSG_LOAD = 1;
    private final static int MSG_DELETE = 2;

    public class HandlerCallback implements Handler.Callback {
        private HandlerCallback() {}

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CLOSE:
                    licenseLoaderThread.quit();
                    break;
                case MSG_LOAD:
                    fetchLicense();
                    break;
                case MSG_DELETE:
                    deleteLicense();
                    break;
                default:
                    // Unknown codes return false, so the Handler falls back to its own
                    // handleMessage.
                    return false;
            }
            return true;
        }
    }

    public static class Builder {
        public final String contentUrl;
        public int contentType;
        public boolean mergeVideoTracks;
        public final DrmConfiguration drmConfiguration;
        public final Callback callback;
        public final PlayerController playerController;
        public InternalSourceSelector.Factory sourceSelectorFactory;

        /**
         * The PlayerController is created here so that dataSourceFactory can configure it before
         * get; a contentType of -1 means "not set".
         */
        public Builder(Context context, String contentUrl, DrmConfiguration drmConfiguration, Callback callback) {
            this.contentUrl = contentUrl;
            this.drmConfiguration = drmConfiguration;
            this.callback = callback;
            this.contentType = -1;
            this.mergeVideoTracks = PlayerSDK.MERGE_VIDEO_TRACKS;

            this.playerController = new PlayerController(context);
        }

        public Builder contentType(int contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder mergeVideoTracks(boolean mergeVideoTracks) {
            this.mergeVideoTracks = mergeVideoTracks;
            return this;
        }

        public Builder dataSourceFactory(DataSourceFactory dataSourceFactory) {
            playerController.setDataSourceFactory(dataSourceFactory);
            return this;
        }

        /**
         * Validates the configuration, resolves the content type and plugin, and constructs the
         * loader, which starts its background thread at once.
         */
        public DrmLicenseLoader get() {
            if (drmConfiguration == null) {
                throw new NullPointerException("No DRM configuration specified");
            }
            if (drmConfiguration.offlineId == null) {
                throw new IllegalArgumentException("No offline ID specified in DRM configuration");
            }
            if (contentType == -1) {
                // Only reached when contentType was never set, so the format is guessed from the
                // URL.
                contentType = PlayerConfig.guessFormat(contentUrl);
            }

            PlayerPlugin playerPlugin = findPlayerPlugin(contentType, drmConfiguration);
            if (playerPlugin == null) {
                // Thrown before any loader or thread exists, but the builder's PlayerController
                // has already been created.
                throw new IllegalArgumentException("No plugin found for " + " DRM configuration = " + drmConfiguration + ", URL content = " + contentUrl + ", content type = " + contentType);
            }
            return new DrmLicenseLoader(playerPlugin, playerController, contentUrl, mergeVideoTracks, drmConfiguration, callback, null, sourceSelectorFactory);
        }
    }
}
