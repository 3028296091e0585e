/*
 * Holds one event's scheme, value, duration, id and payload in final fields. The nested Builder
 * collects the same fields through chained setters, and get() builds an event from their current
 * values, so one Builder can produce several events.
 */
package com.branovex.android.player.models;

/**
 * One event of an {@link EventStream}.
 */
public class EventMessage {
    public final String schemeIdUri;
    public final String value;
    public final long durationMs;
    public final long id;
    /**
     * The array is stored as passed, so later changes the caller makes to it show through this
     * event.
     */
    public final byte[] messageData;

    public EventMessage(String schemeIdUri, String value, long durationMs, long id, byte[] messageData) {
        this.schemeIdUri = schemeIdUri;
        this.value = value;
        this.durationMs = durationMs;
        this.id = id;
        this.messageData = messageData;
    }

    public static class Builder {
        public String schemeIdUri;
        public String value;
        public long durationMs;
        public long id;
        public byte[] messageData;

        public Builder schemeIdUri(String schemeIdUri) {
            this.schemeIdUri = schemeIdUri;
            return this;
        }

        public Builder value(String value) {
            this.value = value;
            return this;
        }

        public Builder durationMs(long durationMs) {
            this.durationMs = durationMs;
            return this;
        }

        public Builder id(long id) {
            this.id = id;
            return this;
        }

        public Builder messageData(byte[] messageData) {
            this.messageData = messageData;
            return this;
        }

        /**
         * Fields never set keep their defaults: null strings and payload, zero duration and id.
         */
        public EventMessage get() {
            return new EventMessage(schemeIdUri, value, durationMs, id, messageData);
        }
    }
}
