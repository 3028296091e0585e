/*
 * Keeps an event stream's scheme, value and timescale with two parallel lists, presentation times
 * and events, matched by position. The Builder appends to both lists through repeated add calls,
 * and get() copies them into a new EventStream, so the builder can keep growing without changing
 * streams it already built.
 */
package com.branovex.android.player.models;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An event stream of a period of the manifest: its scheme, value, timescale and events, each
 * event with its presentation time (same order).
 */
public class EventStream {
    public final String schemeIdUri;
    public final String value;
    public final long timescale;
    public final List<Long> presentationTimesUs;
    public final List<EventMessage> events;

    public EventStream(String schemeIdUri, String value, long timescale, List<Long> presentationTimesUs, List<EventMessage> events) {
        this.schemeIdUri = schemeIdUri;
        this.value = value;
        this.timescale = timescale;
        // The read-only wrapper still reflects the list passed in, so the Builder passes fresh
        // copies to keep its own lists separate.
        this.presentationTimesUs = Collections.unmodifiableList(presentationTimesUs);
        this.events = Collections.unmodifiableList(events);
    }

    public static class Builder {
        public final String schemeIdUri;
        public final String value;
        public long timescale;
        public final List<Long> presentationTimesUs = new ArrayList<>();
        public final List<EventMessage> events = new ArrayList<>();

        public Builder(String schemeIdUri, String value) {
            this.schemeIdUri = schemeIdUri;
            this.value = value;
        }

        public Builder timescale(long timescale) {
            this.timescale = timescale;
            return this;
        }

        public Builder addPresentationTimesUs(List<Long> presentationTimesUs) {
            // Nothing checks that both lists grow by the same count; times and events have to be
            // added in matching order for positions to line up.
            this.presentationTimesUs.addAll(presentationTimesUs);
            return this;
        }

        public Builder addEvents(List<EventMessage> events) {
            this.events.addAll(events);
            return this;
        }

        public EventStream get() {
            // The copies taken here keep later add calls on this builder out of the returned
            // stream.
            return new EventStream(schemeIdUri, value, timescale, new ArrayList<>(presentationTimesUs), new ArrayList<>(events));
        }
    }
}
