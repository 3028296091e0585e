/*
 * Decides whether there is room to download. isCausedByNoDiskSpace recognises an out-of-space
 * failure from an exception, and isEnoughDiskSpaceAvailable compares the free bytes on the volume
 * of a path with a threshold from the registered DownloaderPlugin. REGISTERED_PLUGIN is shared
 * static state and must be set before a space check runs.
 */
package com.branovex.sdk.downloader;

import android.os.Environment;
import android.os.StatFs;
import android.system.ErrnoException;
import android.system.OsConstants;

import com.branovex.logutils.Log;
import com.branovex.utils.StringUtils;

import java.io.File;

@SuppressWarnings("WeakerAccess")
public class DiskSpaceUtils {
    public static String NOT_ENOUGH_DISK_SPACE_MESSAGE = "NOT_ENOUGH_DISK_SPACE_MESSAGE";

    public static DownloaderPlugin REGISTERED_PLUGIN;

    public static boolean isCausedByNoDiskSpace(Exception e) {
        if (e == null) return false;
        // Matches either the exact marker message or a direct cause that is an ErrnoException with
        // ENOSPC; deeper causes are not checked.
        if (e.getMessage() != null && e.getMessage().equals(NOT_ENOUGH_DISK_SPACE_MESSAGE)) {
            return true;
        }

        final Throwable cause = e.getCause();
        return cause != null && cause instanceof ErrnoException && ((ErrnoException) cause).errno == OsConstants.ENOSPC;

    }

    public static boolean isEnoughDiskSpaceAvailable(File file) {
        try {
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            // When there is no external storage directory, no check is made and the method returns
            // true.
            if (externalStorageDirectory != null) {
                //needed to find a mount
                while (!file.exists()) {
                    file = file.getParentFile();
                }
                final StatFs statFs = new StatFs(file.getAbsolutePath());
                long availableBytes = statFs.getAvailableBytes();
                long totalBytes = statFs.getTotalBytes();
                if (REGISTERED_PLUGIN == null) {
                    Log.e("DiskSpace", "Downloader Plugin is not registered! " +
                            "Please call PlayerSDK.register(new DownloaderPlugin()) before you initialize the SDK");
                    throw new RuntimeException("Downloader Plugin is not registered!" +
                            " Please call PlayerSDK.register(new DownloaderPlugin()) before you initialize the SDK");
                }
                // The plugin derives the minimum free space from the volume's total size; below
                // that amount the method returns false.
                long threshold = REGISTERED_PLUGIN.getStorageLowThreshold(totalBytes);
                if (availableBytes < threshold) {
                    Log.w("DiskSpace", "Not enough disk space to start downloads ("
                            + StringUtils.stringForComputerSize(availableBytes) + "/"
                            + StringUtils.stringForComputerSize(threshold) + ")");
                    return false;
                }
            }
        } catch (Exception e) {
            // Errors during the check are logged, and the method still reports that there is
            // enough space.
            Log.e("DiskSpace", "Error while checking available disk space: " + e.getMessage(), e);
        }
        return true;
    }
}
