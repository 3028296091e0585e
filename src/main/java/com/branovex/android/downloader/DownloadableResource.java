/*
 * Maps a URI to a file under a destination directory, optionally removing the path prefix it
 * shares with a start URI so downloaded files keep their relative layout. createTarget builds the
 * candidate path, and requireInside rejects any result whose canonical path leaves the
 * destination.
 */
package com.branovex.android.downloader;

import android.net.Uri;

import com.branovex.utils.FileHelper;
import com.branovex.utils.UriUtils;

import java.io.File;
import java.io.IOException;

/**
 * A downloadable resource
 */
public class DownloadableResource {

    public Uri uri;
    public String target;
    public int type;
    public long length;

    public static File createTarget(final Uri uri, final File dstFile, final String start, final boolean removeCommonPrefix) {
        String lca = null;
        if (start != null && removeCommonPrefix) {
            lca = DownloadableResource.getLca(start, uri);
        }
        // No LCA found
        if (lca == null) {
            String path = uri.getHost() != null ? "/" + uri.getHost() + uri.getPath() : uri.getPath();
            return requireInside(dstFile, new File(dstFile, path));
        }
        File file;
        String dstPath = FileHelper.convertToLocalFilePath(uri);
        // An empty LCA, or a local path that does not start with it, keeps the full path;
        // otherwise the shared prefix is cut, e.g. with LCA /h/a a local path /h/a/b.ts becomes
        // /b.ts.
        if (lca.isEmpty() || !dstPath.startsWith(lca)) {
            file = new File(dstFile, dstPath);
        } else {
            // Removing LCA
            file = new File(dstFile, dstPath.substring(lca.length()));
        }
        return requireInside(dstFile, file);
    }

    /**
     * Canonical paths resolve .. and symlinks, so a target like ../x is caught, and the
     * separator-suffixed prefix stops /dl from matching /dl2. Resolution errors are also reported
     * as IllegalArgumentException.
     */
    private static File requireInside(final File base, final File file) {
        if (base == null) {
            return file;
        }
        try {
            String basePath = base.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            if (!filePath.equals(basePath) && !filePath.startsWith(prefix)) {
                throw new IllegalArgumentException("Target " + file + " is outside of " + base);
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Unable to resolve target " + file, e);
        }
        return file;
    }

    public static String getLca(final String startPath, final Uri uri) {
        Uri parent = UriUtils.parent(Uri.parse(startPath));
        Uri origParent = UriUtils.parent(uri);
        parent = UriUtils.getLca(parent, origParent);
        if (parent != null) {
            String lcaPath = parent.getPath();
            if (parent.getHost() != null) {
                lcaPath = "/" + parent.getHost() + parent.getPath();
            }
            return lcaPath;
        }
        return null;
    }
}
