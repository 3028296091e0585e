/*
 * Gives bound clients access to a DownloadService, and holds two static flags that the service
 * reads: one for non-scoped storage and one for auto-stopping. Most methods delegate directly to
 * the service. createDownload first appends chunks for sideloaded subtitle tracks, then stores the
 * download and optionally starts it. prepareDownload picks a Downloader for a media bundle and
 * relays its model callbacks to the caller.
 */
package com.branovex.sdk.downloader;

import android.content.Context;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;

import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.Track;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

public class DownloadServiceBinder extends Binder {
    /**
     * When true, allowDownload accepts any folder on API levels below R.
     */
    public static boolean allowNonScopedStorageDownload = false;

    /**
     * When false, a no-pending event leaves the service running unless a stop was requested.
     */
    public static boolean autoStopService = true;

    public final DownloadService downloadService;

    public DownloadServiceBinder(DownloadService downloadService) {
        this.downloadService = downloadService;
    }

    public List<Download> getDownloads() {
        return this.downloadService.getDownloads();
    }

    /**
     * Maps an IOException to null. Otherwise it returns whatever the service's storage returns for
     * the id.
     */
    public Download findDownloadById(String id) {
        try {
            if (false) {
                throw (IOException) null;
            }
            return this.downloadService.getDownload(id);
        } catch (IOException e) {
            return null;
        }
    }

    public void deleteDownload(String id) {
        this.downloadService.deleteDownload(id);
    }

    public void resumeDownload(String downloadId) {
        this.downloadService.resumeDownload(downloadId);
    }

    public void pauseDownload(String downloadId) {
        this.downloadService.pauseDownload(downloadId);
    }

    public void createDownload(Download d, boolean autostart) {
        // Sideloaded chunks are added before storing, so the persisted record includes them. If
        // allowDownload refuses the download, storing is skipped but autostart still calls
        // startDownload.
        addSideloadedTracks(d);
        this.downloadService.createDownload(d);
        if (autostart) {
            this.downloadService.startDownload(d.getId());
        }
    }

    public void prepareDownload(Context context, Bundle mediaItem, Downloader.ModelReadyCallback callback) {
        // When build finds no downloader for the bundle, the caller gets an error naming that
        // case. Both callback paths tolerate a null callback.
        Downloader downloader = Downloader.build(mediaItem);
        if (downloader != null) {
            downloader.createModel(context, this.downloadService.createDataSourceFactory(),
                    new Downloader.ModelReadyCallback() {
                @Override
                public void onError(Exception e) {
                    if (callback != null) {
                        callback.onError(e);
                    }
                }

                @Override
                public void onModelAvailable(Download download) {
                    if (callback != null) {
                        callback.onModelAvailable(download);
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onError(new Exception("No valid downloader found"));
            }
        }
    }

    /**
     * For each selected original subtitle marked sideloaded, builds a chunk with its URL, its
     * track index, a fresh chunk index and a file under the base folder. The chunks are added as
     * one batch, and nothing is added when none are sideloaded.
     */
    public final void addSideloadedTracks(Download d) {
        Track[] subtitles = d.getSelectedSubtitleTracksOriginal();
        if (subtitles != null && subtitles.length > 0) {
            List<DownloadChunk> chunks = new LinkedList<>();
            for (Track track : subtitles) {
                // Every selected subtitle entry must be a SubtitleTrack, or the cast throws
                // ClassCastException.
                SubtitleTrack t = (SubtitleTrack) track;
                if (t.getSideloaded()) {
                    DownloadChunk c = new DownloadChunk(Uri.parse(t.getUrl()), 2, 2, -1, -1, 0, -1);
                    c.trackIndex = t.getTrackIndex();
                    c.index = d.generateChunkIndex();
                    c.file = DownloadChunk.getFile(c, d.getLocalBaseFolder().getAbsolutePath(), "").getAbsolutePath();
                    chunks.add(c);
                }
            }
            if (chunks.size() > 0) {
                DownloadChunk[] list = new DownloadChunk[chunks.size()];
                chunks.toArray(list);
                d.addChunks(list);
            }
        }
    }

}
