package com.branovex.sdk.downloader;

import com.branovex.android.Plugin;
import com.branovex.logutils.Log;

/**
 * Plugin class for the downloader
 */
public class DownloaderPlugin extends Plugin
{
    @Override
    public String getId()
    {
        return "downloader";
    }

    /**
     * Whether or not the plugin has been registered
     */
    public static boolean REGISTERED;

    /**
     * Set this to true if you want to enable DEBUG log output
     */
    public static boolean DEBUG;

    /**
     * The interval after which meta-data about the current downloads will be persisted
     */
    public static long METADATA_PERSIST_INTERVAL_MS = 1000 * 10;

    /**
     * Priority of download threads
     */
    public static int DOWNLOADER_THREADS_PRIORITY = 5;


    /**
     * The notification provider that will be used to create notifications for ongoing downloads
     */
    public static DownloadNotificationProvider notificationProvider;

    /**
     * Number of parallel chunks that will be downloaded at the same time
     */
    public static int NUM_PARALLEL_DOWNLOADS = 10;
    
    /**
     * Percentage of the content length. getStorageLowThreshold uses the smaller of this value and
     * storageLowThresholdBytes.
     */
    public int storageLowThresholdPercent = 5;

    /**
     * 500 * 1024 * 1024 = 524,288,000 bytes.
     */
    public long storageLowThresholdBytes = 500 * 1024 * 1024;

    /**
     * Pause downloads when the device is in a storage low situation
     */
    static final int STORAGE_LOW_MODE_PAUSE = 1;

    /**
     * Sets behaviour when storage is low
     */
    public static int STORAGE_LOW_MODE = STORAGE_LOW_MODE_PAUSE;

    /**
     * Configures the plugin
     * @param notificationProvider the notification provider to use or null to disable notifications
     * @param parallelDownloads the number of parallel downloads. the value will be clipped at 1
     * @param storageLowAction the mode to use in a storage low situation
     */
    public DownloaderPlugin(DownloadNotificationProvider notificationProvider, int parallelDownloads, int storageLowAction)
    {
        // These are static, so constructing a plugin overwrites the settings for the whole
        // process.
        DownloaderPlugin.notificationProvider = notificationProvider;
        // For example, 0 or -3 becomes 1.
        DownloaderPlugin.NUM_PARALLEL_DOWNLOADS = Math.max(1, parallelDownloads);
        DownloaderPlugin.STORAGE_LOW_MODE = storageLowAction;
    }

    /**
     * Get the storage-low threshold: the minimum of the configured percentage of the
     * content length and the configured size in bytes.
     * @param forContentLength the size of the video to be downloaded
     * @return the threshold in bytes
     */
    public long getStorageLowThreshold(long forContentLength)
    {
        // Divides before multiplying, so content under 100 bytes gives 0. For example,
        // 4,000,000,000 bytes gives 200,000,000, while 20,000,000,000 gives 1,000,000,000, which
        // is capped at 524,288,000.
        return Math.min(forContentLength / 100L * storageLowThresholdPercent, storageLowThresholdBytes);
    }

    @Override
    public void register()
    {
        Log.i("DownloaderPlugin", "Plugin registered. Parallel Chunk Downloads: " + NUM_PARALLEL_DOWNLOADS +
            ". Priority of download threads: " + DOWNLOADER_THREADS_PRIORITY +
                ". Storage-Low Mode: " + (STORAGE_LOW_MODE == STORAGE_LOW_MODE_PAUSE ? "Pause" : "Queue"));
        
        // Makes this instance's thresholds the ones DiskSpaceUtils sees.
        DiskSpaceUtils.REGISTERED_PLUGIN = this;
        REGISTERED = true;
    }
}
