package com.branovex.sdk.downloader;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.PlayerSDK;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.network.DataSourceFactory;
import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.Track;
import com.branovex.android.player.models.VideoTrackQuality;
import com.branovex.logutils.Log;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * This class represents a single download of a remote asset. It keeps the track and
 * chunk level download information.
 */
public class Download implements Serializable {

    /**
     * Identifies this download; it is part of equals, hashCode and toString, and the constructor
     * does not check it for null.
     */
    @NonNull
    private final String id;
    @NonNull
    private final String remoteUrl;
    @NonNull
    private File localBaseFolder;
    @Nullable
    private String localManifestUrl;
    private final boolean mergeVideoTracks;
    @Nullable
    private AudioTrack[] audioTracks;
    @Nullable
    private SubtitleTrack[] subtitleTracks;
    /**
     * -1 means no video quality is selected. The bounds checks in getEstimatedSize and
     * getNextDownloadChunk then skip video track downloads, and
     * getSelectedVideoTrackQualityOriginal returns -1.
     */
    private int selectedVideoTrackQuality = -1;
    private int selectedTrickPlayTrackQuality = -1;
    @Nullable
    private int[] selectedAudioTracks;
    @Nullable
    private int[] selectedSubtitleTracks;
    @Nullable
    private DownloadChunk[] chunks;
    /**
     * Default state before any setState call.
     */
    private int state = 4;
    private int contentType = -1;

    /**
     * Next value handed out by generateChunkIndex, starting at 0.
     */
    private int lastChunkIndex;
    @Nullable
    private TrackDownload[] videoTrackDownloads;
    @Nullable
    private TrackDownload[] trickPlayTrackDownloads;
    @Nullable
    private VideoTrackQuality[] videoTrackQualities;
    @Nullable
    private VideoTrackQuality[] trickPlayTrackQualities;
    /**
     * -1 means no byte count has been reported yet, so getDownloadedSize sums the chunks instead.
     * setBytesDownloaded never stores a negative value, so once it is called the chunk sum is no
     * longer used.
     */
    private long bytesDownloaded = -1L;
    /**
     * Cached result of getEstimatedSize; -1 means it must be recomputed. Setters that change the
     * chunks or the video, audio or subtitle selection reset it.
     */
    private long totalSizeCache = -1L;
    /**
     * Final so the Bundle returned by getHeaderParams stays the same object; setHeaderParams
     * refills it in place.
     */
    @NonNull
    private final Bundle headersBundle = new Bundle();
    @NonNull
    private final Bundle queryParamsBundle = new Bundle();

    @Nullable
    private TrackDownload[] audioTrackDownloads;
    @Nullable
    private TrackDownload[] subtitleTrackDownloads;
    @Nullable
    private DrmConfiguration drmConfiguration;

    public Download(String id, String remoteUrl, File localBaseFolder, boolean mergeVideoTracks) {
        this.id = id;
        this.remoteUrl = remoteUrl;
        this.localBaseFolder = localBaseFolder;
        this.mergeVideoTracks = mergeVideoTracks;
    }

    /**
     * Returns the id of the download.
     */
    public String getId() {
        return id;
    }

    /**
     * Returns the remote url.
     */
    public String getRemoteUrl() {
        return remoteUrl;
    }

    /**
     * Returns the local base folder.
     */
    public File getLocalBaseFolder() {
        return localBaseFolder;
    }

    /**
     * Sets the local base folder and optionally rewrites the local manifest url to point into it.
     */
    public void setLocalBaseFolder(File localBaseFolder, boolean updateLocalManifestUrl) {
        // oldFolder is only read when updateLocalManifestUrl is true, which is the only case where
        // it is set.
        File oldFolder = null;
        if (updateLocalManifestUrl) {
            oldFolder = this.localBaseFolder;
        }
        this.localBaseFolder = localBaseFolder;
        // Update the local manifest url
        if (updateLocalManifestUrl) {
            final String currentLocalManifestUrl = getLocalManifestUrl();
            if (currentLocalManifestUrl != null) {
                final String newLocalManifestUrl = currentLocalManifestUrl.replace(oldFolder.toString(), localBaseFolder.toString());
                setLocalManifestUrl(newLocalManifestUrl);
            }
        }
    }

