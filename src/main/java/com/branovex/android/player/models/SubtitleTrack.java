/*
 * Mutable subtitle track model built on Track, created either empty and filled through setters, or
 * from an ExoPlayer Format. The Format constructor copies the format's id, sample and container
 * MIME types and language. getLabel picks the display text: a non-empty format label first, then a
 * non-empty name, then a localized language name from Track. equals and hashCode extend Track's
 * index comparison with the subtitle fields but leave out the Format object.
 */
package com.branovex.android.player.models;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.Util;

/**
 * An object representing a subtitle track.
 */
public class SubtitleTrack extends Track {

    /**
     * Null when the no-argument constructor is used; getLabel checks this before reading the
     * format's label.
     */
    public final Format format;
    public String name;
    public boolean sideloaded;
    public String url;
    public String sampleMimeType; // codec
    public String containerMimeType; // eg text/webvtt, ttml etc
    public String language;
    /**
     * Keeps the format's language even after setLanguage replaces language.
     */
    public String originalLanguage;
    public String id;
    /**
     * -1 means the track is not embedded; isEmbedded tests only this value.
     */
    public int embeddedTrackGroupIndex = -1;

    public SubtitleTrack() {
        super();
        this.format = null;
    }

    /**
     * Creates a track from the given format
     */
    public SubtitleTrack(Format format) {
        super();
        this.format = format;
        // format must not be null here, because format.id is read directly. The values are copied
        // once, so later setter calls leave the Format unchanged.
        setId(format.id);
        setMimeType(format.sampleMimeType);
        setMediaMimeType(format.containerMimeType);
        setLanguage(format.language);
        setOriginalLanguage(this.format.language);
    }

    /**
     * The underlying exoplayer format object
     *
     * @return Exoplayer format
     */
    public Format getFormat() {
        return format;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setOriginalLanguage(String language) {
        this.originalLanguage = language;
    }

    public void setSideloaded(boolean sideloaded) {
        this.sideloaded = sideloaded;
    }

    public boolean getSideloaded() {
        return sideloaded;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMediaMimeType(String mimeType) {
        this.containerMimeType = mimeType;
    }

    public String getMimeType() {
        return sampleMimeType;
    }

    public void setMimeType(String mimeType) {
        this.sampleMimeType = mimeType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isEmbedded() {
        return getEmbeddedTrackGroupIndex() != -1;
    }

    public int getEmbeddedTrackGroupIndex() {
        return embeddedTrackGroupIndex;
    }

    public void setEmbeddedTrackGroupIndex(int embeddedTrackGroupIndex) {
        this.embeddedTrackGroupIndex = embeddedTrackGroupIndex;
    }

    /**
     * Example: format label "" and name "English CC" returns "English CC". With no label or name
     * and language "de", it returns the display name from Track.getLocalizedLanguageName. If
     * language is also null, it returns "Unknown".
     */
    public String getLabel() {
        // Format has precedence over name
        if (this.format != null && this.format.label != null && !this.format.label.isEmpty()) {
            return this.format.label;
        }

        if (this.name != null && !this.name.isEmpty()) {
            return this.name;
        }

        // Fallback to generating a label based on the language
        return Track.getLocalizedLanguageName(this.language);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // String conversion shows the same text as getLabel.
        return getLabel();
    }

    @Override
    public int hashCode() {
        // Starts from Track's index hash, then mixes in the same fields equals compares; format is
        // excluded from both.
        int result = super.hashCode();
        result = 31 * result + Boolean.valueOf(sideloaded).hashCode();
        result = 31 * result + (language != null ? language.hashCode() : 0);
        result = 31 * result + (originalLanguage != null ? originalLanguage.hashCode() : 0);
        result = 31 * result + (sampleMimeType != null ? sampleMimeType.hashCode() : 0);
        result = 31 * result + (containerMimeType != null ? containerMimeType.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + Integer.valueOf(embeddedTrackGroupIndex).hashCode();
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Track.equals already requires the exact same class, so this cast cannot fail once it
        // returns true.
        if (!super.equals(o)) return false;

        SubtitleTrack that = (SubtitleTrack) o;

        if (sideloaded != that.sideloaded) return false;
        if (!Util.areEqual(language, that.language)) return false;
        if (!Util.areEqual(originalLanguage, that.originalLanguage)) return false;
        if (!Util.areEqual(sampleMimeType, that.sampleMimeType)) return false;
        if (!Util.areEqual(containerMimeType, that.containerMimeType)) return false;
        if (!Util.areEqual(name, that.name)) return false;
        if (!Util.areEqual(id, that.id)) return false;
        //noinspection SimplifiableIfStatement
        if (!Util.areEqual(url, that.url)) return false;
        return embeddedTrackGroupIndex == that.embeddedTrackGroupIndex;
    }
}
