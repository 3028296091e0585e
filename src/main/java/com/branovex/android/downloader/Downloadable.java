package com.branovex.android.downloader;

import android.os.Bundle;

import java.io.File;

/**
 * A plugin that adds resources of its own (thumbnails, ...) to a download. Registered with
 * PlayerSDK.register(Downloadable) and asked for its resources when the download's chunks are
 * created.
 */
public interface Downloadable {

    /**
     * @param resourceUrl the URL of the content being downloaded
     * @param dataDir     the download's local folder
     * @param options     the download's options bundle
     * @return the resources to download, or null if the plugin adds none
     */
    DownloadableResource[] getResources(String resourceUrl, File dataDir, Bundle options);
}
