/*
 * Converts ExoPlayer's Timeline into the player's own models Timeline and caches both forms. The
 * cached exoTimeline and prestoTimeline are kept in step by updateTimeline, which is reached from
 * the constructor through reset and from onExoTimelineChanged. A null input clears both to their
 * EMPTY values, an equal timeline is ignored, and any other timeline is rebuilt through
 * toPrestoTimeline. The static toPrestoTimeline copies every window and then every period. For
 * periods whose window carries a DASH manifest, it also adds audio, video and subtitle tracks,
 * descriptors and event streams taken from that manifest period, with getEventStreams doing the
 * event-stream part.
 */
package com.branovex.android.player;

import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.MutableVideoTrack;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.VideoTrack;
import com.branovex.android.player.models.VideoTrackQuality;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultPositionProvider;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.dash.manifest.AdaptationSet;
import com.google.android.exoplayer2.source.dash.manifest.Representation;

import java.util.ArrayList;
import java.util.List;

public class TimelineManager implements DefaultPositionProvider {

    public final Timeline.Window scratchWindow = new Timeline.Window();
    /**
     * Stored once at construction and never reassigned; ConfigProvider declares no methods here.
     */
    public final ConfigProvider configProvider;
    /**
     * Cleared to null by reset; nothing in this class sets it to another value.
     */
    public Long providedInitialPosition;
    /**
     * Last ExoPlayer timeline that was converted; never null after construction, because reset
     * stores Timeline.EMPTY.
     */
    public Timeline exoTimeline;
    /**
     * Converted form of exoTimeline, replaced together with it; it is the model's EMPTY value
     * whenever the source timeline is null or empty.
     */
    public com.branovex.android.player.models.Timeline prestoTimeline;

    public TimelineManager(InitialPositionProvider positionProviderDelegate, ConfigProvider configProvider) {
        this.configProvider = configProvider;
        // Fills both timeline fields with their EMPTY values, so a new instance never hands out a
        // null timeline.
        reset();
        setPositionProviderDelegate(positionProviderDelegate);
    }

    /**
     * Returns the manager to its start state by clearing the provided position and both timelines.
     */
    public void reset() {
        providedInitialPosition = null;
        updateTimeline(null);
    }

    public void onExoTimelineChanged(Timeline timeline) {
        updateTimeline(timeline);
    }

    /**
     * Null clears both timelines, a timeline equal to the cached one is skipped, and anything else
     * is converted and then cached.
     */
    public void updateTimeline(Timeline timeline) {
        if (timeline == null) {
            this.exoTimeline = Timeline.EMPTY;
            this.prestoTimeline = com.branovex.android.player.models.Timeline.EMPTY;
            return;
        }
        // Skips a rebuild when ExoPlayer reports an unchanged timeline; right after reset this
        // also makes Timeline.EMPTY return early.
        if (timeline.equals(this.exoTimeline)) {
            return;
        }

        // Conversion runs before exoTimeline is replaced, so if toPrestoTimeline throws, the old
        // pair stays together and the new timeline is not later skipped as already seen.
        this.prestoTimeline = toPrestoTimeline(timeline);

        this.exoTimeline = timeline;
    }

    public com.branovex.android.player.models.Timeline getPrestoTimeline() {
        return prestoTimeline;
    }

    public void setPositionProviderDelegate(InitialPositionProvider positionProviderDelegate) {
    }

    public InitialPositionProvider getProvider() {
        return null;
    }

    @Override
    public long getDefaultPosition(Timeline timeline) {
        return C.TIME_UNSET;
    }

    @Override
    public boolean snapToSegmentStart() {
        // Keeps the interface's default segment-snapping behaviour.
        return DefaultPositionProvider.super.snapToSegmentStart();
    }