    /**
     * Returns if the video tracks should be merged.
     */
    public boolean getMergeVideoTracks() {
        return mergeVideoTracks;
    }

    /**
     * Returns the available video track qualities or null if not set.
     */
    @Nullable
    public VideoTrackQuality[] getVideoTrackQualities() {
        return videoTrackQualities;
    }

    /**
     * Sets the available video track qualities.
     */
    public void setVideoTrackQualities(List<VideoTrackQuality> list) {
        // toArray copies the list into a new array, so later changes to the list do not reach this
        // download.
        setVideoTrackQualities(list.toArray(new VideoTrackQuality[list.size()]));
    }

    /**
     * Sets the available video track qualities.
     */
    public void setVideoTrackQualities(VideoTrackQuality[] list) {
        this.videoTrackQualities = list;
    }


    /**
     * Returns the available trickPlay video track qualities or null if not set.
     */
    @Nullable
    public VideoTrackQuality[] getTrickPlayTrackQualities() {
        return trickPlayTrackQualities;
    }

    /**
     * Sets the available trickplay video track qualities.
     */
    public void setTrickPlayTrackQualities(List<VideoTrackQuality> list) {
        setTrickPlayTrackQualities(list.toArray(new VideoTrackQuality[list.size()]));
    }

    /**
     * Sets the available trickplay video track qualities.
     */
    public void setTrickPlayTrackQualities(VideoTrackQuality[] list) {
        this.trickPlayTrackQualities = list;
    }

    /**
     * Returns the downloaded number of bytes so far.
     */
    public long getDownloadedSize() {
        // A reported count of 0 or more takes precedence over the per-chunk byte counters.
        if (bytesDownloaded >= 0) {
            return bytesDownloaded;
        }
        long chunkBytesRead = 0L;
        if (chunks == null) {
            return chunkBytesRead;
        }
        // Only demuxed chunks are summed here; progress inside track downloads is not included.
        for (DownloadChunk chunk : chunks) {
            chunkBytesRead += chunk.bytesRead;
        }
        return chunkBytesRead;
    }

    /**
     * Returns the total bytes downloaded.
     */
    public long getBytesDownloaded() {
        // Maps the -1 "not reported" value to 0. Unlike getDownloadedSize, it never falls back to
        // the chunk sum.
        return bytesDownloaded <= 0 ? 0 : bytesDownloaded;
    }

    /**
     * Returns the available audio tracks in this download or null if not set.
     */
    @Nullable
    public AudioTrack[] getAudioTracks() {
        return audioTracks;
    }

    /**
     * Sets the available audio tracks.
     */
    public void setAudioTracks(List<AudioTrack> audioTracks) {
        setAudioTracks(audioTracks.toArray(new AudioTrack[audioTracks.size()]));
    }

    /**
     * Sets the available audio tracks.
     */
    public void setAudioTracks(AudioTrack[] audioTracks) {
        this.audioTracks = audioTracks;
    }

    @Nullable
    public SubtitleTrack[] getSubtitleTracks() {
        return subtitleTracks;
    }

    /**
     * Sets the available subtitle tracks.
     */
    public void setSubtitleTracks(List<SubtitleTrack> subtitleTracks) {
        setSubtitleTracks(subtitleTracks.toArray(new SubtitleTrack[subtitleTracks.size()]));
    }

    public void setSubtitleTracks(SubtitleTrack[] subtitleTracks) {
        this.subtitleTracks = subtitleTracks;
    }

    /**
     * Returns the download's selected video track quality in the local asset (transformed). The track index is relative to the full track index (not
     * filtered tracks).
     */
    public int getSelectedVideoTrackQuality() {
        return selectedVideoTrackQuality;
    }

