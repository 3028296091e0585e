package com.branovex.android.downloader;

import android.net.Uri;
import android.util.Pair;

import com.branovex.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Utilities to handle container files
 */
public class ContainerUtils {

    /**
     * Splits the path given to a pair of strings where the first one is the container file and the
     * second path is the entry in the container to be referenced.
     * Examples:
     * master.m3u8 -> (master.m3u8, null)
     * video.zip/index.m3u8 -> (video.zip, index.m3u8)
     * folder/video.zip/others/index.m3u8 -> (folder/video.zip, others/index.m3u8)
     * master.zip/master.m3u8 -> (master.zip, master.m3u8)
     *
     * This heuristic tries to find the file on disk. If it finds the file that should be the container.
     * The rest will be interpreted as the entry path.
     *
     * Null will be returned if no file can be found on disk.
     *
     * @param uri The local URI to a path
     * @return null or a Pair of (containerPath, entryPath), where the entryPath might be null.
     */
    public static Pair<String, String> splitEntryPath(final Uri uri) {
        // Tries the longest path first. Each round moves the last segment to the front of chunks.
        // For folder/video.zip/others/index.m3u8 it checks /folder/video.zip/others/index.m3u8,
        // then /folder/video.zip/others, then /folder/video.zip. Paths resolve against the root,
        // and null means no prefix exists on disk.
        List<String> segments = new ArrayList<String>(uri.getPathSegments());
        List<String> chunks = new ArrayList<String>();
        int size = segments.size();
        for (int i = size - 1; i >= 0; i--) {
            String candidate = StringUtils.join(segments, "/");
            File file = new File("/", candidate);
            if (file.exists()) {
                return new Pair<String, String>(file.getAbsolutePath(), StringUtils.join(chunks, "/"));
            }
            // Move candidate as potential chunk
            chunks.add(0, segments.remove(i));
        }
        return null;
    }
}
