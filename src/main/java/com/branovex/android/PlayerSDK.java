package com.branovex.android;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.branovex.LicenseLoader;
import com.branovex.SimpleLicenseLoader;
import com.branovex.analytics.Crashlog;
import com.branovex.android.downloader.Downloadable;
import com.branovex.android.drm.Drm;
import com.branovex.android.drm.DrmUtils;
import com.branovex.android.drm.KeyStore;
import com.branovex.android.drm.SharedPreferencesKeyStore;
import com.branovex.android.network.ConnectivityCheck;
import com.branovex.android.network.DefaultHttpDataSourceBuilder;
import com.branovex.android.network.GoogleDNSConnectivityCheck;
import com.branovex.android.network.HttpDataSourceBuilder;
import com.branovex.android.network.NetworkConfiguration;
import com.branovex.android.network.UserAgent;
import com.branovex.android.player.CLLibraryLoader;
import com.branovex.android.player.DefaultPlayerPlugin;
import com.branovex.android.player.DefaultTrackTypeProvider;
import com.branovex.android.player.PlayerControllerPlugin;
import com.branovex.android.player.PlayerPlugin;
import com.branovex.android.player.PlayerViewPlugin;
import com.branovex.android.player.TrackRendererPlugin;
import com.branovex.android.player.TrackTypeProvider;
import com.branovex.android.player.VideoFilterConfiguration;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.android.subtitles.SubtitlesPreviewBuilder;
import com.branovex.logutils.Log;
import com.google.android.exoplayer2.upstream.InternalSourceSelector;
import com.google.android.exoplayer2.upstream.SequentialSourceSelector;
import com.google.android.exoplayer2.util.Util;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * This class is the entry point for the SDK and for developers who want to use the branoVex Player SDK.
 * <p>
 * Initialization:</br>
 * Before the SDK can be used it has to be <i>initialized</i>.</br>
 * The initialization performs following steps:
 * <p>
 * 1. Load the native libraries and validate the license</br>
 * 2. Scan for all supported DRM Schemes</br>
 * 3. Initialize the registered plugins</br>
 * </p>
 *
 * <p>
 * To initialize the SDK call either {@link #init(Context, String)} or {@link #init(Context, LicenseLoader)}
 * depending on how you've been provided with the licence and custom data for your use case.
 * </p>
 */
public final class PlayerSDK {
    /**
     * Sets whether secure surface view is disabled or not.
     */
    public static boolean SECURE_SURFACE_VIEW_DISABLED = false;

    /**
     * Sets whether or not to try to force Widevine L3.
     */
    public static boolean FORCE_WIDEVINE_L3 = false;

    /**
     * Force the Renderers to use the unsecured decoders.
     * Only relevant when using widevine since there only L1 uses the secure decoder.
     */
    public static boolean FORCE_UNSECURED_DECODER = false;

    /**
     * The default key store, created during init.
     */
    public static KeyStore DEFAULT_KEY_STORE = null;

    public static java.security.KeyStore SSL_KEY_STORE = null;
    /**
     * Holds the static application context.
     */
    public static Context ctx = null;
    /**
     * The license loader that was set to initialize the SDK.
     */
    public static LicenseLoader licenseLoader = null;
    /**
     * The collection of registered track renderer plugins.
     */
    public static final List trackRendererPlugins = new ArrayList<>();
    /**
     * The collection of registered player plugins.
     */
    public static final List playerPlugins = new ArrayList<>();
    /**
     * The collection of registered downloadable plugins.
     */
    public static final List downloadablePlugins = new ArrayList<>();
    public static final List playerViewPlugins = new ArrayList<>();
    /**
     * The collection of registered player controller plugins.
     */
    public static final List playerControllerPlugins = new ArrayList<>();
    /**
     * The map of registered plugins.
     */
    public static final Map pluginRegistry = new HashMap<>();
    public static final Map drmComponentRegistry = new HashMap<>();
    /**
     * The error if any that occurred during initialization.
     */
    public static Throwable initializerError = null;
    /**
     * True when the initializer was called and the initialization process should be started.
     */
    public static boolean initializerCreated = false;
    /**
     * Set on successful initialization of the SDK. If this is true this means
     * <ul>
     * <li>The player is registered successfully from a licensing perspective
     * (but the DRM plug-in might not be).</li>
     * </ul>
     */
    public static boolean initialized = false;
    /**
     * The lock we use while initializing the SDK.
     */
    public static final Semaphore initializerLock = new Semaphore(1, true);
    /**
     * The initializer thread.
     */
    public static class InitializerThread extends Thread {
        /**
         * Private, so only init can start the initializer.
         */
        private InitializerThread() {}

        @Override
        public void run() {
            try {
                CLLibraryLoader.load();
                if (CLLibraryLoader.ENABLED) {
                    com.branovex.sdk.hooktools.HookTools.check(new HookCallback());
                }
                // The license is validated only when the native libraries are enabled. A rejected
                // license is reported as the outer initialization error wrapping the license
                // error.
                if (CLLibraryLoader.ENABLED && !PlayerSDK.validateLicense()) {
                    throw new BranovexPlayerException(2, 8, "Error while initializing the Player SDK", new BranovexPlayerException(2, 23, "Invalid license!", null));
                }
                // The DRM scan runs on its own thread and is not awaited. Initialization can
                // complete before the supported DRM schemes are known.
                SupportedDRMChecker.check();
                // On success the permit is not released here. postLicenseLoading, run on the main
                // thread, releases it. Handler.post returns false when the main looper is exiting,
                // so the runnable will never run and this thread must release the permit itself.
                if (!uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        postLicenseLoading();
                    }
                })) {
                    onInitError(new BranovexPlayerException(2, 8, "Error while initializing the Player SDK",
                            new IllegalStateException("Failed post license loading")));
                    initializerLock.release();
                }
            } catch (Throwable e) {
                // Any failure on this thread, including native library loading and license
                // validation, ends here. The permit is released so waiters wake up and throw the
                // stored error.
                onInitError(e);
                initializerLock.release();
            }
        }
    }

    /**
     * Helper class to check for supported DRMs in a background thread.
     */
    public static class SupportedDRMChecker extends Thread {
        /**
         * A named thread so the DRM scan can be identified in thread dumps.
         */
        private SupportedDRMChecker() {
            super("DRMCheckerThread");
        }

        public static void check() {
            SupportedDRMChecker checker = new SupportedDRMChecker();
            checker.start();
        }

        @Override
        public void run() {
            DrmUtils.getSupportedDRM();
        }
    }

    public static final class HookCallback implements com.branovex.sdk.hooktools.HookTools.Callback {

        private HookCallback() {}

        @Override
        public void onSystemStatus(boolean hooked) {
            // The reported status is currently not acted upon
        }
    }

    /**
     * List of hardware blacklisted for using the dummy surface functionality.
     *
     * @see #DUMMY_SURFACE_MODE
     */
    public static final Device[] DUMMY_SURFACE_BLACKLIST = {
            new Device("Sony", "BRAVIA", true)
    };

    public static class Device {
        public final String manufacturer;
        public final String model;
        public final boolean modelPrefixMatch;

        public Device(String manufacturer, String model) {
            this(manufacturer, model, false);
        }

        public Device(String manufacturer, String model, boolean modelPrefixMatch) {
            this.manufacturer = manufacturer;
            this.model = model;
            this.modelPrefixMatch = modelPrefixMatch;
        }

        /**
         * The match is not symmetric. Only the receiver's modelPrefixMatch is honoured, so a
         * blacklist entry must be the receiver, as in device.equals(currentDevice). Example: the
         * entry ("Sony", "BRAVIA", true) matches model "BRAVIA 4K", but the reverse call compares
         * exactly and does not match. Manufacturer comparison is exact and case-sensitive.
         */
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (o != null && this.getClass() == o.getClass()) {
                Device device = (Device) o;
                if (this.manufacturer != null) {
                    if (!this.manufacturer.equals(device.manufacturer)) {
                        return false;
                    }
                } else if (device.manufacturer != null) {
                    return false;
                }
                // Prefix matching applies only when both models are non-null. Otherwise it falls
                // back to an exact, null-aware comparison.
                if (this.modelPrefixMatch && device.model != null && this.model != null) {
                    return device.model.startsWith(this.model);
                } else {
                    return this.model != null ? this.model.equals(device.model) : device.model == null;
                }
            } else {
                return false;
            }
        }

        /**
         * The hash uses the full model, so a prefix-matching entry and a device it matches can
         * hash differently. Compare these with equals only, not as keys in hash-based collections.
         */
        public int hashCode() {
            int result = this.manufacturer != null ? this.manufacturer.hashCode() : 0;
            result = 31 * result + (this.model != null ? this.model.hashCode() : 0);
            return result;
        }

        public String toString() {
            return "Device{manufacturer='" + this.manufacturer + '\'' + ", model='" + this.model + '\'' + '}';
        }
    }

    private PlayerSDK() {

    }

    /**
     * <p>
     * Initializes the branoVex Android SDK. This is an <i>asynchronous</i> operation.
     * To wait for the completion of the initialization invoke {@link #waitForInitialization()} (which
     * has to be called not from the UI thread).
     * </p>
     * <p>
     * If you are not sure if the SDK was already initialized call {@link #waitForInitialization()} in
     * order to (immediately or after waiting)) make sure the SDK is ready!
     * </p>
     *
     * @param context The application context.
     */
    public static void init(Context context, String licenseFileContent) {
        init(context, new SimpleLicenseLoader(licenseFileContent));
    }

    /**
     * This version of {@link #init(Context, String)} directly accepts a {@link LicenseLoader}.
     * It can be used if the license is not loaded from a file, but maybe from a server or another resource
     * not available at the time the application "onCreate" method is called (hence no possibility to provide the
     * file content).
     *
     * @param context
     * @param licenseLoader
     */
    public static void init(Context context, LicenseLoader licenseLoader) {
        // A second call while initialized or initializing is ignored silently, including its
        // license loader. After onInitError clears ctx and initializerCreated, init can be called
        // again.
        if (PlayerSDK.ctx != null || initializerCreated) { // Already initialized or initializing at the moment
            return;
        }
        Context app;
        // Only the application context is kept, so this static field never holds on to an
        // Activity.
        ctx = app = context.getApplicationContext();
        PlayerSDK.licenseLoader = licenseLoader;

        initializerCreated = true;
        // Clears an error left by a previous failed attempt, so waitForInitialization does not
        // throw it again.
        initializerError = null;

        // Create key store
        if (DEFAULT_KEY_STORE == null) {
            // Created only if the caller did not set one before init. onInitError resets it to
            // null either way.
            DEFAULT_KEY_STORE = new SharedPreferencesKeyStore(app);
        }

        // As with the key store, a checker set before init is kept.
        if (CONNECTIVITY_CHECKER == null) {
            CONNECTIVITY_CHECKER = new GoogleDNSConnectivityCheck(context);
        }

        if (TRACK_TYPE_PROVIDER == null) {
            TRACK_TYPE_PROVIDER = new DefaultTrackTypeProvider();
        }

        try {
            // The single permit stays taken until initialization ends. It is released in
            // postLicenseLoading on success, or by whichever step fails. If an earlier attempt
            // still holds it, this call blocks the calling thread.
            initializerLock.acquire();
            new InitializerThread().start();
        } catch (Throwable e) {
            onInitError(e);
            initializerLock.release();
        }

    }

    /**
     * Waits until the initialization is done.
     * If initialization fails the initialization error is thrown.
     *
     * @throws Throwable
     */
    public static void waitForInitialization() throws Throwable {
        // Reports an earlier failure before the initializerCreated check, because onInitError
        // clears that flag.
        maybeThrowInitializerError();
        if (!initializerCreated) {
            throw new BranovexPlayerException(2, 8, "PlayerSDK is not initialized! Make sure you call PlayerSDK.init!", null);
        }

        // Fast path once postLicenseLoading has run. The semaphore is not touched.
        if (initialized) {
            return;
        }

        // Wait for 10s
        if (!initializerLock.tryAcquire(10000, TimeUnit.MILLISECONDS)) {
            Log.e("PlayerSDK", "Unable to initialize in time!");
            throw new BranovexPlayerException(2, 8, "Unable to initialize the player in time!", null);
        }
        initializerLock.release();
        // Checked again because the error may have been set while this thread was waiting.
        maybeThrowInitializerError();
    }

    /**
     * Gets the application context.
     *
     * @return Returns the application context that was passed to the initialization method.
     * @throws RuntimeException if not initialized.
     */
    public static Context getContext() {
        if (ctx != null) {
            return ctx;
        }
        // Carries the stored initialization error, if any, as the cause.
        throw new RuntimeException("branoVex SDK not initialized!", initializerError);
    }

    /**
     * Registers a render plugin. It is important to know that the order of the registration
     * is the order of the priority that is used in renderer selection.
     * <p>
     * Note that the renderer must be registered <i>before</i> the player is initialized which means
     * before you make any {@link PlayerSDK#init(Context, String)} calls.
     *
     * @param trackRendererPlugin The renderer plugin to register.
     */
    public static void register(TrackRendererPlugin trackRendererPlugin) {
        for (TrackRendererPlugin p : (List<TrackRendererPlugin>) trackRendererPlugins) {
            // Duplicates are detected by exact runtime class. A subclass of a registered plugin
            // counts as different and is added.
            if (p.getClass().equals(trackRendererPlugin.getClass())) {
                Log.w("PlayerSDK", "Renderer plugin of type " + trackRendererPlugin.getClass() + " is already registered");
                return;
            }
        }
        // We add in reverse order
        if (!trackRendererPlugins.contains(trackRendererPlugin)) {
            // Inserting at index 0 means the most recently registered plugin is first in the list.
            // Example: registering A then B gives [B, A].
            trackRendererPlugins.add(0, trackRendererPlugin);
        }
    }

    public static void register(PlayerPlugin playerPlugin) {
        for (PlayerPlugin p : (List<PlayerPlugin>) playerPlugins) {
            if (p.getClass().equals(playerPlugin.getClass())) {
                Log.w("PlayerSDK", "Player plugin of type " + playerPlugin.getClass() + " is already registered");
                return;
            }
        }
        // We add in reverse order
        if (!playerPlugins.contains(playerPlugin)) {
            playerPlugins.add(0, playerPlugin);
        }
    }

    public static void register(Downloadable downloadablePlugin) {
        for (Downloadable p : (List<Downloadable>) downloadablePlugins) {
            if (p.getClass().equals(downloadablePlugin.getClass())) {
                Log.w("PlayerSDK", "Downloadable plugin of type " + downloadablePlugin.getClass() + " is already registered");
                return;
            }
        }
        // We add in reverse order
        if (!downloadablePlugins.contains(downloadablePlugin)) {
            downloadablePlugins.add(0, downloadablePlugin);
        }
    }

    /**
     * Adds a specific SDK plugin to the plugin list.
     * It will make sure if the plugin was already registered
     * a warning is sent and the plugin is not registered
     * again.
     * <p>
     * <b>Important</b>: You must register your Plugin before calling {@link #init(Context, String)}.
     *
     * @param plugin
     */
    public static void register(Plugin plugin) {
        // Before init
        if (initializerCreated) {
            Log.w("PlayerSDK", "Registering Plugin " + plugin.getClass().getSimpleName() + " after call to PlayerSDK.init(). This could provoke unspecified behaviour or crashes.");
        }
        if (pluginRegistry.containsKey(plugin.getClass())) {
            Log.w("PlayerSDK", "Plugin " + plugin.getClass().getName() + " already registered");
        } else {
            // plugin.register() runs before the plugin is recorded. If it throws, the plugin is
            // not stored and a later attempt calls register() again.
            plugin.register();
            pluginRegistry.put(plugin.getClass(), plugin);
        }
    }

    public static void register(PlayerViewPlugin playerViewPlugin){
        for (PlayerViewPlugin p : (List<PlayerViewPlugin>) playerViewPlugins) {
            if (p.getClass().equals(playerViewPlugin.getClass())) {
                Log.w("PlayerSDK", "PlayerView-plugin of type " + playerViewPlugin.getClass() + " is already registered");
                return;
            }
        }
        // Same front insertion as the other lists, so the latest registration comes first.
        playerViewPlugins.add(0, playerViewPlugin);
    }

    public static void register(PlayerControllerPlugin playerControllerPlugin) {
        for (PlayerControllerPlugin p : (List<PlayerControllerPlugin>) playerControllerPlugins) {
            if (p.getClass().equals(playerControllerPlugin.getClass())) {
                Log.w("PlayerSDK", "PlayerController-plugin of type " + playerControllerPlugin.getClass() + " is already registered");
                return;
            }
        }
        playerControllerPlugins.add(0, playerControllerPlugin);
    }

    /**
     * Returns the list of registered {@link TrackRendererPlugin}s.
     *
     * @return Returns the <strong>unmodifiable</strong> list of registered renderers.
     */
    public static List getTrackRendererPlugins() {
        // The returned view is not a copy. It reflects plugins registered after this call.
        return Collections.unmodifiableList(trackRendererPlugins);
    }

    /**
     * Returns the list of registered {@link PlayerPlugin}s.
     *
     * @return Returns the <strong>unmodifiable</strong> list of registered player plugins.
     */
    public static List getPlayerPlugins() {
        return Collections.unmodifiableList(playerPlugins);
    }

    public static Collection getPlugins() {
        return Collections.unmodifiableCollection(pluginRegistry.values());
    }

    public static Collection getDrmLicenseManagerComponents() {
        return Collections.unmodifiableCollection(drmComponentRegistry.values());
    }

    public static List getDownloadablePlugins() {
        return Collections.unmodifiableList(downloadablePlugins);
    }

    public static List getPlayerViewPlugins(){
        return Collections.unmodifiableList(playerViewPlugins);
    }

    public static List getPlayerControllerPlugins() {
        return Collections.unmodifiableList(playerControllerPlugins);
    }

    /**
     * Test if a plugin is registered in the SDK.
     *
     * @param plugin
     * @return True if registered.
     */
    public static boolean isPluginRegistered(Drm plugin) {
        return registeredPlugins.contains(plugin);
    }

    /**
     * Gets the version.
     *
     * @return The SDK version.
     */
    public static String getVersion() {
        return "4.2.80";
    }

    public static SubtitlesPreviewBuilder SUBTITLE_PREVIEW_BUILDER;

    public static boolean ENABLE_MAX_REF_FRAME_WORKAROUND = false;
    public static int SECONDARY_DISPLAY = 6;
    public static int PLAYBACK_HD_CONTENT = 6;
    public static int VIDEO_CODEC_FILTER = 0;

    public static int SEEK_MODE = 0;

    public static int VIDEO_CODEC_BUFFER_MODE = 2;
    public static int AUDIO_CODEC_BUFFER_MODE = 2;
    public static boolean ENABLE_VIDEO_CODEC_SYNC_INTERACTIONS_WITH_QUEUEING = false;
    public static boolean ENABLE_AUDIO_CODEC_SYNC_INTERACTIONS_WITH_QUEUEING = false;

    public static boolean PAUSE_ON_HDMI_DISCONNECTED = true;

    /* Speed up ads */
    public static boolean ENABLE_AD_SPEED_UP = false;
    public static boolean RESTORE_SPEED = true;

    public static Point VIDEO_SIZE_FILTER = SdkConsts.VIDEO_SIZE_FILTER_AUTO;
    /**
     * Video filtering properties.
     */
    public static VideoFilterConfiguration VIDEO_FILTER = SdkConsts.VIDEO_FILTER_AUTO;
    public static boolean MERGE_VIDEO_TRACKS = true;
    public static boolean ENABLE_TEXT_WITH_NO_PREFERRED_LANGUAGE = true;

    public static boolean ENABLE_DASH_EVENT_CALLBACK = false;
    public static boolean ENABLE_WORKAROUND_EVERY_VIDEO_FRAME_IS_SYNC_FRAME = false;

    /**
     * Whether periods should be clipped.
     */
    public static boolean CLIP_PERIODS = true;

    public static boolean FORCE_IN_STREAM_DRM_INIT_DATA = false;

    public static NetworkConfiguration DEFAULT_DOWNLOADER_NETWORK_CONFIGURATION = new NetworkConfiguration();

    public static InternalSourceSelector.Factory DEFAULT_INTERNAL_SOURCE_SELECTOR_FACTORY = new SequentialSourceSelector.Factory(true);

    /**
     * Weight of the codec implementation type (software of hardware implementation)
     */
    public static float PREFERENCE_CODEC_IMPL = 100;

    /**
     * Weight of the track type (audio or video/text)
     */
    public static float PREFERENCE_TRACK_TYPE = 40;

    /**
     * Weight of the boolean if the mime type of the track matches the mime type of the codec
     */
    public static float PREFERENCE_CODEC_MIME = 20;

    /**
     * Weight of the number of pixels of the track (amount in regards to all other tracks)
     */
    public static float PREFERENCE_PIXEL_COUNT = 10;

    /**
     * Weight if a codec is of the implementation type. The weights are grouped by type and these
     * weights indicate how to prioritise one implementation (hw/sw) over the other.
     */
    public static float CODEC_WEIGHT_IMPL_HW = 1;
    public static float CODEC_WEIGHT_IMPL_SW = 0.5f;

    /**
     * Different mime types znd the hw/sw decoders have different weights how much we prefer them.
     * These values will be used as the actual weight and are normed only within that mime types.
     */
    public static float CODEC_WEIGHT_MIME_H265_HW = 1;
    public static float CODEC_WEIGHT_MIME_H265_SW = 0.3f;
    public static float CODEC_WEIGHT_MIME_H264_HW = 0.5f;
    public static float CODEC_WEIGHT_MIME_H264_SW = 0.4f;
    public static float CODEC_WEIGHT_MIME_OTHER = 0.2f;

    /**
     * Controls if and how the crashlog is automatically send or reported to the user.
     * <p>
     * 0 == disabled - No automatic crash reporting
     * 1 == info popup
     * 2 == send directly (default)
     */
    public static int CRASHLOG_AUTO_REPORT = 2;


    /**
     * Controls if and how fast bitrate switching is used.
     * Normally when a new bitrate is selected by ABR the renderer signals to
     * clear its internal buffers and only after that the data with the new bitrate/quality
     * is loaded.
     * <p>
     * Enabling Fast bitrate switching will avoid this step which will mean that you
     * see a bit more of the buffered content before the bitrate is actually switched BUT
     * this switching will be less time consuming.
     *
     * <p>
     * 0 == Automatic detection (based on device and API version) (default)
     * 1 == Force enabled fast bitrate switching (may not be supported by all devices)
     * 2 == Force disabled fast bitrate switching
     */
    public static int FAST_BITRATE_SWITCHING = 0;

    public static int DUMMY_SURFACE_MODE = 0;
    public static boolean ENABLE_TRICK_MODE_TRACK_SWITCH = false;
    public static boolean ENABLE_CONNECTIVITY_CHECKS = false;

    /**
     * The period in which network connectivity should be checked and reported.
     */
    public static int CONNECTIVITY_CHECK_PERIOD_MS = 10_000;

    /**
     * The connectivity check.
     */
    public static ConnectivityCheck CONNECTIVITY_CHECKER = null;

    /**
     * List of hardware blacklisted for using the Fast Bitrate Switching functionality
     * in {@link #FAST_BITRATE_SWITCHING}.
     */
    public static final Device[] FAST_BITRATE_SWITCHING_BLACKLIST = {
            new Device("samsung", "Nexus 10")
    };

    /**
     * Whether DASH manifests are pre-scanned.
     */
    public static boolean PRESCAN_DASH_MANIFESTS = false;

    /**
     * DataSourceBuilder for networking
     */
    public static HttpDataSourceBuilder HTTP_DATASOURCE_BUILDER = new DefaultHttpDataSourceBuilder();

    /**
     * Force a maximum of a single {@link com.google.android.exoplayer2.drm.DrmSession} for all
     * concurrent {@link com.google.android.exoplayer2.drm.DrmInitData.SchemeData}s at one time.
     */
    public static boolean FORCE_SINGLE_DRM_SESSION = false;

    /**
     * Controls if the license should be automatically fetched.
     */
    public static boolean FORCE_DRM_LICENSE_PREFETCH = true;

    /**
     * Acquires the drm session for the drm placeholder ({@link com.branovex.android.drm.LegacyDrmPlaceholder})
     * already before the drm tracks are available.
     * <p>
     * Note: This is disabled by default on devices below android M.
     */
    public static boolean ENABLE_DRM_PLACEHOLDER_SESSION = Util.SDK_INT >= 23;

    /**
     * Always provide a fallback drm plugin (just in case the player did not find the correct one)
     */
    public static boolean ENABLE_DRM_FALLBACK = true;

    /**
     * True exactly on API level 23 and above.
     */
    public static boolean ENABLE_CDM_KEY_STATUS = Util.SDK_INT < 23 ? false : true;

    public static boolean FORCE_VIDEO_CODEC_MAX_INPUT_SIZE_UNKNOWN = false;

    public static boolean ENABLE_UNSECURE_DECODER_FALLBACK = true;

    public static boolean ENABLE_VIDEO_DECODER_FALLBACK = true;

    public static boolean ENABLE_AUDIO_DECODER_FALLBACK = true;

    public static boolean ENABLE_FATAL_RETRY_MIME_APPLICATION = false;

    public static boolean ENABLE_TRIGGER_MANIFEST_FALLBACK_MIME_APPLICATION = false;

    /**
     * Set this to true, if you want to force an HDCP exception during playback.
     * Only useful for testing, leave false by default!!!!
     */
    public static boolean FORCE_HDCP_EXCEPTION = false;


    /**
     * Controls if we try to force an close/open on a hdcp state change.
     */
    public static boolean FORCE_REOPEN_ON_HDCP_STATE_CHANGE = false;

    /**
     * Configures the timeout in ms of the {@link #FORCE_HDCP_EXCEPTION} timer.
     * <p>
     * Default: 5000ms;
     */
    public static long HDCP_EXCEPTION_TIMEOUT_MS = 5000;

    /**
     * Controls the minimum delay between a HDMI state change and a call to get the HDCP/HDMI state.
     *
     * @see com.branovex.android.player.HdcpManager
     */
    public static long HDMI_CONNECTION_DELAY_MS = (Util.SDK_INT >= 23 ? 0 : 3000);

    /**
     * Configures the time the Player SDK should wait until the MediaSourc has been released.
     * After which point we assume it as a timeout.
     * <p>
     * Default: 500ms;
     */
    public static long PLAYER_RELEASE_TIMEOUT_MS = 500;

    /**
     * Duration for awaiting the drm requirements set on the surface
     */
    public static long SET_SURFACE_TIMEOUT_MS = 2000;

    /**
     * Amount of dropped video output buffers to notify once.
     */
    public static int DROPPED_VIDEO_FRAME_COUNT_TO_NOTIFY = 50;

    /**
     * 10 * 60 * 1000 = 600000 ms.
     */
    public static long DROPPED_VIDEO_FRAME_DISABLE_DURATION_MS = 10 * 60 * 1000; // 10mins

    /**
     * -1 turns the threshold check off.
     */
    public static int DROPPED_VIDEO_FRAME_THRESHOLD_COUNT = -1; // not active

    /**
     * 60 * 1000 = 60000 ms.
     */
    public static long DROPPED_VIDEO_FRAME_THRESHOLD_DURATION_MS = 60 * 1000; // per min;

    public static String COMPANION_SDK_NAME = null;
    public static String COMPANION_SDK_VERSION = null;

    /**
     * Bound to the main looper when the class is loaded, so postLicenseLoading always runs on the
     * main thread.
     */
    public static Handler uiHandler = new Handler(Looper.getMainLooper());
    public static List registeredPlugins = new ArrayList<Plugin>();

    public static boolean ENABLE_ERROR_RESPONSE_BODY = false;

    /**
     * Default cookie manager, accepting cookies from the original server only.
     */
    public static final CookieManager defaultCookieManager;

    static {
        CLLibraryLoader.register("c++_shared");
        CLLibraryLoader.register("abr");
        CLLibraryLoader.register("sdk");

        // Registered during class loading, before any app plugin. Because registration inserts at
        // the front, player plugins the app registers later come ahead of this default.
        register(new DefaultPlayerPlugin());

        // Installed as default cookie handler during initialization if none is set
        defaultCookieManager = new CookieManager();
        // Cookies are accepted only from the server that set them.
        defaultCookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    private static native boolean validateLicense();

    public static void postLicenseLoading() {
        String ua = new UserAgent().toString();
        // Tags crash reports with the SDK version.
        Crashlog.set("CL-SDK-Version", getVersion() + " [1]");
        Log.d("PlayerSDK", "UserAgent: " + ua);
        Log.i("PlayerSDK", "Initialized branoVex SDK version " + getVersion());

        // known device blacklisting
        final Device currentDevice = new Device(Build.MANUFACTURER, Build.MODEL);

        // The labelled break leaves the loop at the first matching entry, the same as a plain
        // break.
        bitrateSwitch:
        {
            for (Device device : FAST_BITRATE_SWITCHING_BLACKLIST) {
                if (device.equals(currentDevice)) {
                    Log.w("PlayerSDK", "Disabling Fast Bitrate Switching for known unsupported device: " + currentDevice);
                    FAST_BITRATE_SWITCHING = 2;
                    break bitrateSwitch;
                }
            }
        }

        // Only the automatic setting (0) is overridden, so a mode the app chose explicitly is
        // kept. The bitrate blacklist above, by contrast, forces value 2 whatever the app had set.
        if (DUMMY_SURFACE_MODE == 0) {
            for (Device device : DUMMY_SURFACE_BLACKLIST) {
                if (device.equals(currentDevice)) {
                    Log.w("PlayerSDK", "Disabling Dummy Surface usage for known unsupported device: " + currentDevice);
                    DUMMY_SURFACE_MODE = 2;
                    break;
                }
            }
        }

        // Installed process-wide and only if the app has not set its own cookie handler.
        if (CookieHandler.getDefault() == null) {
            CookieHandler.setDefault(defaultCookieManager);
        }

        initialized = true;

        // We are done
        initializerLock.release();

        // Initialize plugins
        for (Object plugin : pluginRegistry.values()) {
            ((Plugin) plugin).init(PlayerSDK.getContext());
        }
    }

    /**
     * Resets ctx, the default key store, the track type provider and initializerCreated so init
     * can be retried. The error stays stored until the next init clears it. This method does not
     * release the initializer lock, so every caller must do that.
     */
    public static void onInitError(Throwable e) {
        Log.e("PlayerSDK", "Error while initializing the Player SDK: " + e.getMessage(), e);
        Crashlog.log("PlayerSDK", "Error while initializing the Player SDK: " + e.getMessage());
        Crashlog.report(e);
        ctx = null;
        DEFAULT_KEY_STORE = null;
        TRACK_TYPE_PROVIDER = null;
        initializerCreated = false;
        initializerError = e;
    }

    /**
     * Rethrows the same stored Throwable on every call until the next init clears it.
     */
    public static void maybeThrowInitializerError() throws Throwable {
        if (initializerError != null) {
            Log.e("PlayerSDK", "Initialization failed: " + initializerError.getMessage(), initializerError);
            throw initializerError;
        }
    }

    /**
     * Provides the currently used track type provider.
     */
    public static TrackTypeProvider TRACK_TYPE_PROVIDER;
}