    /**
     * Sets the download's selected video track quality. The index is relative to the full track index (not filtered tracks). The index is relative
     * to the transformed tracks (and not the tracks in the manifest, e.g. if you have a cap for a single bitrate then only a limit amount of tracks
     * is visible and the selected tracks is relative to this list).
     */
    public void setSelectedVideoTrackQuality(int track) {
        // The estimated size depends on the selected video quality, so the cache must be dropped.
        this.totalSizeCache = -1L;
        this.selectedVideoTrackQuality = track;
    }


    /**
     * Returns the download's selected trick play track quality. The index is relative to the full track index (not filtered tracks). The index is relative
     * to the transformed tracks (and not the tracks in the manifest, e.g. if you have a cap for a single bitrate then only a limit amount of tracks
     * is visible and the selected tracks is relative to this list).
     */
    public int getSelectedTrickPlayTrackQuality() {
        return this.selectedTrickPlayTrackQuality;
    }

    /**
     * Sets the download's selected trickPlay video track quality. The index is relative to the full track index (not filtered tracks).
     * The index is relative to the transformed tracks (and not the tracks in the manifest, e.g. if you have a cap for a single bitrate
     * then only a limit amount of tracks is visible and the selected tracks is relative to this list).
     */
    public void setSelectedTrickPlayTrackQuality(int trackQualityIndex) {
        this.totalSizeCache = -1L;
        this.selectedTrickPlayTrackQuality = trackQualityIndex;
    }

    /**
     * Returns the download's selected audio tracks in the local asset (transformed). The index is relative to the full track index (not
     * filtered tracks). The index is relative to the transformed tracks (and not the tracks in the manifest, e.g. if you have a cap
     * for a single language then only a limit amount of tracks is visible and the selected tracks is relative to this list). This
     * array might be empty or null if no audio tracks should be present at all.
     */
    @Nullable
    public int[] getSelectedAudioTracks() {
        return selectedAudioTracks;
    }

    /**
     * Sets the download's selected audio tracks. The indices are relative to the full track index (not filtered tracks). The index is relative to
     * the transformed tracks (and not the tracks in the manifest, e.g. if you have a cap for a single language then only a limit amount of tracks
     * is visible and the selected tracks is relative to this list). <br/>
     * Null or an empty array indicates that no audio tracks should be loaded.
     */
    public void setSelectedAudioTracks(int[] tracks) {
        // Arrays.sort sorts the caller's array in place, and the same array is kept. Changing it
        // afterwards can break the binary searches.
        this.selectedAudioTracks = tracks;
        this.totalSizeCache = -1L;
        // Sorted so that binary search lookups work
        if (tracks != null) {
            Arrays.sort(tracks);
        }
    }

    /**
     * Returns the download's selected subtitle tracks. The indices are relative to the full track index (not filtered tracks). The index is relative to
     * the transformed tracks (and not the tracks in the manifest, e.g. if you have a cap for a single language then only a limit amount of tracks
     * is visible and the selected tracks is relative to this list). <br/>
     * Null or an empty array indicates that no text tracks should be loaded.
     */
    @Nullable
    public int[] getSelectedSubtitleTracks() {
        return selectedSubtitleTracks;
    }

    /**
     * Sets the download's selected subtitle tracks. The indices are relative to the full track index (not filtered tracks). The index is relative to
     * the transformed tracks (and not the tracks in the manifest, e.g. if you have a cap for a single language then only a limit amount of tracks
     * is visible and the selected tracks is relative to this list). <br/>
     * Null or an empty array indicates that no text tracks should be loaded.
     */
    public void setSelectedSubtitleTracks(int[] tracks) {
        this.selectedSubtitleTracks = tracks;
        this.totalSizeCache = -1L;
        // Sorted so that binary search lookups work
        if (tracks != null) {
            Arrays.sort(tracks);
        }
    }


    /**
     * Returns the local url to the master playlist for playback or null if not yet available.
     */
    @Nullable
    public String getLocalManifestUrl() {
        final String localManifestUrl = this.localManifestUrl;
        // If we have a plain path we add the file prefix
        if (localManifestUrl != null && !localManifestUrl.startsWith("file://")) {
            return "file://" + localManifestUrl;
        }
        return localManifestUrl;
    }

