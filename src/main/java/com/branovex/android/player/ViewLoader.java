/*
 * Registers a playback view with a remote license backend on a background thread, and stops the
 * player if the backend rejects the license. register builds a LoadRunnable, whose constructor
 * reads user, asset, session, live flag, content type and DRM settings on the caller's thread. run
 * then sends the license bytes and device, plugin and DRM details as HTTP request headers. It
 * turns a 403, 404 or 412 response into a fatal player error, which is posted to the controller's
 * main handler. The static helpers turn numeric codes and DRM settings into the header strings.
 */
package com.branovex.android.player;

import android.content.ContentResolver;
import android.content.Context;
import android.net.TrafficStats;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import com.branovex.LicenseLoader;
import com.branovex.android.PlayerSDK;
import com.branovex.android.Plugin;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.drm.DrmTodayConfiguration;
import com.branovex.android.drm.DrmUtils;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.logutils.Log;
import com.branovex.utils.IOUtils;
import com.branovex.utils.StringUtils;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Class that handles the view registration with the license backend.
 */
@SuppressWarnings("ALL")
public final class ViewLoader {
    /**
     * The core size is 0, the maximum is 1 and the queue is unbounded, so at most one worker
     * thread exists. Tasks run one at a time in the order they were submitted, and the idle thread
     * exits after 60 seconds.
     */
    public static final ExecutorService registerExecutorService = new ThreadPoolExecutor(0, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    /**
     * Only static members are used, so no instance is ever created.
     */
    private ViewLoader() {

    }

    /**
     * Holds the registration data read when the task is created, so later changes to the config or
     * controller do not change what is sent.
     */
    public static final class LoadRunnable implements Runnable {
        public final PlayerController controller;
        public final DrmConfiguration drmConfiguration;
        public final String userId;
        public final String assetId;
        public final String sessionId;
        public final boolean live;
        public final int contentType;
        public final int playlistType;

        /**
         * Asset and session ids come only from a DrmTodayConfiguration; for any other DRM config,
         * or none, they stay empty strings.
         */
        private LoadRunnable(PlayerController controller, PlayerConfig playerConfig, int playlistType) {
            String drmUserId = "";
            String drmAssetId = "";
            String drmSessionId = "";
            DrmConfiguration drmConfig = playerConfig.drmConfiguration;
            if (drmConfig instanceof DrmTodayConfiguration) {
                DrmTodayConfiguration conf = (DrmTodayConfiguration) drmConfig;
                drmUserId = conf.userId;
                drmAssetId = conf.assetId;
                drmSessionId = conf.sessionId;
            }

            // A non-empty PlayerConfig user id takes priority over the DRM one. For example,
            // userID "" with a DRM user id "u1" gives "u1", and userID null with no DRM config
            // gives "".
            this.userId = playerConfig.userID != null && playerConfig.userID.length() > 0
                    ? playerConfig.userID
                    : drmUserId;
            this.assetId = drmAssetId;
            this.sessionId = drmSessionId;
            // isLive is read here on the thread that calls register, not later on the worker
            // thread.
            this.live = controller.isLive();
            this.contentType = playerConfig.contentType;
            this.controller = controller;
            this.drmConfiguration = drmConfig;
            this.playlistType = playlistType;
        }

        @Override
        @SuppressWarnings("TryFinallyCanBeTryWithResources")
        public void run() {
            // Starts as an empty array, so the request and the ILV check have a value even if the
            // loader throws.
            byte[] data = new byte[0];

            LicenseLoader licenseLoader = PlayerSDK.licenseLoader;
            if (licenseLoader != null) {
                try {
                    data = licenseLoader.getLicenseData();
                } catch (Exception e) {
                    Log.e("ViewLoader", "Failed to load license data: " + e.getMessage(), e);
                    postErrorAndDestroy(23, "Failed to load license data: " + e.getMessage());
                }
            } else {
                // Without a loader no request is made: the error is posted and the task ends.
                postErrorAndDestroy(23, "Unable to access License Loader (PlayerSDK.licenseLoader is null)");
                return;
            }

            HttpURLConnection urlConnection = null;
            String errorMessage = null;
            int errorResponseCode = 0;

            InputStream inputStream = null;
            try {
                Context appLicationContext = controller.getContext();
                // The content resolver is needed for the device id; if it is null, the task logs a
                // warning and returns without posting any error.
                ContentResolver contentResolver = appLicationContext.getContentResolver();
                if (contentResolver != null) {

                    // A TreeSet keeps the ids sorted and without duplicates. Spaces become
                    // underscores and the id is lowercased, so "My Plugin" becomes "my_plugin";
                    // plugins with a null id are left out.
                    Set<String> foundPlugins = new TreeSet<String>();
                    for (Plugin plugin : (Collection<Plugin>) PlayerSDK.getPlugins()) {
                        if (plugin.getId() != null) {
                            foundPlugins.add(plugin.getId().replaceAll(" ", "_").toLowerCase());
                        }
                    }
                    // When the "-cl" variant is present, the plain id is dropped so that only one
                    // of the two is reported.
                    if (foundPlugins.contains("subtitles-native-cl")) {
                        // avoid having both
                        foundPlugins.remove("subtitles-native");
                    }
                    // The ids are joined with single spaces into the CL-PLUGINS header value.
                    String plugins = StringUtils.join(foundPlugins, " ");

                    // Tag the thread's network traffic if it is not tagged yet
                    if (TrafficStats.getThreadStatsTag() < 0) {
                        long currentThreadId = Thread.currentThread().getId();
                        // The tag is an int, so thread ids that do not fit below Integer.MAX_VALUE
                        // are left untagged instead of being truncated by the cast.
                        if (currentThreadId < Integer.MAX_VALUE) {
                            TrafficStats.setThreadStatsTag((int) (currentThreadId));
                        }
                    }

                    String android_id = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID);
                    String urlString = "https://downloads.player-vendor.example/r/register/";
                    URL url = new URL(urlString);

                    urlConnection = (HttpURLConnection) url.openConnection();
                    try {
                        // Connection waits up to 5 seconds and reading waits up to 20 seconds; a
                        // timeout lands in the generic catch below.
                        urlConnection.setConnectTimeout(5000);
                        urlConnection.setReadTimeout(20000);

                        urlConnection.setRequestMethod("GET");
                        // The license bytes are turned into a string with the platform default
                        // charset and sent as a header.
                        urlConnection.setRequestProperty("CL-KEY", new String(data));
                        urlConnection.setRequestProperty("CL-SDK-VERSION", PlayerSDK.getVersion());
                        // userId, assetId and sessionId may be empty strings when no source
                        // supplied them.
                        urlConnection.setRequestProperty("CL-USER-ID", userId);
                        urlConnection.setRequestProperty("CL-ASSET-ID", assetId);
                        urlConnection.setRequestProperty("CL-SESSION-ID", sessionId);
                        urlConnection.setRequestProperty("CL-PLAYBACK-TYPE", live ? "live" : "vod");
                        urlConnection.setRequestProperty("CL-CONTENT-TYPE", getContentType(contentType));
                        urlConnection.setRequestProperty("CL-DEVICE-ID", android_id);
                        urlConnection.setRequestProperty("CL-DEVICE-BRAND", Build.MANUFACTURER);
                        urlConnection.setRequestProperty("CL-DEVICE-MODEL", Build.MODEL);
                        urlConnection.setRequestProperty("CL-OS-FAMILY", "Android");
                        urlConnection.setRequestProperty("CL-OS-VERSION", Integer.toString(Build.VERSION.SDK_INT));
                        urlConnection.setRequestProperty("CL-PLUGINS", plugins);
                        urlConnection.setRequestProperty("CL-DRM", getDrmType(this.drmConfiguration));
                        urlConnection.setRequestProperty("CL-DRM-CDM", getCdmType(this.drmConfiguration));
                        urlConnection.setRequestProperty("CL-DRM-SEC-LEVEL", getDrmSecurityLevel(this.drmConfiguration));
                        urlConnection.setRequestProperty("CL-DRM-OFFLINE", getDrmOfflineFlag(this.drmConfiguration));
                        urlConnection.setRequestProperty("CL-PLAYLIST-TYPE", getPlaylistType(this.playlistType));

                        // The companion SDK headers are sent only when their static values are
                        // set.
                        if (PlayerSDK.COMPANION_SDK_NAME != null) {
                            urlConnection.setRequestProperty("CL-COMPANION-SDK", PlayerSDK.COMPANION_SDK_NAME);
                        }
                        if (PlayerSDK.COMPANION_SDK_VERSION != null) {
                            urlConnection.setRequestProperty("CL-COMPANION-SDK-VERSION", PlayerSDK.COMPANION_SDK_VERSION);
                        }


                        urlConnection.connect();
                        // The response code is kept outside the try block, so the checks after it
                        // can still see it. It stays 0 if the request fails before a status is
                        // read.
                        errorResponseCode = urlConnection.getResponseCode();
                        // For codes below 400 the normal body is read; otherwise the error stream
                        // is read. Either body ends up in errorMessage, which only the 403 message
                        // uses.
                        if (errorResponseCode < 400) {
                            inputStream = urlConnection.getInputStream();
                        } else {
                            // the error body is used as error message
                            inputStream = urlConnection.getErrorStream();
                        }
                        errorMessage = IOUtils.toString(inputStream);
                    } catch (FileNotFoundException ex) {
                        if (errorResponseCode == 0) {
                            errorResponseCode = 404;
                        }
                    } catch (Exception e) {
                        // Any other failure, such as a timeout or no network, is logged and the
                        // task returns without posting an error.
                        Log.w("ViewLoader", "Error while registering view: " + e.getMessage(), e);
                        return;
                    } finally {
                        if (inputStream != null) {
                            IOUtils.closeQuietly(inputStream);
                        }
                        if (urlConnection != null) {
                            urlConnection.disconnect();
                        }
                    }
                } else {
                    Log.w("ViewLoader", "Skipping registration, no content resolver");
                    return;
                }
            } catch (FileNotFoundException ex) {
                if (errorResponseCode == 0) {
                    errorResponseCode = 404;
                }
            } catch (Exception e) {
                Log.w("ViewLoader", "Error while registering view: " + e.getMessage(), e);
                return;
            }

            // If the license carries a true ilv claim, the response code is ignored and no error
            // is posted.
            if (!getIlv(data)) {
                if (errorResponseCode == 403 || errorResponseCode == 404) {
                    final String finalErrorMessage;
                    // A 404 gives a fixed invalid-license message; a 403 adds the response body,
                    // so a body "expired" ends the message with ": expired".
                    if (errorResponseCode == 404) {
                        finalErrorMessage = "ExampleVendor Player License invalid!";
                    } else {
                        finalErrorMessage = "ExampleVendor Player License invalid: " + errorMessage;
                    }
                    postErrorAndDestroy(23, finalErrorMessage);
                } else if (errorResponseCode == 412) {
                    postErrorAndDestroy(29, "UserID is required for playback");
                }
            }
        }

        public final void postErrorAndDestroy(final int errorCode, final String errorMessage) {
            // The work is posted to the main handler, so the fatal-error callback and then destroy
            // run on that thread in this order, never on the worker thread.
            controller.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    controller.onFatalPlayerException(new BranovexPlayerException(2,
                            errorCode, null, null, errorMessage));
                    controller.destroy();
                }
            });
        }

        /**
         * Maps 1, 2 and 3 to "none", "multi" and "single"; any other value becomes an empty
         * header.
         */
        public static String getPlaylistType(int playlistType) {
            switch (playlistType) {
                case 1:
                    return "none";
                case 2:
                    return "multi";
                case 3:
                    return "single";
            }
            return "";
        }

        /**
         * Reads the ILV claim from the payload of the base64 encoded JWT license.
         * Returns false if the claim is missing or cannot be read.
         */
        public static boolean getIlv(byte[] license) {
            // The text is split on dots and must have exactly three parts. The middle part is
            // Base64-decoded with flag 0 and parsed as JSON, and its "ilv" boolean is returned.
            // Empty data splits into one part, so it returns false; any decode or parse exception
            // is logged and also returns false.
            try {
                Charset UTF8_CHARSET = Charset.forName("UTF-8");
                String licenseText = new String(license, UTF8_CHARSET);
                String[] parts = licenseText.split("\\.");

                if (parts.length == 3) {
                    byte[] content = Base64.decode(parts[1], 0);
                    String claims = new String(content, UTF8_CHARSET);
                    JSONObject json = new JSONObject(claims);

                    if (json.has("ilv")) {
                        return json.getBoolean("ilv");
                    }
                }
            } catch (Exception e) {
                Log.e("ViewLoader", "Error reading ILV : " + e.getMessage());
            }
            return false;
        }

        /**
         * Maps 0 to 3 to "dash", "hls", "ss" and "mp4"; other values give "".
         */
        public static String getContentType(int contentType) {
            switch (contentType) {
                case 0:
                    return "dash";
                case 1:
                    return "hls";
                case 2:
                    return "ss";
                case 3:
                    return "mp4";
                default:
                    return "";
            }
        }

        /**
         * A null config gives "no". A DrmTodayConfiguration, or any config whose chosen CDM is
         * "oma", gets the same label as DrmTodayConfiguration; everything else is "custom".
         */
        public static String getDrmType(DrmConfiguration drmConfiguration) {
            if (drmConfiguration != null) {
                String type = getCdmType(drmConfiguration);
                if ((drmConfiguration instanceof DrmTodayConfiguration) || type.equals("oma")) {
                    return "drmtoday";
                } else {
                    return "custom";
                }
            } else {
                return "no";
            }
        }

        /**
         * Uses the DRM that DrmUtils.selectBestDrm picks from resolvedDrm(). Widevine, Playready
         * and Oma become "wv", "pr" and "oma"; a null config or any other value gives "".
         */
        public static String getCdmType(DrmConfiguration drmConfiguration) {
            String cdmName = "";
            if (drmConfiguration != null) {
                switch (DrmUtils.selectBestDrm(drmConfiguration.resolvedDrm())) {
                    case Widevine:
                        cdmName = "wv";
                        break;
                    case Playready:
                        cdmName = "pr";
                        break;
                    case Oma:
                        cdmName = "oma";
                        break;
                }
            }
            return cdmName;
        }

        /**
         * SOFTWARE, ROOT_OF_TRUST and SECURE_MEDIA_PATH map to "L3", "L2" and "L1"; a null config
         * or any other level gives "".
         */
        public static String getDrmSecurityLevel(DrmConfiguration drmConfiguration) {
            String drmLevel = "";
            if (drmConfiguration != null) {
                switch (drmConfiguration.getSecurityLevel()) {
                    case SOFTWARE:
                        drmLevel = "L3";
                        break;
                    case ROOT_OF_TRUST:
                        drmLevel = "L2";
                        break;
                    case SECURE_MEDIA_PATH:
                        drmLevel = "L1";
                        break;
                }
            }
            return drmLevel;
        }

        /**
         * Returns "true" only when the config has an offlineId, the key store exists, and the key
         * store holds an entry for that id; every other case gives "false".
         */
        public final String getDrmOfflineFlag(DrmConfiguration drmConfiguration) {
            String result = "false";
            if (drmConfiguration == null) {
                result = "false";
            } else if (drmConfiguration.offlineId == null) {
                result = "false";
            } else if (PlayerController.getKeyStore() == null) {
                result = "false";
            } else if (PlayerController.getKeyStore().get(drmConfiguration.offlineId) == null) {
                result = "false";
            } else {
                result = "true";
            }
            return result;
        }
    }

    /**
     * The LoadRunnable constructor runs here on the caller's thread, and the network work is
     * queued on the single-thread executor.
     */
    public static void register(PlayerController controller, PlayerConfig playerConfig, int playlistType) {
        registerExecutorService.submit(new LoadRunnable(controller, playerConfig, playlistType));
    }

}
