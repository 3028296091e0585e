/*
 * Saves and restores the track selection of a download as a JSON file named download.info in the
 * manifest's directory. write stores video indexes as they are, packs audio and text tracks into
 * composite indexes through TrackIndexConverter, and turns sideloaded subtitle tracks into JSON
 * objects. load reads the same four keys back, and a missing file or bad key only leaves that
 * field null. The getters then decode composite indexes into TrackIndexOverride entries. write and
 * load find the same file because both derive it from the manifest path in the same way.
 */
package com.branovex.android.downloader;

import android.net.Uri;

import com.branovex.android.player.TrackIndexOverride;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.Track;
import com.branovex.logutils.Log;
import com.branovex.utils.IOUtils;
import com.google.android.exoplayer2.util.Util;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Track selection information stored next to a downloaded manifest
 */
public class DownloadInfo {

    private static final String TAG = "ContentValues";

    /**
     * Each array is null when load found no file or could not parse its key, and it is an empty
     * array when the key was present but empty.
     */
    final public int[] videoTracks;
    final public int[] audioTracks;
    final public int[] subtitleTracks;
    /**
     * Raw list holding SubtitleTrack objects after load; it is null when unavailable and an empty
     * list when the stored array was empty.
     */
    final public List sideloadedTracks;

    public DownloadInfo(final int[] videoTracks, final int[] audioTracks, final int[] subtitleTracks, final List sideloadedTracks) {
        this.videoTracks = videoTracks;
        this.audioTracks = audioTracks;
        this.subtitleTracks = subtitleTracks;
        this.sideloadedTracks = sideloadedTracks;
    }

    /**
     * Returns null when audioTracks is null, otherwise one TrackIndexOverride per stored index.
     */
    public List getAudioTracks() {
        return fromCompositeIndexArray(audioTracks);
    }

    public List getSubtitleTracks() {
        return fromCompositeIndexArray(subtitleTracks);
    }

    public List getSideloadedTracks() {
        return sideloadedTracks;
    }