    /**
     * Sets the local master playlist url.
     */
    public void setLocalManifestUrl(String localManifestUrl) {
        this.localManifestUrl = localManifestUrl;
    }

    /**
     * The content type of the manifest.
     */
    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    @Nullable
    public DrmConfiguration getDrmConfiguration() {
        return drmConfiguration;
    }

    public void setDrmConfiguration(@Nullable DrmConfiguration drmConfiguration) {
        this.drmConfiguration = drmConfiguration;
    }

    /**
     * Returns a list of demuxed download chunks.
     */
    @Nullable
    public DownloadChunk[] getChunks() {
        return chunks;
    }

    /**
     * Sets the download chunks.
     */
    public void setChunks(@Nullable DownloadChunk[] chunks) {
        // Reset before the new chunks are stored, so the next getEstimatedSize call recomputes.
        this.totalSizeCache = -1L;
        this.chunks = chunks;
    }

    /**
     * Adds additional chunks to the download.
     */
    public void addChunks(@Nullable DownloadChunk[] newChunks) {
        if (newChunks == null) {
            return;
        }
        if (chunks == null) {
            // The first batch is stored as the given array, not a copy.
            setChunks(newChunks);
            return;
        }
        final DownloadChunk[] existing = chunks;
        // New chunks are appended after the existing ones, so getNextDownloadChunk still returns
        // the earlier chunks first. For example, 3 existing and 2 new chunks give a 5-element
        // array.
        final DownloadChunk[] merged = new DownloadChunk[existing.length + newChunks.length];
        System.arraycopy(existing, 0, merged, 0, existing.length);
        System.arraycopy(newChunks, 0, merged, chunks.length, newChunks.length);
        this.chunks = merged;
        this.totalSizeCache = -1L;
    }

    /**
     * Returns the state of the download.
     */
    public int getState() {
        return state;
    }

    /**
     * Sets the state of the download.
     */
    public void setState(int state) {
        this.state = state;
    }

    /**
     * Estimates the bytes for the current selection: matching demuxed chunks, plus the selected
     * video, trick play, audio and subtitle track downloads. The result is cached until a
     * resetting setter runs. Without chunks it returns 0, even if track downloads are set.
     */
    public long getEstimatedSize() {
        if (chunks == null) {
            return 0;
        }
        // A cached 0 is valid and is returned without recomputing.
        if (totalSizeCache >= 0) {
            return totalSizeCache;
        }
        long bytes = 0;
        final int selectedVideoTrackIndex = getSelectedVideoTrackQuality();
        final int selectedTrickPlayTrackIndex = getSelectedTrickPlayTrackQuality();
        final int[] selectedAudioTracks = getSelectedAudioTracks();
        final int[] selectedSubtitleTracks = getSelectedSubtitleTracks();
        for (DownloadChunk chunk : chunks) {
            // Chunks with a negative length are left out of the estimate.
            if (chunk.length >= 0) {
                // Video
                if (chunk.mediaType == 0 && chunk.trackIndex == selectedVideoTrackIndex
                        || chunk.mediaType == 0 && chunk.trackIndex == selectedTrickPlayTrackIndex
                ) {
                    bytes += chunk.length;
                    // Audio
                } else if (chunk.mediaType == 1 && selectedAudioTracks != null && Arrays.binarySearch(selectedAudioTracks, chunk.trackIndex) >= 0) {
                    bytes += chunk.length;
                    // Text
                } else if (chunk.mediaType == 2 && selectedSubtitleTracks != null && Arrays.binarySearch(selectedSubtitleTracks, chunk.trackIndex) >= 0) {
                    bytes += chunk.length;
                    // Init data
                } else if (chunk.mediaType == 3) {
                    bytes += chunk.length;
                }
            }
        }
        // Video tracks
        if (videoTrackQualities != null && videoTrackDownloads != null) {
            // videoTrackDownloads is indexed by quality position and bounded by
            // videoTrackQualities.length, so it must be at least as long as videoTrackQualities.
            if (selectedVideoTrackIndex >= 0 && selectedVideoTrackIndex < videoTrackQualities.length) {
                bytes += videoTrackDownloads[selectedVideoTrackIndex].size;
            }
        }
        if (trickPlayTrackQualities != null && trickPlayTrackDownloads != null) {
            if (selectedTrickPlayTrackIndex >= 0 && selectedTrickPlayTrackIndex < trickPlayTrackQualities.length) {
                bytes += trickPlayTrackDownloads[selectedTrickPlayTrackIndex].size;
            }
        }
        // Audio tracks
        if (selectedAudioTracks != null && audioTrackDownloads != null) {
            // Audio track downloads are matched by their trackIndex field, not by array position.
            for (int index : selectedAudioTracks) {
                TrackDownload audioTrack = findSelectedTrack(audioTrackDownloads, index);
                if (audioTrack != null) {
                    bytes += audioTrack.size;
                }
            }
        }
        // Subtitle tracks
        if (selectedSubtitleTracks != null && subtitleTrackDownloads != null) {
            for (int index : selectedSubtitleTracks) {
                TrackDownload subtitleTrack = findSelectedTrack(subtitleTrackDownloads, index);
                if (subtitleTrack != null) {
                    bytes += subtitleTrack.size;
                }
            }
        }
        this.totalSizeCache = bytes;
        return bytes;
    }

