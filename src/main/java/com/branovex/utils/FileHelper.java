package com.branovex.utils;

import android.net.Uri;

import java.io.File;

/**
 * File helpers of the downloader.
 */
public final class FileHelper {

    private FileHelper() {}

    /**
     * The path under a download's folder where the resource of a remote URI is stored: the host,
     * when there is one, as the first directory, then the URI's path.
     */
    public static String convertToLocalFilePath(Uri uri) {
        String path = uri.getPath() == null ? "" : uri.getPath();
        return uri.getHost() != null ? "/" + uri.getHost() + path : path;
    }

    /**
     * Deletes a file, or a folder with everything below it. True when nothing is left.
     */
    public static boolean deleteRecursive(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        return file.delete();
    }
}
