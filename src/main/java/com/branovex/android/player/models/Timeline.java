/*
 * Describes content as lists of windows and periods, with each period carrying its video, audio
 * and subtitle tracks, DASH descriptors and event streams. Nested builders assemble everything:
 * Timeline.Builder collects windows and periods, and Period.Builder collects tracks and metadata.
 * Each get() hands its own ArrayLists to the new object rather than copying them. Adding to a
 * builder after get() therefore also changes the object already built. Emptiness is judged by the
 * window count alone.
 */
package com.branovex.android.player.models;

import com.branovex.android.player.DashDescriptor;
import com.google.android.exoplayer2.C;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * An object representing the content of a {@link MediaManifest}
 */
public class Timeline {
    /**
     * Shared empty instance backed by Collections.emptyList, so its lists cannot be added to.
     */
    public static final Timeline EMPTY = new Timeline(Collections.<Window>emptyList(), Collections.<Period>emptyList());

    public final List<Window> windows;

    public final List<Period> periods;

    /**
     * Private, so instances come only from Builder.get() or EMPTY.
     */
    private Timeline(List<Window> windows, List<Period> periods) {
        this.windows = windows;
        this.periods = periods;
    }

    public int getWindowCount() {
        return windows.size();
    }

    /**
     * Out-of-range indices return null instead of throwing. With two periods, index 2 or -1 gives
     * null.
     */
    public Period getPeriod(int index) {
        if (index >= 0 && index < periods.size()) {
            return periods.get(index);
        } else {
            return null;
        }
    }

    /**
     * Periods are not considered, so a timeline with periods but no windows still reports empty.
     */
    public boolean isEmpty() {
        return getWindowCount() == 0;
    }

    public static class Builder {
        public List<Window> windows;

        public List<Period> periods;

        public Builder() {
            this.windows = new ArrayList<>();
            this.periods = new ArrayList<>();
        }

        public Builder addWindow(Window window) {
            this.windows.add(window);
            return this;
        }

        public Builder addPeriod(Period period) {
            this.periods.add(period);
            return this;
        }

        /**
         * The builder's own lists become the timeline's lists, so reuse the builder only if
         * sharing them is intended.
         */
        public Timeline get() {
            return new Timeline(this.windows, this.periods);
        }


    }

    public static class Window {
        public final long durationUs;
        public final boolean dynamic;
        public final long positionInFirstPeriodUs;

        /**
         * Stores the three values as given, with no validation.
         */
        public Window(long durationUs, boolean dynamic, long positionInFirstPeriodUs) {
            this.durationUs = durationUs;
            this.dynamic = dynamic;
            this.positionInFirstPeriodUs = positionInFirstPeriodUs;
        }

        /**
         * Unset values stay 0 and false, unlike Period.Builder, which starts its times at
         * C.TIME_UNSET.
         */
        public static class Builder {
            public long durationUs;
            public boolean dynamic;
            public long positionInFirstPeriodUs;

            public Builder durationUs(long durationUs) {
                this.durationUs = durationUs;
                return this;
            }

            public Builder dynamic(boolean dynamic) {
                this.dynamic = dynamic;
                return this;
            }

            public Builder positionInFirstPeriodUs(long positionInFirstPeriodUs) {
                this.positionInFirstPeriodUs = positionInFirstPeriodUs;
                return this;
            }

            public Window get() {
                return new Window(this.durationUs, this.dynamic, this.positionInFirstPeriodUs);
            }
        }
    }

    public static class Period {
        public final List<VideoTrack> videoTracks;
        public final List<AudioTrack> audioTracks;
        public final List<SubtitleTrack> subtitleTracks;
        public final List<DashDescriptor> descriptors;
        public final List<EventStream> eventStreams;
        public final Object id;
        public final int windowIndex;
        public final long durationUs;
        public final long positionInWindowUs;

        /**
         * Stores the list references as passed; a Period from Period.Builder shares the builder's
         * lists.
         */
        public Period(List<VideoTrack> videoTracks, List<AudioTrack> audioTracks,
                      List<SubtitleTrack> subtitleTracks,
                      List<DashDescriptor> descriptors,
                      List<EventStream> eventStreams,
                      Object id,
                      int windowIndex,
                      long durationUs,
                      long positionInWindowUs) {
            this.videoTracks = videoTracks;
            this.audioTracks = audioTracks;
            this.subtitleTracks = subtitleTracks;
            this.descriptors = descriptors;
            this.eventStreams = eventStreams;
            this.id = id;
            this.windowIndex = windowIndex;
            this.durationUs = durationUs;
            this.positionInWindowUs = positionInWindowUs;
        }

        public static class Builder {
            public List<VideoTrack> videoTracks;
            public List<AudioTrack> audioTracks;
            public List<SubtitleTrack> subtitleTracks;
            public List<DashDescriptor> descriptors;
            public List<EventStream> eventStreams;
            public Object id;
            /**
             * -1 and C.TIME_UNSET mark values that were never set; callers should check for them
             * before doing arithmetic.
             */
            public int windowIndex = -1;
            public long durationUs = C.TIME_UNSET;
            public long positionInWindowUs = C.TIME_UNSET;


            /**
             * Every list starts empty, never null, so a Period built with no add calls still has
             * iterable lists.
             */
            public Builder() {
                this.videoTracks = new ArrayList<>();
                this.audioTracks = new ArrayList<>();
                this.subtitleTracks = new ArrayList<>();
                this.descriptors = new ArrayList<>();
                this.eventStreams = new ArrayList<>();
            }

            public Builder addVideoTrack(VideoTrack videoTrack) {
                this.videoTracks.add(videoTrack);
                return this;
            }

            public Builder addAudioTrack(AudioTrack audioTrack) {
                this.audioTracks.add(audioTrack);
                return this;
            }

            public Builder addSubtitleTrack(SubtitleTrack subtitleTracks) {
                this.subtitleTracks.add(subtitleTracks);
                return this;
            }

            public Builder id(Object id) {
                this.id = id;
                return this;
            }

            /**
             * Passes the builder's lists themselves, not copies.
             */
            public Period get() {
                return new Period(this.videoTracks,
                        this.audioTracks,
                        this.subtitleTracks,
                        this.descriptors,
                        this.eventStreams,
                        this.id,
                        this.windowIndex,
                        this.durationUs,
                        this.positionInWindowUs);
            }

            public Builder windowIndex(int newWindowIndex) {
                this.windowIndex = newWindowIndex;
                return this;
            }

            /**
             * addAll copies the collection's elements into the builder's list; a null collection
             * throws NullPointerException.
             */
            public Builder addDescriptors(Collection<DashDescriptor> descriptors) {
                this.descriptors.addAll(descriptors);
                return this;
            }

            public Builder durationUs(long durationUs) {
                this.durationUs = durationUs;
                return this;
            }

            public Builder positionInWindowUs(long positionUs) {
                this.positionInWindowUs = positionUs;
                return this;
            }

            /**
             * Appends to any event streams already added; it does not replace them.
             */
            public Builder addEventStreams(Collection<EventStream> eventStreams) {
                this.eventStreams.addAll(eventStreams);
                return this;
            }
        }
    }


}