    @Nullable
    public final TrackDownload findSelectedTrack(@Nullable TrackDownload[] trackList, int trackIndex) {
        if (trackList == null) {
            return null;
        }

        for (TrackDownload trackDownload : trackList) {
            if (trackDownload.trackIndex == trackIndex) {
                return trackDownload;
            }
        }
        return null;
    }


    /**
     * Sets how many bytes have been downloaded so far.
     */
    public void setBytesDownloaded(long bytesDownloaded) {
        // Negative input is stored as 0. That still counts as a reported value, so
        // getDownloadedSize stops summing chunks.
        this.bytesDownloaded = Math.max(0, bytesDownloaded);
    }

    /**
     * Returns the next download chunk to be downloaded.
     */
    @Nullable
    public DownloadChunk getNextDownloadChunk(DataSourceFactory dataSourceFactory) throws IOException, InterruptedException {
        if (chunks == null) {
            return null;
        }
        final int selectedVideoTrackIndex = getSelectedVideoTrackQuality();
        final int[] selectedAudioTrackIndices = getSelectedAudioTracks();
        final int[] selectedSubtitleTrackIndices = getSelectedSubtitleTracks();

        // First the pending demuxed chunks; non-media chunks are always taken
        for (DownloadChunk chunk : chunks) {
            if (!chunk.finished && !chunk.started) {
                // Media types 3 and 4 are returned regardless of the track selection.
                if (chunk.mediaType == 3 || chunk.mediaType == 4) {
                    return chunk;
                } else if (chunk.mediaType == 0 && chunk.trackIndex == selectedVideoTrackIndex) {
                    return chunk;
                } else if (chunk.mediaType == 0 && chunk.trackIndex == selectedTrickPlayTrackQuality) {
                    return chunk;
                } else if (selectedAudioTrackIndices != null && chunk.mediaType == 1 && Arrays.binarySearch(selectedAudioTrackIndices, chunk.trackIndex) >= 0) {
                    return chunk;
                } else if (selectedSubtitleTrackIndices != null && chunk.mediaType == 2 && Arrays.binarySearch(selectedSubtitleTrackIndices, chunk.trackIndex) >= 0) {
                    return chunk;
                }
            }
        }

        // Video
        if (videoTrackQualities != null && videoTrackDownloads != null) {
            if (selectedVideoTrackIndex >= 0 && selectedVideoTrackIndex < videoTrackQualities.length) {
                // Asks the track download for its next chunk; a null result moves on to the next
                // track type.
                DownloadChunk chunk = videoTrackDownloads[selectedVideoTrackIndex].getNextChunk(this, dataSourceFactory);
                if (chunk != null) {
                    return chunk;
                }
            }
        }
        // Trick play
        if (trickPlayTrackQualities != null && trickPlayTrackDownloads != null) {
            if (selectedTrickPlayTrackQuality >= 0 && selectedTrickPlayTrackQuality < trickPlayTrackQualities.length) {
                DownloadChunk chunk = trickPlayTrackDownloads[selectedTrickPlayTrackQuality].getNextChunk(this, dataSourceFactory);
                if (chunk != null) {
                    return chunk;
                }
            }
        }

        // Audio
        if (selectedAudioTrackIndices != null && audioTrackDownloads != null) {
            for (int selectedAudioTrackIndex : selectedAudioTrackIndices) {
                final TrackDownload audioTrack = findSelectedTrack(audioTrackDownloads, selectedAudioTrackIndex);
                if (audioTrack != null) {
                    final DownloadChunk chunk = audioTrack.getNextChunk(this, dataSourceFactory);
                    if (chunk != null) {
                        return chunk;
                    }
                } else {
                    // A selected index with no matching track download is logged and skipped, so
                    // the remaining selected tracks can still be downloaded.
                    Log.e("Download", "Unable to find audio track with track index " + selectedAudioTrackIndex);
                }
            }
        }
        // Text
        if (selectedSubtitleTrackIndices != null && subtitleTrackDownloads != null) {
            for (int selectedSubtitleTrackIndex : selectedSubtitleTrackIndices) {
                final TrackDownload textTrackDownload = findSelectedTrack(subtitleTrackDownloads, selectedSubtitleTrackIndex);
                if (textTrackDownload != null) {
                    boolean wasDownloaded = false;
                    final TrackGroupArray trackGroups = textTrackDownload.trackGroups;
                    if (trackGroups != null) {
                        // A text track whose group is embedded in another track gets no separate
                        // chunks from its track download.
                        if (isEmbeddedTrackGroup(trackGroups.get(textTrackDownload.originalTrackGroupIndex))) {
                            // Embedded text tracks are not downloaded separately
                            wasDownloaded = true;
                        }
                    }
                    if (!wasDownloaded) {
                        final DownloadChunk chunk = textTrackDownload.getNextChunk(this, dataSourceFactory);
                        if (chunk != null) {
                            return chunk;
                        }
                    }
                } else {
                    Log.e("Download", "Unable to find text track with track index " + selectedSubtitleTrackIndex);
                }
            }
        }
        return null;
    }