    /**
     * Static and stateless, so it can be used without a manager; a null or empty timeline yields
     * the model's EMPTY timeline.
     */
    public static com.branovex.android.player.models.Timeline toPrestoTimeline(Timeline exoPlayerTimeline) {
        if (exoPlayerTimeline == null || exoPlayerTimeline.isEmpty()) {
            return com.branovex.android.player.models.Timeline.EMPTY;
        }

        // One Window and one Period are reused as out-parameters for every getWindow and getPeriod
        // call, so each value must be read before the next call overwrites it.
        final Timeline.Window w = new Timeline.Window();
        final Timeline.Period p = new Timeline.Period();
        final com.branovex.android.player.models.Timeline.Builder timelineBuilder = new com.branovex.android.player.models.Timeline.Builder();

        // Build windows that stores info about first period start position
        for (int i = 0; i < exoPlayerTimeline.getWindowCount(); i++) {
            exoPlayerTimeline.getWindow(i, w);
            // Only duration, dynamic flag and first-period offset are copied; the manifest and the
            // other window data are not carried into the model.
            timelineBuilder.addWindow(new com.branovex.android.player.models.Timeline.Window.Builder()
                .durationUs(w.durationUs)
                .dynamic(w.isDynamic)
                .positionInFirstPeriodUs(w.positionInFirstPeriodUs)
                .get());
        }

        // Build periods
        long windowStartPositionUs = C.TIME_UNSET;
        for (int i = 0; i < exoPlayerTimeline.getPeriodCount(); i++) {
            // Passing true asks ExoPlayer to fill in p.id, which the built period carries as its
            // id.
            exoPlayerTimeline.getPeriod(i, p, true);
            final com.branovex.android.player.models.Timeline.Period.Builder periodBuilder = new com.branovex.android.player.models.Timeline.Period.Builder();
            // The owning window supplies the manifest, and its firstPeriodIndex turns the
            // timeline-wide period index into an index within that manifest.
            exoPlayerTimeline.getWindow(p.windowIndex, w);
            if (w.manifest instanceof com.google.android.exoplayer2.source.dash.manifest.DashManifest) {
                final com.google.android.exoplayer2.source.dash.manifest.DashManifest dashManifest = (com.google.android.exoplayer2.source.dash.manifest.DashManifest) w.manifest;
                // For example, in a window whose firstPeriodIndex is 3, timeline period 5 maps to
                // manifest period 2.
                final int periodIndex = i - w.firstPeriodIndex;
                final com.google.android.exoplayer2.source.dash.manifest.Period dashPeriod = dashManifest.getPeriod(periodIndex);

                if (windowStartPositionUs == C.TIME_UNSET) {
                    windowStartPositionUs = p.getPositionInWindowUs();
                }

                periodBuilder.positionInWindowUs(p.getPositionInWindowUs());

                final List<VideoTrack> videoTracks = new ArrayList<>();
                final List<AudioTrack> audioTracks = new ArrayList<>();
                final List<SubtitleTrack> subtitleTracks = new ArrayList<>();


                final int size = dashPeriod.adaptationSets.size();
                for (int adaptationId = 0; adaptationId < size; adaptationId++) {
                    final AdaptationSet adaptationSet = dashPeriod.adaptationSets.get(adaptationId);
                    // Adaptation sets of any other type match no case and add no tracks.
                    switch (adaptationSet.type) {
                        case C.TRACK_TYPE_AUDIO: {
                            final int representationCount = adaptationSet.representations.size();
                            for (int representationId = 0; representationId < representationCount; representationId++) {
                                final Representation representation = adaptationSet.representations.get(representationId);
                                // Each audio representation becomes its own track, tagged with the
                                // adaptation set index as group and the representation index as
                                // track, so it can be traced back to the manifest.
                                final AudioTrack track = new AudioTrack(dashManifest.getPeriodDurationUs(periodIndex), representation.format);
                                track.setOriginalGroupIndex(adaptationId);
                                track.setOriginalTrackIndex(representationId);
                                audioTracks.add(track);
                            }
                            break;
                        }
                        case C.TRACK_TYPE_VIDEO: {
                            // Unlike audio and text, one video track stands for a whole adaptation
                            // set, and each of its representations becomes a quality of that
                            // track.
                            final MutableVideoTrack track = new MutableVideoTrack(dashManifest.getPeriodDurationUs(periodIndex));
                            track.setOriginalGroupIndex(adaptationId);
                            final int representationCount = adaptationSet.representations.size();
                            for (int representationId = 0; representationId < representationCount; representationId++) {
                                final Representation representation = adaptationSet.representations.get(representationId);
                                final VideoTrackQuality quality = new VideoTrackQuality(representation.format);
                                quality.setOriginalGroupIndex(adaptationId);
                                quality.setOriginalTrackIndex(representationId);
                                track.addQuality(quality);
                            }
                            videoTracks.add(track);
                            break;
                        }
                        case C.TRACK_TYPE_TEXT: {
                            final int representationCount = adaptationSet.representations.size();
                            for (int representationId = 0; representationId < representationCount; representationId++) {
                                final Representation representation = adaptationSet.representations.get(representationId);
                                // Subtitle tracks are built from the format alone, without the
                                // period duration given to audio and video tracks.
                                final SubtitleTrack track = new SubtitleTrack(representation.format);
                                track.setOriginalGroupIndex(adaptationId);
                                track.setOriginalTrackIndex(representationId);
                                subtitleTracks.add(track);
                            }
                            break;
                        }
                    }
                } // for adaptation sets


                // The track lists are handed to ExtendedTrackSelector together with the same DASH
                // period before they are added to the builder.
                ExtendedTrackSelector.setTrackDescriptors(dashPeriod, videoTracks);
                ExtendedTrackSelector.setTrackDescriptors(dashPeriod, audioTracks);
                ExtendedTrackSelector.setTrackDescriptors(dashPeriod, subtitleTracks);


                for (AudioTrack track : audioTracks) {
                    periodBuilder.addAudioTrack(track);
                }
                for (VideoTrack track : videoTracks) {
                    periodBuilder.addVideoTrack(track);
                }
                for (SubtitleTrack track : subtitleTracks) {
                    periodBuilder.addSubtitleTrack(track);
                }

                periodBuilder.addDescriptors(ExtendedTrackSelector.getPeriodDescriptors(dashPeriod));
                periodBuilder.addEventStreams(getEventStreams(dashPeriod));
            }
            // These fields are set for every period; a period whose window manifest is not DASH
            // gets only id, window index and duration, with no tracks, descriptors or events.
            final com.branovex.android.player.models.Timeline.Period period = periodBuilder
                .id(p.id)
                .windowIndex(p.windowIndex)
                .durationUs(p.durationUs)
                .get();

            timelineBuilder.addPeriod(period);
        }

        return timelineBuilder.get();
    }

