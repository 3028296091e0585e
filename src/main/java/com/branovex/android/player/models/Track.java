/*
 * Base class for track models. It holds ExoPlayer and manifest indices, optional DASH descriptors
 * and trick-mode ids, and a static helper that builds language labels. equals and hashCode compare
 * only the three indices, with -1 meaning unset, and subclasses such as SubtitleTrack extend both.
 * LABEL_LOCALE is static, so changing it affects labels from every track.
 */
package com.branovex.android.player.models;

import com.branovex.android.player.DashDescriptor;
import com.branovex.utils.LanguageUtils;

import java.util.List;
import java.util.Locale;

/**
 * The track can holds important properties
 * shared by all kinds of tracks.
 */
public class Track {
    /**
     * List of streaming descriptor managed by the media manifest
     */
    public List<DashDescriptor> descriptors;
    /**
     * The index of the track in ExoPlayer.
     *
     * @hide Used internally only to simplify mapping
     */
    public int trackIndex = -1;

    /**
     * The index of the track as defined by the media manifest e.g. the original DASH manifest
     */
    public int originalTrackIndex = -1;

    /**
     * Like the other indices, -1 marks a value that was never assigned.
     */
    public int originalGroupIndex = -1;

    @SuppressWarnings("unused")
    public int getTrackIndex() {
        return trackIndex;
    }

    @SuppressWarnings("unused")
    public void setTrackIndex(int trackIndex) {
        this.trackIndex = trackIndex;
    }

    @SuppressWarnings("unused")
    public int getOriginalTrackIndex() {
        return originalTrackIndex;
    }

    @SuppressWarnings("unused")
    public void setOriginalTrackIndex(int originalTrackIndex) {
        this.originalTrackIndex = originalTrackIndex;
    }

    @SuppressWarnings("unused")
    public int getOriginalGroupIndex() {
        return originalGroupIndex;
    }

    @SuppressWarnings("unused")
    public void setOriginalGroupIndex(int originalGroupIndex) {
        this.originalGroupIndex = originalGroupIndex;
    }

    /**
     * Null or empty means this is not a trick-mode track.
     */
    public int[] trickModeIds;

    public void setTrickModeIds(int[] trickModeIds) {
        this.trickModeIds = trickModeIds;
    }

    public boolean isTrickModeTrack() {
        return trickModeIds != null && trickModeIds.length > 0;
    }

    /**
     * Linear scan that stops at the first match. For ids {3, 5}, asking for 5 returns true on the
     * second element, and a null array returns false.
     */
    public boolean hasTrickModeId(int trickModeId) {
        boolean ret = false;
        if (trickModeIds != null) {
            for (int i = 0; i < trickModeIds.length && !ret; i++) {
                ret = trickModeId == trickModeIds[i];
            }
        }
        return ret;
    }

    @Override
    public int hashCode() {
        // Uses only the three indices, matching equals; descriptors and trickModeIds do not affect
        // equality.
        int result = 0;
        result = 31 * result + Integer.valueOf(trackIndex).hashCode();
        result = 31 * result + Integer.valueOf(originalTrackIndex).hashCode();
        result = 31 * result + Integer.valueOf(originalGroupIndex).hashCode();
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires identical classes, so a subclass never equals a plain Track with the same
        // indices.
        if (o == null || getClass() != o.getClass()) return false;

        Track track = (Track) o;

        //noinspection SimplifiableIfStatement
        if (trackIndex != track.trackIndex) return false;
        if (originalTrackIndex != track.originalTrackIndex) return false;
        return originalGroupIndex == track.originalGroupIndex;
    }

    public List<DashDescriptor> getDescriptors() {
        return descriptors;
    }

    public void setDescriptors(List<DashDescriptor> descriptors) {
        this.descriptors = descriptors;
    }

    /**
     * Shared by every track; null makes labels use the device's default locale.
     */
    public static Locale LABEL_LOCALE;

    public static String getLocalizedLanguageName(String language) {
        if (language != null) {
            // LanguageUtils turns the language string into a Locale, and its display language is
            // returned in LABEL_LOCALE when one is set.
            final Locale locale = LanguageUtils.fromString(language);
            return LABEL_LOCALE == null ? locale.getDisplayLanguage() : locale.getDisplayLanguage(LABEL_LOCALE);
        } else {
            // A null language gives the fixed English text "Unknown", which is not localized.
            return "Unknown";
        }
    }
}