    /**
     * Returns true of the download has a license loaded in the key store.
     */
    public boolean drmLicenseLoaded() {
        boolean loaded = false;
        // True only when an offline id is set and the default key store holds an entry for it.
        // Expiry is not checked.
        if (drmConfiguration != null && drmConfiguration.offlineId != null) {
            if (PlayerSDK.DEFAULT_KEY_STORE.get(drmConfiguration.offlineId) != null) {
                loaded = true;
            }
        }
        return loaded;
    }

    @Nullable
    public final Track getTrackByIndex(Track[] tracks, int trackIndex) {
        Track selectedTrack = null;
        if (tracks != null) {
            for (int i = 0; i < tracks.length && selectedTrack == null; i++) {
                final Track track = tracks[i];
                if (track.getTrackIndex() == trackIndex) {
                    selectedTrack = track;
                }
            }
        }
        return selectedTrack;
    }

    /**
     * Generates a new chunk index to uniquely identify different chunks within a download.
     */
    public int generateChunkIndex()
    {
        // Post-increment: the first call returns 0, then 1, 2 and so on. The counter is a plain
        // instance field with no synchronization.
        return lastChunkIndex++;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Download download = (Download) o;

        if (selectedVideoTrackQuality != download.selectedVideoTrackQuality) return false;
        if (selectedTrickPlayTrackQuality != download.selectedTrickPlayTrackQuality) return false;
        if (!id.equals(download.id)) return false;
        if (!remoteUrl.equals(download.remoteUrl)) return false;
        if (!localBaseFolder.equals(download.localBaseFolder)) return false;
        if (!Arrays.equals(audioTracks, download.audioTracks)) return false;
        if (!Arrays.equals(subtitleTracks, download.subtitleTracks)) return false;
        if (!Arrays.equals(videoTrackQualities, download.videoTrackQualities)) return false;
        if (!Arrays.equals(trickPlayTrackQualities, download.trickPlayTrackQualities)) return false;
        if (!Arrays.equals(selectedAudioTracks, download.selectedAudioTracks)) return false;
        if (!Arrays.equals(selectedSubtitleTracks, download.selectedSubtitleTracks)) return false;
        if (localManifestUrl != null ? !localManifestUrl.equals(download.localManifestUrl) : download.localManifestUrl != null)
            return false;
        return Arrays.equals(chunks, download.chunks);
    }