    /**
     * Always returns an instance: an empty path, a non-local URI, an absent file or an unreadable
     * key leaves the matching field null instead of failing the whole load.
     */
    public static DownloadInfo load(final String manifestPath) {
        int[] videoTracks = null;
        int[] audioTracks = null;
        int[] subtitleTracks = null;
        List sideloadedTracks = null;
        if (manifestPath != null && !manifestPath.isEmpty()) {
            Uri manifestUri = null;
            try {
                manifestUri = Uri.parse(manifestPath);
            } catch (Exception e) {
                // Unparsable path, no info available
            }
            // Only local file URIs are considered; a remote manifest has no local directory in
            // which to look for download.info.
            if (manifestUri != null && Util.isLocalFileUri(manifestUri)) {
                // download.info sits beside the manifest, e.g. a manifest path
                // /data/dl/movie/master.m3u8 gives /data/dl/movie/download.info.
                File file = new File(new File(manifestUri.getPath()).getParentFile(), "download.info");
                if (file.exists()) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(IOUtils.toString(new BufferedInputStream(new FileInputStream(file))));
                    } catch (Exception e) {
                        Log.e(TAG, "Unable to parse download.info: " + e.getMessage());
                    }
                    if (jsonObject != null) {
                        // Each key is parsed in its own try block, so a corrupt audio list does
                        // not discard the video or text lists.
                        try {
                            videoTracks = readJSONIntArray(jsonObject.getJSONArray("videoTracks"));
                        } catch (Exception e) {
                            Log.w(TAG, "Unable to parse download.info video tracks: " + e.getMessage());
                        }
                        try {
                            audioTracks = readJSONIntArray(jsonObject.getJSONArray("audioTracks"));
                        } catch (Exception e) {
                            Log.w(TAG, "Unable to parse download.info audio tracks: " + e.getMessage());
                        }

                        try {
                            // Text tracks are stored under the key textTracks but appear here as
                            // subtitleTracks.
                            subtitleTracks = readJSONIntArray(jsonObject.getJSONArray("textTracks"));
                        } catch (Exception e) {
                            Log.w(TAG, "Unable to parse download.info text tracks: " + e.getMessage());
                        }
                        try {
                            sideloadedTracks = readSideloadedArray(jsonObject.getJSONArray("sideloadedTracks"));
                        } catch (Exception e) {
                            Log.w(TAG, "Unable to parse download.info sideloaded tracks: " + e.getMessage());
                        }
                    }
                }
            }
        }
        return new DownloadInfo(videoTracks, audioTracks, subtitleTracks, sideloadedTracks);
    }

    /**
     * Overwrites any existing download.info. A JSONException is rethrown as IOException,
     * FileWriter errors propagate as they are, and the writer is closed even on failure.
     */
    public static void write(final String manifestPath, final int[] videoIdxs, final Track[] audioTracks, final Track[] textTracks, final Track[] sideloadedTracks) throws IOException {
        JSONObject jsonObject = new JSONObject();
        BufferedWriter writer = null;
        try {
            // Video indexes are stored verbatim, while audio and text tracks are first packed into
            // composite indexes.
            jsonObject.put("videoTracks", toJSONArray(videoIdxs));
            // A null track array yields a null int array, which toJSONArray turns into an empty
            // JSON array, so load later reads an empty int[] rather than null.
            jsonObject.put("audioTracks", toJSONArray(toCompositeIndexArray(audioTracks)));
            jsonObject.put("textTracks", toJSONArray(toCompositeIndexArray(textTracks)));
            jsonObject.put("sideloadedTracks", toJSONArray(sideloadedTracks));
            // No directory is created here, so the manifest's parent folder must already exist or
            // FileWriter fails.
            File file = new File(new File(Uri.parse(manifestPath).getPath()).getParentFile(), "download.info");
            writer = new BufferedWriter(new FileWriter(file));
            writer.write(jsonObject.toString());
        } catch (JSONException e) {
            throw new IOException("Error while writing Manifest meta-data: " + e.getMessage());
        } finally {
            IOUtils.closeQuietly(writer);
        }
    }

    /**
     * Only SubtitleTrack instances are written, each tagged with type 2; null entries and other
     * Track kinds are skipped silently, so the output can be shorter than the input.
     */
    public static JSONArray toJSONArray(final Track[] subtitleTracks) {
        JSONArray subtitleTracksArray = new JSONArray();
        if (subtitleTracks != null) {
            try {
                for (Track subtitleTrack : subtitleTracks) {
                    if (subtitleTrack != null) {
                        JSONObject subtitleObject = new JSONObject();
                        if (subtitleTrack instanceof SubtitleTrack) {
                            SubtitleTrack st = (SubtitleTrack) subtitleTrack;
                            subtitleObject.put("SUBTITLE_URL", st.getUrl());
                            subtitleObject.put("SUBTITLE_MIME", st.getMimeType());
                            subtitleObject.put("SUBTITLE_LANGUAGE", st.getLanguage());
                            subtitleObject.put("SUBTITLE_NAME", st.getName());
                            // Type 2 is the value readSideloadedArray switches on to rebuild a
                            // SubtitleTrack.
                            subtitleObject.put("type", 2);

                            subtitleTracksArray.put(subtitleObject);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return subtitleTracksArray;
    }

    public static JSONArray toJSONArray(final int[] tracksIdxs) {
        JSONArray trackArray = new JSONArray();
        if (tracksIdxs != null && tracksIdxs.length > 0) {
            for (int trackIdx : tracksIdxs) {
                trackArray.put(trackIdx);
            }
        }
        return trackArray;
    }

    /**
     * Throws JSONException when an element cannot be read as an int; load catches it and leaves
     * that field null.
     */
    public static int[] readJSONIntArray(final JSONArray trackIdxs) throws JSONException {
        if (trackIdxs == null || trackIdxs.length() == 0) {
            return new int[0];
        }
        int[] result = new int[trackIdxs.length()];
        for (int i = 0; i < result.length; i++) {
            result[i] = trackIdxs.getInt(i);
        }
        return result;
    }

    /**
     * Entries of an unknown type are logged and skipped, and a malformed entry is logged and
     * skipped without stopping the rest; the finally block adds a track only when one was fully
     * built.
     */
    public static List readSideloadedArray(final JSONArray subtitleTracksArray) {
        if (subtitleTracksArray == null || subtitleTracksArray.length() == 0) {
            // Collections.emptyList is immutable, so callers must not add to a list loaded from an
            // empty array.
            return Collections.emptyList();
        }
        List list = new ArrayList(subtitleTracksArray.length());
        for (int i = 0; i < subtitleTracksArray.length(); i++) {
            SubtitleTrack result = null;
            try {
                JSONObject subtitleObject = subtitleTracksArray.getJSONObject(i);
                int type = subtitleObject.getInt("type");
                switch (type) {
                    case 2:
                        SubtitleTrack subtitleTrack = new SubtitleTrack();
                        subtitleTrack.setUrl(subtitleObject.getString("SUBTITLE_URL"));
                        subtitleTrack.setLanguage(subtitleObject.getString("SUBTITLE_LANGUAGE"));
                        subtitleTrack.setName(subtitleObject.getString("SUBTITLE_NAME"));
                        subtitleTrack.setMimeType(subtitleObject.getString("SUBTITLE_MIME"));
                        result = subtitleTrack;
                        break;
                    default:
                        Log.e(TAG, "Unsupported track type: " + type);
                        break;
                }
            } catch (JSONException e) {
                Log.e(TAG, "Exception while reading sideloaded track.");
                e.printStackTrace();
                continue;
            } finally {
                if (result != null) {
                    list.add(result);
                }
            }
        }
        return list;
    }

    /**
     * Takes the composite index and translates the given entries to track and group index combinations to
     * be used inside the abstracted DownloadInfo model
     *
     * @param compositeIndexs Composite indexs
     * @return List of TrackIndexOverride entries, or null if no indexes are given
     */
    public final List fromCompositeIndexArray(final int[] compositeIndexs) {
        // For composite 0x3F002, both decoders find the 0xf000 bits and give group 2 and track 3.
        // A plain index such as 5 lacks those bits, so both return -1 and it becomes override (5,
        // 0).
        List trackIndexOverrides = null;
        if (compositeIndexs != null) {
            trackIndexOverrides = new ArrayList<>();
            for (int compositeIndex : compositeIndexs) {
                final int track = TrackIndexConverter.toTrackFromCompositeIndex(compositeIndex);
                final int group = TrackIndexConverter.toTrackGroupFromCompositeIndex(compositeIndex);
                if (track == -1 && group == -1) {
                    // There was no magic included!
                    trackIndexOverrides.add(new TrackIndexOverride(compositeIndex, 0));
                } else {
                    trackIndexOverrides.add(new TrackIndexOverride(group, track));
                }
            }
        }
        return trackIndexOverrides;
    }

    /**
     * Works in two passes: the first counts non-null tracks to size the array, and the second
     * packs each track's original group and track index. E.g. group 2, track 3 gives (3 << 16) + 2
     * = 0x30002, ORed with 0xf000 to 0x3F002. Null input returns null.
     */
    public static int[] toCompositeIndexArray(final Track[] tracks) {
        int[] compositeIndexs = null;
        if (tracks != null) {
            int validCount = 0;
            for (Track track : tracks) {
                if (track != null) {
                    validCount++;
                }
            }
            compositeIndexs = new int[validCount];
            int count = 0;
            for (int i = 0; i < tracks.length; i++) {
                if (tracks[i] != null) {
                    compositeIndexs[count] = TrackIndexConverter
                            .toCompositeIndex(tracks[i].getOriginalGroupIndex(), tracks[i].getOriginalTrackIndex());
                    count++;
                }
            }
        }
        return compositeIndexs;
    }

}
