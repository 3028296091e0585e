/*
 * Holds an immutable set of three integers (audio usage, flags and content type) that is built
 * only through the nested Builder. The Builder starts from media usage, no flags and unknown
 * content type. Two instances are equal, and hash alike, exactly when all three values match.
 */
package com.branovex.android.player;

import com.google.android.exoplayer2.C;

/**
 * Audio attributes (usage, flags, content type) that the player requests audio focus with. The
 * SDK's AUDIO_ATTRIBUTES_FOCUS_DISABLED marker (all -1) turns focus handling off.
 */
public final class AudioAttributes {
    public final int usage;
    public final int flags;
    public final int contentType;

    private AudioAttributes(int usage, int flags, int contentType) {
        this.usage = usage;
        this.flags = flags;
        this.contentType = contentType;
    }

    public int getUsage() {
        return usage;
    }

    public int getFlags() {
        return flags;
    }

    public int getContentType() {
        return contentType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // This compares the exact class rather than using instanceof; since the class is final,
        // the two checks give the same result here.
        if (o == null || getClass() != o.getClass()) return false;
        AudioAttributes that = (AudioAttributes) o;
        return usage == that.usage && flags == that.flags && contentType == that.contentType;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares; for example, usage 1, flags 0 and
        // contentType 2 give (1*31+0)*31+2 = 963.
        int result = usage;
        result = 31 * result + flags;
        result = 31 * result + contentType;
        return result;
    }

    @Override
    public String toString() {
        return "AudioAttributes{usage=" + usage + ", flags=" + flags + ", contentType=" + contentType + "}";
    }

    /**
     * The fields are public and mutable, so they can be set directly or through the chained
     * setters; get() copies the current values into a new instance, so later changes to the
     * builder leave already built instances unchanged.
     */
    public static final class Builder {
        public int usage = C.USAGE_MEDIA;
        public int flags = 0;
        public int contentType = C.CONTENT_TYPE_UNKNOWN;

        public Builder setUsage(int usage) {
            this.usage = usage;
            return this;
        }

        public Builder setFlags(int flags) {
            this.flags = flags;
            return this;
        }

        public Builder setContentType(int contentType) {
            this.contentType = contentType;
            return this;
        }

        public AudioAttributes get() {
            return new AudioAttributes(usage, flags, contentType);
        }
    }
}