    @Override
    public int hashCode() {
        // Uses exactly the fields compared in equals; any field added to one must be added to the
        // other to keep the equals/hashCode contract.
        int result = id.hashCode();
        result = 31 * result + remoteUrl.hashCode();
        result = 31 * result + localBaseFolder.hashCode();
        result = 31 * result + Arrays.hashCode(audioTracks);
        result = 31 * result + Arrays.hashCode(subtitleTracks);
        result = 31 * result + Arrays.hashCode(videoTrackQualities);
        result = 31 * result + Arrays.hashCode(trickPlayTrackQualities);
        result = 31 * result + Arrays.hashCode(selectedAudioTracks);
        result = 31 * result + Arrays.hashCode(selectedSubtitleTracks);
        result = 31 * result + selectedVideoTrackQuality;
        result = 31 * result + selectedTrickPlayTrackQuality;
        result = 31 * result + (localManifestUrl != null ? localManifestUrl.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(chunks);
        return result;
    }

    @Override
    public String toString() {
        return "Download{" +
                "id='" + id + '\'' +
                ", remoteUrl='" + remoteUrl + '\'' +
                ", state=" + state +
                ", localBaseFolder=" + localBaseFolder +
                '}';
    }

    /**
     * Returns the index of the selected video quality in the original track list.
     * @return the track index of the original list of tracks, or -1 if none is selected
     */
    public int getSelectedVideoTrackQualityOriginal() {
        // Maps the selected index in the transformed list to the index in the original manifest.
        // It returns -1 when no qualities are set or the selection is out of range.
        if (videoTrackQualities != null && videoTrackQualities.length > selectedVideoTrackQuality && selectedVideoTrackQuality >= 0) {
            return videoTrackQualities[selectedVideoTrackQuality].getOriginalTrackIndex();
        } else {
            return -1;
        }
    }

    /**
     * Returns the selected audio tracks.
     * @return an array of the selected audio tracks, or null if none are selected
     */
    @Nullable
    @SuppressWarnings("unused")
    public Track[] getSelectedAudioTracksOriginal() {
        // Only a null selection gives null. An empty selection, or indices with no matching track,
        // give an empty array.
        if (selectedAudioTracks == null) {
            return null;
        }
        final List<Track> selectedTracks = new ArrayList<>();
        // Tracks come out in ascending index order, because the selection array is sorted when it
        // is set.
        for (int audioTrackIndex : selectedAudioTracks) {
            final Track track = getTrackByIndex(audioTracks, audioTrackIndex);
            if (track != null) {
                selectedTracks.add(track);
            }
        }
        return selectedTracks.toArray(new Track[selectedTracks.size()]);
    }

    /**
     * Returns the selected subtitle tracks.
     * @return an array of the selected subtitle tracks, or null if none are selected
     */
    @Nullable
    @SuppressWarnings("unused")
    public Track[] getSelectedSubtitleTracksOriginal() {
        if (selectedSubtitleTracks == null) {
            return null;
        }
        final List<Track> selectedTracks = new ArrayList<>();
        for (int subtitleTrackIndex : selectedSubtitleTracks) {
            final Track track = getTrackByIndex(subtitleTracks, subtitleTrackIndex);
            if (track != null) {
                selectedTracks.add(track);
            }
        }
        return selectedTracks.toArray(new Track[selectedTracks.size()]);
    }

    /**
     * Returns the video track downloads.
     * @return  an array of TrackDownload
     */
    @Nullable
    public TrackDownload[] getVideoTrackDownloads() {
        return videoTrackDownloads;
    }

    /**
     * Sets the video track downloads.
     * @param videoTrackDownloads - track downloads
     */
    public void setVideoTrackDownloads(@Nullable TrackDownload[] videoTrackDownloads) {
        this.videoTrackDownloads = videoTrackDownloads;
    }

    /**
     * Returns the trick play track downloads.
     * @return  an array of TrackDownload
     */
    @Nullable
    public TrackDownload[] getTrickPlayTrackDownloads() {
        return trickPlayTrackDownloads;
    }

    /**
     * This sets the trickPlay track download.
     * @param downloads - trickPlay track download
     */
    public void setTrickPlayTrackDownloads(@Nullable TrackDownload[] downloads) {
        this.trickPlayTrackDownloads = downloads;
    }

    /**
     * Returns the audio track downloads.
     * @return  an array of TrackDownload
     */
    @Nullable
    public TrackDownload[] getAudioTrackDownloads() {
        return audioTrackDownloads;
    }

    /**
     * Sets the audio track downloads.
     * @param audioTrackDownloads the list of TrackDownloads
     */
    public void setAudioTrackDownloads(@Nullable TrackDownload[] audioTrackDownloads) {
        this.audioTrackDownloads = audioTrackDownloads;
    }

    /**
     * Sets the subtitle track downloads.
     * @param trackDownloads the list of TrackDownloads
     */
    public void setSubtitleTrackDownloads(@Nullable TrackDownload[] trackDownloads) {
        this.subtitleTrackDownloads = trackDownloads;
    }
    /**
     * Sets the subtitle track downloads.
     * @param trackDownloads the list of TrackDownloads
     */
    public void setSubtitleTrackDownloads(List<TrackDownload> trackDownloads) {
        this.setSubtitleTrackDownloads(trackDownloads.toArray(new TrackDownload[trackDownloads.size()]));
    }

    /**
     * @return the subtitle track downloads
     */
    @Nullable
    public TrackDownload[] getSubtitleTrackDownloads() {
        return subtitleTrackDownloads;
    }

    public Bundle getHeaderParams() {
        return headersBundle;
    }

    public void setHeaderParams(@Nullable Map<String, String> headerParams)
    {
        // Replaces, not merges: earlier header values are cleared first.
        fillBundleWithMap(headersBundle, headerParams);
    }

    public Bundle getQueryParams() {
        return queryParamsBundle;
    }

    public void setQueryParams(@Nullable Map<String, String> queryParams)
    {
        fillBundleWithMap(queryParamsBundle, queryParams);
    }

    public static void fillBundleWithMap(Bundle bundle, @Nullable Map<String, String> map)
    {
        // Cleared before the early return, so a null or empty map empties the bundle.
        bundle.clear();
        if (map == null || map.size() == 0) {
            return;
        }

        for (Map.Entry<String, String> entry : map.entrySet()) {
            // Entries with a null key or a null value are dropped silently.
            if (entry.getKey() != null && entry.getValue() != null) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Whether ExoPlayer built the track group from captions carried inside another track
     * (CEA-608 or CEA-708), rather than from a text track of its own.
     */
    public static boolean isEmbeddedTrackGroup(TrackGroup trackGroup) {
        String sampleMimeType = trackGroup.getFormat(0).sampleMimeType;
        return MimeTypes.APPLICATION_CEA608.equals(sampleMimeType)
                || MimeTypes.APPLICATION_CEA708.equals(sampleMimeType);
    }
}
