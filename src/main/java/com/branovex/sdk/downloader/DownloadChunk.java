/*
 * Describes one downloadable byte range of a media stream: its URI, start offset and expected
 * length, its media and chunk types and media time span, and progress flags that a loader updates
 * while it writes the data. dataSpec() turns this state into a request that resumes after the
 * bytes already read. compareTo orders chunks by media type (type 3 first), then by descending
 * chunk type, then by position. The static factories build chunks from a raw URI string or an
 * ExoPlayer Chunk, and getFile maps a chunk's URI to a local file under a target folder.
 */
package com.branovex.sdk.downloader;

import android.net.Uri;
import android.text.TextUtils;

import com.branovex.utils.FileHelper;
import com.google.android.exoplayer2.source.chunk.Chunk;
import com.google.android.exoplayer2.source.chunk.MediaChunk;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.File;

public class DownloadChunk implements Comparable<DownloadChunk> {
    public final Uri uri;
    public final long position;
    /**
     * Expected byte count; create(int, Chunk) sets it to -1.
     */
    public long length;
    /**
     * Volatile because the loading thread advances it while other threads read progress;
     * dataSpec() resumes from position plus this value.
     */
    public volatile long bytesRead;
    public volatile boolean started;
    public volatile boolean finished;
    public volatile boolean cached;
    public int index;
    /**
     * Path that DownloadChunkLoadable uses as its final output file.
     */
    public String file;
    /**
     * When set, the loader also adds each read to track.bytesRead and reports progress to its
     * DownloadHandler.
     */
    public boolean rangeRequest;

    public final int mediaType;
    public final int chunkType;
    /**
     * Both media times stay -1 when the chunk was built without timing (raw URI, or a Chunk that
     * is not a MediaChunk).
     */
    public long mediaStartUs;
    public long mediaEndUs;

    /**
     * Index of the track this chunk belongs to, or {@code -1} if not set.
     */
    public int trackIndex = -1;
    /**
     * A direct reference to the track download this chunk belongs to.
     */
    public TrackDownload track;

    public DownloadChunk(Uri uri, int mediaType, int chunkType, long mediaStartUs, long mediaEndUs, long position, long length) {
        this.uri = uri;
        this.mediaType = mediaType;
        this.chunkType = chunkType;
        this.mediaStartUs = mediaStartUs;
        this.mediaEndUs = mediaEndUs;
        this.position = position;
        this.length = length;
    }

    public DataSpec dataSpec() {
        // Length -1 asks for everything from the resume offset to the end, e.g. position 1000 with
        // 400 bytes read requests from byte 1400 onward.
        return new DataSpec(uri, position + bytesRead, -1, null);
    }

    @Override
    public int compareTo(DownloadChunk o) {
        // Media type 3 (subtitles) is always sorted first
        if (mediaType != o.mediaType) {
            if (mediaType == 3) {
                return -1;
            } else if (o.mediaType == 3) {
                return 1;
            } else {
                // Other types sort ascending, e.g. types 1 and 2 give -1, so type 1 comes first.
                return mediaType - o.mediaType;
            }
        }

        // Operands are reversed so a higher chunk type sorts earlier, e.g. this type 1 against
        // type 0 gives -1.
        final int f = o.chunkType - chunkType;
        if (f != 0) {
            return f;
        }

        // Explicit comparison instead of subtracting longs, which could overflow when cast to int.
        return position < o.position ? -1 : (position == o.position ? 0 : 1);
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        DownloadChunk that = (DownloadChunk) o;

        if (mediaType != that.mediaType) {
            return false;
        }
        if (chunkType != that.chunkType) {
            return false;
        }
        if (mediaStartUs != that.mediaStartUs) {
            return false;
        }
        if (mediaEndUs != that.mediaEndUs) {
            return false;
        }
        if (position != that.position) {
            return false;
        }
        if (length != that.length) {
            return false;
        }
        // Progress is part of equality, so a chunk stops equalling a copy once either reads more;
        // file, index, flags and track are ignored.
        if (bytesRead != that.bytesRead) {
            return false;
        }
        return uri.equals(that.uri);
    }

    @Override
    public int hashCode() {
        int result = uri.hashCode();
        result = 31 * result + mediaType;
        result = 31 * result + chunkType;
        // Each long is folded into an int by XOR-ing its high and low 32 bits.
        result = 31 * result + (int) (mediaStartUs ^ (mediaStartUs >>> 32));
        result = 31 * result + (int) (mediaEndUs ^ (mediaEndUs >>> 32));
        result = 31 * result + (int) (position ^ (position >>> 32));
        result = 31 * result + (int) (length ^ (length >>> 32));
        result = 31 * result + (int) (bytesRead ^ (bytesRead >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "DownloadChunk{" +
                "uri=" + uri +
                ", position=" + position +
                ", length=" + length +
                ", mediaType=" + mediaType +
                ", chunkType=" + chunkType +
                '}';
    }

    /**
     * Creates a chunk for a manually provided URI without media times.
     *
     * @param uri       {@link DownloadChunk#uri}
     * @param mediaType {@link DownloadChunk#mediaType}
     * @param chunkType {@link DownloadChunk#chunkType}
     * @param length    {@link DownloadChunk#length}
     * @return a new {@link DownloadChunk}
     */
    public static DownloadChunk create(String uri, int mediaType, int chunkType, long length) {
        // Starts at offset 0 with no media times.
        return new DownloadChunk(Uri.parse(uri), mediaType, chunkType, -1, -1, 0, length);
    }

    public static DownloadChunk create(int mediaType, Chunk chunk) {
        long mediaStartUs = -1;
        long mediaEndUs = -1;
        if (chunk instanceof MediaChunk) {
            MediaChunk mc = (MediaChunk) chunk;
            mediaEndUs = mc.endTimeUs;
            mediaStartUs = mc.startTimeUs;
        }
        // Offset 0 and length -1, so the request runs to the end of the resource.
        return new DownloadChunk(chunk.dataSpec.uri, mediaType, chunk.type, mediaStartUs, mediaEndUs, 0, -1);
    }

    /**
     * Builds the local file for a chunk under target, keeping the URI's path relative to the
     * manifest folder when one is given.
     */
    public static File getFile(DownloadChunk chunk, String target, String manifestFolderCanonicalPath) {
        String relativeTarget;
        if (manifestFolderCanonicalPath == null) {
            relativeTarget = chunk.uri.getLastPathSegment();
            if (TextUtils.isEmpty(relativeTarget)) {
                // A URI with no last path segment still gets a name: the hash of its full string.
                relativeTarget = Integer.toString(chunk.uri.toString().hashCode());
            }
        } else {
            relativeTarget = FileHelper.convertToLocalFilePath(chunk.uri);
            // Strips the manifest folder prefix, e.g. "/m/v/1.ts" with folder "/m" becomes
            // "/v/1.ts" and is then resolved under target.
            if (!TextUtils.isEmpty(manifestFolderCanonicalPath) && relativeTarget.startsWith(manifestFolderCanonicalPath)) {
                relativeTarget = relativeTarget.substring(manifestFolderCanonicalPath.length());
            }
        }
        return new File(target, relativeTarget);
    }
}
