/*
 * Builds the video, audio and text track lists of a DASH period or a Smooth Streaming manifest by
 * delegating to TrackUtils, then narrows the generic Track lists to their concrete types. When HD
 * content is to be removed, the video lookup gets one of the nested selectors. For each video
 * adaptation set or stream element, that selector reports the indices of its formats below the
 * isHd threshold as one adaptive track. Otherwise null is passed as the selector.
 */
package com.branovex.sdk.downloader.v3retrofit;

import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.Track;
import com.branovex.android.player.models.VideoTrack;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.dash.manifest.AdaptationSet;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.dash.manifest.Period;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifest;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the tracks of a manifest the way 3rd generation downloads listed them, so that their
 * track indexes can be matched again: one video track per video adaptation set (stream element),
 * without its HD qualities when HD content is removed; the audio tracks whose codec is
 * supported; and the text tracks.
 */
public class TrackLoader {

    /**
     * The DASH and Smooth Streaming overloads mirror each other; only the video lookups can be
     * given a selector, and the audio and text lookups pass null.
     */
    public List<VideoTrack> getVideoTrackList(DashManifest manifest, boolean removeHdContent, int periodIndex) {
        return toVideoTracks(TrackUtils.getVideoTracks(manifest, periodIndex,
                removeHdContent ? new SdDashTrackSelector() : null));
    }

    public List<AudioTrack> getAudioTrackList(DashManifest manifest, int periodIndex) {
        // The listing is passed through TrackUtils.filterSupportedAudioTracks before it is
        // returned, so callers get the filtered list only.
        return TrackUtils.filterSupportedAudioTracks(TrackUtils.getAudioTracks(manifest, periodIndex, null));
    }

    public List<SubtitleTrack> getTextTrackList(DashManifest manifest, int periodIndex) {
        return toSubtitleTracks(TrackUtils.getSubtitleTracks(manifest, periodIndex, null));
    }

    public List<VideoTrack> getVideoTrackList(SsManifest manifest, boolean removeHdContent) {
        return toVideoTracks(TrackUtils.getVideoTracks(manifest,
                removeHdContent ? new SdSmoothStreamingTrackSelector() : null));
    }

    public List<AudioTrack> getAudioTrackList(SsManifest manifest) {
        return TrackUtils.filterSupportedAudioTracks(TrackUtils.getAudioTracks(manifest, null));
    }

    public List<SubtitleTrack> getTextTrackList(SsManifest manifest) {
        return toSubtitleTracks(TrackUtils.getSubtitleTracks(manifest, null));
    }

    /**
     * HD as the track selector counts it: at least 1280 pixels wide or 720 high.
     */
    public static boolean isHd(Format format) {
        // Either side alone is enough: 1280x534 is HD by width, 960x720 is HD by height, while
        // 1024x576 stays below.
        return format.width >= 1280 || format.height >= 720;
    }

    /**
     * Casts each entry, so the list from TrackUtils must hold only VideoTrack instances or a
     * ClassCastException is thrown; the order is kept.
     */
    public static List<VideoTrack> toVideoTracks(List<Track> tracks) {
        List<VideoTrack> videoTracks = new ArrayList<>(tracks.size());
        for (Track track : tracks) {
            videoTracks.add((VideoTrack) track);
        }
        return videoTracks;
    }

    public static List<SubtitleTrack> toSubtitleTracks(List<Track> tracks) {
        List<SubtitleTrack> subtitleTracks = new ArrayList<>(tracks.size());
        for (Track track : tracks) {
            subtitleTracks.add((SubtitleTrack) track);
        }
        return subtitleTracks;
    }

    /**
     * Picks, in every video adaptation set of the period, the representations below HD.
     */
    public static final class SdDashTrackSelector implements DashTrackSelector {

        @Override
        public void selectTracks(DashManifest manifest, int periodIndex, Output output) {
            Period period = manifest.getPeriod(periodIndex);
            for (int i = 0; i < period.adaptationSets.size(); i++) {
                AdaptationSet adaptationSet = period.adaptationSets.get(i);
                // Audio, text and other adaptation sets are not reported at all.
                if (adaptationSet.type != C.TRACK_TYPE_VIDEO) {
                    continue;
                }
                // Collects representation indices in manifest order; when every representation is
                // HD the array stays empty and is still reported.
                List<Integer> indices = new ArrayList<>();
                for (int j = 0; j < adaptationSet.representations.size(); j++) {
                    if (!isHd(adaptationSet.representations.get(j).format)) {
                        indices.add(j);
                    }
                }
                // The index i counts all adaptation sets of the period, not only video ones, so it
                // matches positions in period.adaptationSets.
                output.adaptiveTrack(manifest, periodIndex, i, toArray(indices));
            }
        }
    }

    /**
     * Picks, in every video stream element, the formats below HD.
     */
    public static final class SdSmoothStreamingTrackSelector implements SmoothStreamingTrackSelector {

        @Override
        public void selectTracks(SsManifest manifest, Output output) {
            for (int i = 0; i < manifest.streamElements.length; i++) {
                SsManifest.StreamElement streamElement = manifest.streamElements[i];
                if (streamElement.type != C.TRACK_TYPE_VIDEO) {
                    continue;
                }
                List<Integer> indices = new ArrayList<>();
                for (int j = 0; j < streamElement.formats.length; j++) {
                    if (!isHd(streamElement.formats[j])) {
                        indices.add(j);
                    }
                }
                // Reported even when empty, as in the DASH selector; i is the stream element's
                // position in manifest.streamElements.
                output.adaptiveTrack(manifest, i, toArray(indices));
            }
        }
    }

    /**
     * Unboxes the collected indices into the int array that the Output callbacks take.
     */
    private static int[] toArray(List<Integer> indices) {
        int[] array = new int[indices.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = indices.get(i);
        }
        return array;
    }
}
