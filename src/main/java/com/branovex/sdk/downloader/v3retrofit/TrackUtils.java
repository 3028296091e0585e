/*
 * Turns ExoPlayer DASH and SmoothStreaming manifests into the SDK's video, audio and subtitle
 * Track models. Each getXTracks method calls filterFor, which walks the groups (adaptation sets or
 * stream elements) of the requested type. For each group, selectTracks runs the optional selector
 * into a fresh output object that gathers the indices chosen for that group. filterFor keeps only
 * the representations or formats whose index is in that output, and a null output keeps them all.
 * Kept entries carry both their position inside the group and the group's position, and the
 * builders copy these onto the tracks as original indices.
 */
package com.branovex.sdk.downloader.v3retrofit;

import static com.google.android.exoplayer2.C.TIME_UNSET;
import static com.google.android.exoplayer2.C.TRACK_TYPE_AUDIO;
import static com.google.android.exoplayer2.C.TRACK_TYPE_TEXT;
import static com.google.android.exoplayer2.C.TRACK_TYPE_VIDEO;

import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.MutableVideoTrack;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.Track;
import com.branovex.android.player.models.VideoTrackQuality;
import com.branovex.logutils.Log;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.dash.manifest.AdaptationSet;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.dash.manifest.Period;
import com.google.android.exoplayer2.source.dash.manifest.Representation;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class TrackUtils {

    private static final String TAG = "TrackUtils";

    /**
     * Returns entries in stream element order, then format order. The selector runs once for each
     * stream element of the given type. For example, if element 1 has three formats and the
     * selector reports fixed track 2 for element 1, only SmoothStreamingElement(2, 1, ...) is kept
     * from that element.
     */
    public static List<SmoothStreamingElement> filterFor(SsManifest ssm, int type, SmoothStreamingTrackSelector trackSelector) {
        List<SmoothStreamingElement> out = new ArrayList<>();
        SmoothStreamingTrackSelectorOutput selectorOutput;
        for (int j = 0; j < ssm.streamElements.length; j++) {
            SsManifest.StreamElement se = ssm.streamElements[j];
            if (se.type == type) {
                // A new output is built for each matching element, so indices chosen for one
                // element never leak into another. A null result, from no selector or a selector
                // that failed, keeps every format of this element.
                selectorOutput = selectTracks(ssm, j, trackSelector);
                for (int i = 0; i < se.formats.length; i++) {
                    Format f = se.formats[i];
                    if (selectorOutput == null || selectorOutput.contains(i)) {
                        out.add(new SmoothStreamingElement(i, j, se, f));
                    }
                }
            }
        }
        return out;
    }

    /**
     * The loop names here are the reverse of the SmoothStreaming overload: i walks adaptation sets
     * in the given period and j walks representations. Results keep adaptation set order, then
     * representation order, and the video track grouping below depends on that order.
     */
    public static List<Element> filterFor(DashManifest manifest, int index, int trackType, DashTrackSelector trackSelector) {
        Period p = manifest.getPeriod(index);
        List<Element> out = new ArrayList<>();
        DashTrackSelectorOutput selectorOutput;
        for (int i = 0; i < p.adaptationSets.size(); i++) {
            AdaptationSet as = p.adaptationSets.get(i);
            if (as.type == trackType) {
                selectorOutput = selectTracks(manifest, index, i, trackSelector);
                for (int j = 0; j < as.representations.size(); j++) {
                    Representation r = as.representations.get(j);
                    if (selectorOutput == null || selectorOutput.contains(j)) {
                        out.add(new Element(j, i, r));
                    } else if (trackType == TRACK_TYPE_VIDEO) {
                        if (r != null && r.format != null) {
                            // Only rejected video representations are logged. Bitrate is shown in
                            // kbps using integer division, so 2,500,000 bps prints as 2500kbps.
                            Log.i(TAG, "Removed video representation: " + r.format.width + "x" + r.format.height + "@" + (r.format.bitrate / 1000) + "kbps");
                        }

                    }
                }
            }
        }
        return out;
    }

    /**
     * Returns the period length in microseconds as the manifest reports it, which may be
     * TIME_UNSET when the manifest gives no duration for that period.
     */
    public static long getPeriodDurationUs(DashManifest dashManifest, int period) {
        long periodDuration = dashManifest.getPeriodDurationUs(period);
        periodDuration = periodDuration != TIME_UNSET ? dashManifest.getPeriodDurationUs(period) : TIME_UNSET;
        return periodDuration;
    }

    public static List<Track> getVideoTracks(DashManifest manifest, int period, DashTrackSelector trackSelector) {
        List<Track> tracks = new ArrayList<>();
        int lastGroupIndex = -1;

        // A new track starts whenever the adaptation set index changes from the previous element.
        // This works because filterFor emits each adaptation set's representations together;
        // interleaved output would split one set into several tracks.
        for (Element element : filterFor(manifest, period, TRACK_TYPE_VIDEO, trackSelector)) {
            // each adaptation set becomes one video track, its representations the qualities
            if (lastGroupIndex != element.adaptationSet) {
                Track t = new MutableVideoTrack();
                t.setOriginalGroupIndex(element.adaptationSet);
                tracks.add(t);
                lastGroupIndex = element.adaptationSet;
            }
            Format f = element.element.format;
            MutableVideoTrack currentVideoTrack = null;
            if (tracks.size() - 1 >= 0) {
                // The current track is always the most recently added one, because a new group
                // appends its track before any of its qualities.
                currentVideoTrack = (MutableVideoTrack) tracks.get(tracks.size() - 1);
            } else {
                continue;
            }
            VideoTrackQuality quality = new VideoTrackQuality(f);
            // The index is the representation's position inside its adaptation set, not inside the
            // filtered list. If the selector drops representation 0, the next quality still
            // records 1.
            quality.setOriginalTrackIndex(element.index);
            currentVideoTrack.addQuality(quality);
        }
        return tracks;
    }

    /**
     * Same grouping as the DASH overload, but keyed by stream element index, with one quality per
     * kept format.
     */
    public static List<Track> getVideoTracks(SsManifest manifest, SmoothStreamingTrackSelector trackSelector) {
        List<Track> tracks = new ArrayList<>();
        int lastGroupIndex = -1;

        for (SmoothStreamingElement element : filterFor(manifest, TRACK_TYPE_VIDEO, trackSelector)) {
            if (lastGroupIndex != element.elementIndex) {
                Track t = new MutableVideoTrack();
                t.setOriginalGroupIndex(element.elementIndex);
                tracks.add(t);
                lastGroupIndex = element.elementIndex;
            }
            Format f = element.element;
            MutableVideoTrack currentVideoTrack = null;
            if (tracks.size() - 1 >= 0) {
                currentVideoTrack = (MutableVideoTrack) tracks.get(tracks.size() - 1);
            } else {
                continue;
            }
            VideoTrackQuality quality = new VideoTrackQuality(f);
            quality.setOriginalTrackIndex(element.index);
            currentVideoTrack.addQuality(quality);
        }
        return tracks;
    }

    /**
     * Each kept representation becomes its own audio track. The track index counts across all
     * audio adaptation sets: two sets keeping two and one representations give track indices 0, 1,
     * 2 with group indices 0, 0, 1. Every track gets the same period duration.
     */
    public static List<Track> getAudioTracks(DashManifest manifest, int period, DashTrackSelector trackSelector) {
        List<Track> out = new ArrayList<>();
        int ix = 0;
        long periodDurationUs = getPeriodDurationUs(manifest, period);
        for (Element element : filterFor(manifest, period, TRACK_TYPE_AUDIO, trackSelector)) {
            Track t = new AudioTrack(periodDurationUs, element.element.format);
            t.setTrackIndex(ix++);
            t.setOriginalGroupIndex(element.adaptationSet);
            t.setOriginalTrackIndex(element.index);
            out.add(t);
        }
        return out;
    }

    public static List<Track> getAudioTracks(SsManifest manifest, SmoothStreamingTrackSelector trackSelector) {
        List<Track> out = new ArrayList<>();
        int ix = 0;
        // SmoothStreaming has no periods, so the whole manifest duration is used for every audio
        // track.
        long periodDurationUs = manifest.durationUs;
        for (SmoothStreamingElement element : filterFor(manifest, TRACK_TYPE_AUDIO, trackSelector)) {
            Format f = element.element;
            AudioTrack t = new AudioTrack(periodDurationUs, f);
            t.setTrackIndex(ix++);
            t.setOriginalGroupIndex(element.elementIndex);
            t.setOriginalTrackIndex(element.index);
            // The name always comes from the stream element. The element's language is used only
            // when the format itself has none.
            t.setName(element.streamElement.name);
            if (f.language == null) {
                t.setLanguage(element.streamElement.language);
            }
            out.add(t);
        }
        return out;
    }

    /**
     * Each entry is cast to AudioTrack, so the list must hold only AudioTrack instances. Input
     * order is kept. A track whose codec check throws DecoderQueryException is logged and left
     * out, the same as an unsupported one.
     */
    public static List<AudioTrack> filterSupportedAudioTracks(List<Track> tracks) {
        List<AudioTrack> out = new ArrayList<>();
        for (Track track : tracks) {
            AudioTrack audioTrack = (AudioTrack) track;
            try {
                if (audioTrack.isSupportedCodec()) {
                    out.add(audioTrack);
                }
            } catch (MediaCodecUtil.DecoderQueryException e) {
                Log.w(TAG, "Unable ot check codec support for audio track: " + e.getMessage());
                continue;
            }
        }
        return out;
    }

    /**
     * Track indices count from 0 across every text adaptation set in the period, in filterFor
     * order.
     */
    public static List<Track> getSubtitleTracks(DashManifest manifest, int period, DashTrackSelector trackSelector) {
        List<Track> out = new ArrayList<>();
        int ix = 0;
        for (Element element : filterFor(manifest, period, TRACK_TYPE_TEXT, trackSelector)) {
            Track t = new SubtitleTrack(element.element.format);
            t.setOriginalGroupIndex(element.adaptationSet);
            t.setOriginalTrackIndex(element.index);
            t.setTrackIndex(ix++);
            out.add(t);
        }

        return out;
    }

    public static List<Track> getSubtitleTracks(SsManifest manifest, SmoothStreamingTrackSelector trackSelector) {
        List<Track> out = new ArrayList<>();
        int ix = 0;
        for (SmoothStreamingElement element : filterFor(manifest, TRACK_TYPE_TEXT, trackSelector)) {
            Format format = element.element;
            SubtitleTrack t = new SubtitleTrack(format);
            t.setOriginalGroupIndex(element.elementIndex);
            t.setOriginalTrackIndex(element.index);
            t.setTrackIndex(ix++);
            // The format's own language wins. The stream element's language only fills a missing
            // one, while the name is always copied from the stream element.
            if (format.language == null) {
                t.setLanguage(element.streamElement.language);
            }
            t.setName(element.streamElement.name);
            out.add(t);
        }
        return out;
    }

    /**
     * The selector is handed the whole period, and the output drops callbacks for any other
     * adaptation set. A null return means no filtering to callers. So if the selector throws
     * IOException, all representations in that set are kept, not none.
     */
    public static DashTrackSelectorOutput selectTracks(DashManifest manifest, int periodIndex, int adaptationSetIndex, DashTrackSelector trackSelector) {
        if (trackSelector == null) {
            return null;
        }
        try {
            DashTrackSelectorOutput output = new DashTrackSelectorOutput(periodIndex, adaptationSetIndex);
            trackSelector.selectTracks(manifest, periodIndex, output);
            return output;
        } catch (IOException e) {
            Log.w(TAG, "Error while filtering elements: " + e.getMessage(), e);
        }
        return null;
    }

    /**
     * The selector sees the whole manifest, and the output keeps only callbacks for elementIndex.
     * As with DASH, an IOException is logged and null is returned, which keeps every format of the
     * element.
     */
    public static SmoothStreamingTrackSelectorOutput selectTracks(SsManifest manifest, int elementIndex, SmoothStreamingTrackSelector selector) {
        if (selector == null) {
            return null;
        }
        try {
            SmoothStreamingTrackSelectorOutput out = new SmoothStreamingTrackSelectorOutput(elementIndex);
            selector.selectTracks(manifest, out);
            return out;
        } catch (IOException e) {
            Log.w(TAG, "Error while filtering elements: " + e.getMessage(), e);
            return null;
        }
    }

    /**
     * One kept DASH representation. index is its position within the adaptation set, and
     * adaptationSet is the set's position within the period. The private constructor means only
     * filterFor creates these.
     */
    public static final class Element {
        public final int index;
        public final int adaptationSet;
        public final Representation element;

        private Element(int index, int adaptationSet, Representation element) {
            this.index = index;
            this.adaptationSet = adaptationSet;
            this.element = element;
        }
    }

    /**
     * One kept SmoothStreaming format. index is its position in the stream element's formats, and
     * elementIndex is the element's position in the manifest. streamElement is kept so builders
     * can read its name and fallback language.
     */
    public static final class SmoothStreamingElement {

        public final int index;
        public final int elementIndex;
        public final Format element;
        public final SsManifest.StreamElement streamElement;

        private SmoothStreamingElement(int index, int elementIndex, SsManifest.StreamElement streamElement, Format element) {
            this.index = index;
            this.elementIndex = elementIndex;
            this.element = element;
            this.streamElement = streamElement;
        }
    }

    /**
     * Collects the representation indices a DASH selector reports for exactly one period and
     * adaptation set. The TreeSet drops duplicates, so reporting an index through both the
     * adaptive and fixed callbacks is harmless.
     */
    public static final class DashTrackSelectorOutput implements DashTrackSelector.Output {
        public final int periodIndex;
        public final Set<Integer> indices;
        public final int adaptationSetIndex;

        public DashTrackSelectorOutput(int periodIndex, int adaptationSetIndex) {
            this.periodIndex = periodIndex;
            this.adaptationSetIndex = adaptationSetIndex;
            this.indices = new TreeSet<>();
        }

        @Override
        public void adaptiveTrack(DashManifest manifest, int periodIndex, int adaptationSetIndex, int[] trackIndices) {
            // Selectors report choices for every adaptation set in the period, so calls for other
            // groups are ignored here.
            if (periodIndex != this.periodIndex || adaptationSetIndex != this.adaptationSetIndex) {
                return;
            }
            for (int i : trackIndices) {
                this.indices.add(i);
            }
        }

        @Override
        public void fixedTrack(DashManifest manifest, int periodIndex, int adaptationSetIndex, int trackIndex) {
            if (periodIndex != this.periodIndex || adaptationSetIndex != this.adaptationSetIndex) {
                return;
            }
            this.indices.add(trackIndex);
        }

        /**
         * Only consulted after the selector has finished reporting, so an empty set at that point
         * means every representation of the group is rejected.
         */
        public boolean contains(int trackIndex) {
            return this.indices.contains(trackIndex);
        }
    }

    /**
     * SmoothStreaming counterpart of the DASH output, scoped to one stream element index instead
     * of a period and adaptation set pair.
     */
    public static class SmoothStreamingTrackSelectorOutput implements SmoothStreamingTrackSelector.Output {
        public final int elementIndex;
        public final Set<Integer> indices;

        public SmoothStreamingTrackSelectorOutput(int elementIndex) {
            this.elementIndex = elementIndex;
            this.indices = new TreeSet<>();
        }

        @Override
        public void adaptiveTrack(SsManifest manifest, int elementIndex, int[] trackIndices) {
            // Reports for other stream elements are ignored, because the selector is given the
            // whole manifest.
            if (elementIndex != this.elementIndex) {
                return;
            }
            for (int i : trackIndices) {
                this.indices.add(i);
            }
        }

        @Override
        public void fixedTrack(SsManifest manifest, int elementIndex, int trackIndex) {
            if (elementIndex != this.elementIndex) {
                return;
            }
            this.indices.add(trackIndex);
        }

        /**
         * An empty set after selection rejects every format of the element, unlike a null output,
         * which keeps them all.
         */
        public boolean contains(int trackIndex) {
            return this.indices.contains(trackIndex);
        }
    }
}
