/*
 * Models one audio track by copying the format's fields into public fields at construction, so
 * reads and the setters for name, language and DRM act on those copies, not on the Format. equals
 * adds duration, bitrate, channels, sampling rate, id, language, MIME type and codecs to Track's
 * equality; hashCode uses the same fields except the sampling rate. Name, selection flags, DRM
 * data and the format itself are left out of both.
 */
package com.branovex.android.player.models;

import com.branovex.android.drm.Drm;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.util.Util;

/**
 * An audio track of the stream: the media properties copied from its format, its duration and
 * its name.
 */
public class AudioTrack extends Track {

    /**
     * Kept as given and may be null, in which case the copied fields stay at their defaults (null
     * or 0).
     */
    public final Format format;
    public long durationUs;
    public String id;
    public String name;
    public String language;
    public String mimeType;
    public String codecs;
    public int bitrate;
    public int audioChannels;
    public float audioSamplingRate;
    public int selectionFlags;
    public DrmInitData drmInitData;
    /** The DRM that protects the track, null when it is clear. */
    public Drm drm;

    public AudioTrack(long durationUs, Format format) {
        super();
        this.format = format;
        // Normalized before the format is read, so a negative duration is stored as -1 even when
        // the format is null.
        setDurationUs(durationUs);
        if (format != null) {
            this.id = format.id;
            this.name = format.label;
            this.language = format.language;
            this.mimeType = format.sampleMimeType;
            this.codecs = format.codecs;
            this.bitrate = format.bitrate;
            this.audioChannels = format.channelCount;
            this.audioSamplingRate = format.sampleRate;
            this.selectionFlags = format.selectionFlags;
            this.drmInitData = format.drmInitData;
        }
    }

    public Format getFormat() {
        return format;
    }

    /**
     * Whether the device has a decoder for the track's MIME type; a track without one has none.
     */
    public boolean isSupportedCodec() throws MediaCodecUtil.DecoderQueryException {
        // A null MIME type counts as unsupported without querying the codec list; the query asks
        // for a non-secure, non-tunneling decoder, and a failed query propagates as
        // DecoderQueryException.
        return mimeType != null && MediaCodecUtil.getDecoderInfo(mimeType, false, false) != null;
    }

    public long getDurationUs() {
        return durationUs;
    }

    public void setDurationUs(long durationUs) {
        // Any negative value becomes -1, so -5000 is stored as -1; zero and positive values are
        // kept.
        this.durationUs = durationUs < 0 ? -1L : durationUs;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getCodecs() {
        return codecs;
    }

    public int getBitrate() {
        return bitrate;
    }

    public int getAudioChannels() {
        return audioChannels;
    }

    public float getAudioSamplingRate() {
        return audioSamplingRate;
    }

    public int getSelectionFlags() {
        return selectionFlags;
    }

    public DrmInitData getDrmInitData() {
        return drmInitData;
    }

    public Drm getDrm() {
        return drm;
    }

    public void setDrm(Drm drm) {
        this.drm = drm;
    }

    /**
     * The language's name in the label locale.
     */
    public String getLocalizedLanguage() {
        return getLocalizedLanguageName(language);
    }

    @Override
    public boolean equals(Object o) {
        // The cast below is reached only when super.equals returned true; the sampling rate is
        // compared with Float.compare and the strings with null-safe Util.areEqual.
        if (!super.equals(o)) return false;
        AudioTrack that = (AudioTrack) o;
        return durationUs == that.durationUs
                && bitrate == that.bitrate
                && audioChannels == that.audioChannels
                && Float.compare(audioSamplingRate, that.audioSamplingRate) == 0
                && Util.areEqual(id, that.id)
                && Util.areEqual(language, that.language)
                && Util.areEqual(mimeType, that.mimeType)
                && Util.areEqual(codecs, that.codecs);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Long.hashCode folds the 64-bit duration into an int; leaving the sampling rate unhashed
        // still gives equal tracks equal hashes.
        result = 31 * result + Long.valueOf(durationUs).hashCode();
        result = 31 * result + bitrate;
        result = 31 * result + audioChannels;
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (language != null ? language.hashCode() : 0);
        result = 31 * result + (mimeType != null ? mimeType.hashCode() : 0);
        result = 31 * result + (codecs != null ? codecs.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // originalGroupIndex and originalTrackIndex are inherited from Track.
        return "AudioTrack{id=" + id + ", language=" + language + ", bitrate=" + bitrate + ", channels=" + audioChannels
                + ", codecs=" + codecs + ", groupIndex=" + originalGroupIndex + ", trackIndex=" + originalTrackIndex + "}";
    }
}
