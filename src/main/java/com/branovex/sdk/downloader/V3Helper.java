/*
 * Fills in the original track group and track indexes of a TrackDownload by matching its
 * trackIndex against the tracks a TrackLoader lists from a DASH or Smooth Streaming manifest. Each
 * convertTrackDownload overload builds video, audio and text lists, then routes by
 * trackDownload.type to the matching converter. A converter copies both indexes from the first
 * match and returns, and it leaves them unchanged when nothing matches or the list is null.
 * isV3TrackDownload flags downloads in which either index is still -1.
 */
package com.branovex.sdk.downloader;

import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.VideoTrack;
import com.branovex.android.player.models.VideoTrackQuality;
import com.branovex.logutils.Log;
import com.branovex.sdk.downloader.v3retrofit.TrackLoader;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifest;

import java.util.List;

/**
 * Sets the original group and track indexes of 3rd gen track downloads from the manifest.
 */

public class V3Helper {

    /**
     * Only static methods are offered, so no instances are created.
     */
    private V3Helper() {
    }

    public static void convertTrackDownload(DashManifest manifest, TrackDownload trackDownload) {
        TrackLoader loader = new TrackLoader();
        // The video list honours the download's removeHdContent flag, so the qualities searched
        // match those the download was built with.
        List<VideoTrack> videoTracks = loader.getVideoTrackList(manifest, trackDownload.removeHdContent, 0);
        List<AudioTrack> audioTracks = loader.getAudioTrackList(manifest, 0);
        List<SubtitleTrack> subtitleTracks = loader.getTextTrackList(manifest, 0);
        // Types 0, 1 and 2 select the video, audio and text converters; any other type leaves the
        // download unchanged.
        if (trackDownload.type == 0) {
            convertVideoTrackDownload(trackDownload, videoTracks);
        } else if (trackDownload.type == 1) {
            convert(trackDownload, audioTracks);
        } else if (trackDownload.type == 2) {
            convertTextTrackDownload(trackDownload, subtitleTracks);
        }
    }

    public static void convertTrackDownload(SsManifest manifest, TrackDownload trackDownload) {
        TrackLoader loader = new TrackLoader();
        List<VideoTrack> videoTracks = loader.getVideoTrackList(manifest, trackDownload.removeHdContent);
        List<AudioTrack> audioTracks = loader.getAudioTrackList(manifest);
        List<SubtitleTrack> subtitleTracks = loader.getTextTrackList(manifest);
        if (trackDownload.type == 0) {
            convertVideoTrackDownload(trackDownload, videoTracks);
        } else if (trackDownload.type == 1) {
            convert(trackDownload, audioTracks);
        } else if (trackDownload.type == 2) {
            convertTextTrackDownload(trackDownload, subtitleTracks);
        }
    }

    public static boolean isV3TrackDownload(TrackDownload trackDownload) {
        // True when either index is -1, so group 2 with track -1 still counts.
        return trackDownload.originalTrackGroupIndex == -1 || trackDownload.originalTrackIndex == -1;
    }

    public static void convertVideoTrackDownload(TrackDownload toConvert, List<VideoTrack> videoTracks) {
        // Only the first video track is searched; its quality whose trackIndex equals the
        // download's, for example 5, supplies the track's group index and that quality's original
        // track index.
        if (videoTracks != null && !videoTracks.isEmpty()) {
            VideoTrack track = videoTracks.get(0);
            for (VideoTrackQuality quality : track.getQualities()) {
                if (quality.getTrackIndex() == toConvert.trackIndex) {
                    toConvert.originalTrackGroupIndex = track.getOriginalGroupIndex();
                    toConvert.originalTrackIndex = quality.getOriginalTrackIndex();
                    Log.d("V3Helper", "Set video track " + toConvert.trackIndex + ", group index = " + toConvert.originalTrackGroupIndex + ", track index = " + toConvert.originalTrackIndex);
                    return;
                }
            }
        }
    }

    public static void convert(TrackDownload toConvert, List<AudioTrack> audioTracks) {
        // The first audio track whose index matches wins, and later duplicates are ignored.
        if (audioTracks != null) {
            for (AudioTrack track : audioTracks) {
               if (track.getTrackIndex() == toConvert.trackIndex) {
                    toConvert.originalTrackGroupIndex = track.getOriginalGroupIndex();
                    toConvert.originalTrackIndex = track.getOriginalTrackIndex();
                    Log.d("V3Helper", "Set audio track " + toConvert.trackIndex + ", group index = " + toConvert.originalTrackGroupIndex + ", track index = " + toConvert.originalTrackIndex);
                   return;
                }
            }
        }
    }

    public static void convertTextTrackDownload(TrackDownload toConvert, List<SubtitleTrack> textTracks) {
        // Same rule for text tracks: the first match sets both indexes, and a null list changes
        // nothing.
        if (textTracks != null) {
            for (SubtitleTrack track : textTracks) {
                if (track.getTrackIndex() == toConvert.trackIndex) {
                    toConvert.originalTrackGroupIndex = track.getOriginalGroupIndex();
                    toConvert.originalTrackIndex = track.getOriginalTrackIndex();
                    Log.d("V3Helper", "Set text track " + toConvert.trackIndex + ", group index = " + toConvert.originalTrackGroupIndex + ", track index = " + toConvert.originalTrackIndex);
                    return;
                }
            }
        }
    }
}