    /**
     * Copies each DASH event stream of the period into a model EventStream in list order; a period
     * with no event streams yields an empty list.
     */
    public static List<com.branovex.android.player.models.EventStream> getEventStreams(com.google.android.exoplayer2.source.dash.manifest.Period dashPeriod) {
        final List<com.branovex.android.player.models.EventStream> ret = new ArrayList<>(dashPeriod.eventStreams.size());
        for (com.google.android.exoplayer2.source.dash.manifest.EventStream eventStream : dashPeriod.eventStreams) {

            final com.branovex.android.player.models.EventStream.Builder eventStreamBuilder = new com.branovex.android.player.models.EventStream.Builder(eventStream.schemeIdUri, eventStream.value);
            eventStreamBuilder.timescale(eventStream.timescale);

            // Presentation times are boxed one by one from the primitive array, because the
            // builder takes a List<Long>.
            final List<Long> presentationTimesUs = new ArrayList<>(eventStream.presentationTimesUs.length);
            for (int i = 0; i < eventStream.presentationTimesUs.length; i++) {
                presentationTimesUs.add(eventStream.presentationTimesUs[i]);
            }
            eventStreamBuilder.addPresentationTimesUs(presentationTimesUs);

            final List<com.branovex.android.player.models.EventMessage> events = new ArrayList<>(eventStream.events.length);
            // Each event carries over its duration, id, scheme, value and message data into a new
            // model EventMessage.
            for (com.google.android.exoplayer2.metadata.emsg.EventMessage dashEvent : eventStream.events) {
                final com.branovex.android.player.models.EventMessage.Builder eventBuilder = new com.branovex.android.player.models.EventMessage.Builder();
                eventBuilder.durationMs(dashEvent.durationMs);
                eventBuilder.id(dashEvent.id);
                eventBuilder.schemeIdUri(dashEvent.schemeIdUri);
                eventBuilder.value(dashEvent.value);
                eventBuilder.messageData(dashEvent.messageData);
                events.add(eventBuilder.get());
            }
            eventStreamBuilder.addEvents(events);
            ret.add(eventStreamBuilder.get());
        }

        return ret;
    }

    public interface ConfigProvider {
    }
}
