/*
 * Describes one encoded variant of a video track: bitrate, size, aspect ratios, frame rate,
 * codecs, mime types, DRM data and the track indexes it came from. An instance is built from an
 * ExoPlayer Format, restored from a Parcel, or given just a bitrate, and getFormat turns it back
 * into a Format. Parcel reading and writing must keep the same field order, with the DRM scheme
 * and key status stored as enum names. Sorting puts the highest bitrate first. equals and hashCode
 * cover the same fields, leaving out the label and the three index fields.
 */
package com.branovex.android.player.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.branovex.android.drm.Drm;
import com.branovex.android.drm.KeyStatus;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.util.Util;

public class VideoTrackQuality implements Parcelable, Comparable<VideoTrackQuality> {
    /**
     * Used by Android to rebuild instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<VideoTrackQuality> CREATOR
            = new Parcelable.Creator<VideoTrackQuality>() {

        public VideoTrackQuality createFromParcel(Parcel in) {
            return new VideoTrackQuality(in);
        }

        public VideoTrackQuality[] newArray(int size) {
            return new VideoTrackQuality[size];
        }
    };
    /**
     * Numeric fields start at -1 and keep it unless a constructor or setter assigns another value;
     * the two ratios start at 1 instead.
     */
    public int bitrate = -1;
    public int width = -1;
    public int height = -1;
    public float pixelWidthHeightRatio = 1;
    public float pictureWidthHeightRatio = 1;
    public float frameRate = -1;
    public float maxPlayoutRate = -1;
    public String codecs;
    public String sampleMimeType;
    public String containerMimeType;
    public String label;
    public DrmInitData drmInitData;
    public int trackIndex = -1;
    public int originalTrackIndex = -1;
    public int originalGroupIndex = -1;
    public String id;
    public Drm drm;
    public KeyStatus drmKeyStatus;

    public VideoTrackQuality(int bitrate) {
        this.bitrate = bitrate;
    }

    /**
     * Copies only what Format carries. The picture ratio, max playout rate, track and group
     * indexes, DRM scheme and key status keep their defaults for the caller to set later.
     */
    public VideoTrackQuality(Format format) {
        this(format.bitrate);
        this.label = format.label;
        this.drmInitData = format.drmInitData;
        setId(format.id);
        setWidth(format.width);
        setHeight(format.height);
        setCodecs(format.codecs);
        setFrameRate(format.frameRate);
        setMimeType(format.sampleMimeType);
        setMediaMimeType(format.containerMimeType);
        setPixelWidthHeightRatio(format.pixelWidthHeightRatio);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a change to one side must be
     * mirrored on the other or every later field is read from the wrong slot.
     */
    public VideoTrackQuality(Parcel parcel) {
        bitrate = parcel.readInt();
        width = parcel.readInt();
        height = parcel.readInt();
        pixelWidthHeightRatio = parcel.readFloat();
        pictureWidthHeightRatio = parcel.readFloat();
        frameRate = parcel.readFloat();
        maxPlayoutRate = parcel.readFloat();
        codecs = parcel.readString();
        sampleMimeType = parcel.readString();
        containerMimeType = parcel.readString();
        label = parcel.readString();
        // DrmInitData is loaded with its own class loader so the nested parcelable can be rebuilt.
        drmInitData = parcel.readParcelable(DrmInitData.class.getClassLoader());
        trackIndex = parcel.readInt();
        originalTrackIndex = parcel.readInt();
        originalGroupIndex = parcel.readInt();
        id = parcel.readString();
        // DRM scheme and key status come last, each stored as an enum name string that may be
        // null.
        drm = readDrm(parcel);
        drmKeyStatus = readKeyStatus(parcel);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Drm getDrm() {
        return drm;
    }

    public void setDrm(Drm drm) {
        this.drm = drm;
    }

    public KeyStatus getDrmKeyStatus() {
        return drmKeyStatus;
    }

    public void setDrmKeyStatus(KeyStatus drmKeyStatus) {
        this.drmKeyStatus = drmKeyStatus;
    }

    public int getBitrate() {
        return bitrate;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setPixelWidthHeightRatio(float pixelWidthHeightRatio) {
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    }

    public void setPictureWidthHeightRatio(float pictureWidthHeightRatio) {
        this.pictureWidthHeightRatio = pictureWidthHeightRatio;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public float getFrameRate() {
        return frameRate;
    }

    public void setFrameRate(float frameRate) {
        this.frameRate = frameRate;
    }

    public void setMaxPlayoutRate(float maxPlayoutRate) {
        this.maxPlayoutRate = maxPlayoutRate;
    }

    public String getCodecs() {
        return codecs;
    }

    public void setCodecs(String codecs) {
        this.codecs = codecs;
    }

    public void setMediaMimeType(String containerFormat) {
        this.containerMimeType = containerFormat;
    }

    public String getMimeType() {
        return sampleMimeType;
    }

    public void setMimeType(String mimeType) {
        this.sampleMimeType = mimeType;
    }

    public int getTrackIndex() {
        return trackIndex;
    }

    public void setTrackIndex(int trackIndex) {
        this.trackIndex = trackIndex;
    }

    public int getOriginalTrackIndex() {
        return originalTrackIndex;
    }

    public void setOriginalTrackIndex(int originalTrackIndex) {
        this.originalTrackIndex = originalTrackIndex;
    }

    public int getOriginalGroupIndex() {
        return originalGroupIndex;
    }

    public void setOriginalGroupIndex(int originalGroupIndex) {
        this.originalGroupIndex = originalGroupIndex;
    }

    /**
     * Compares bitrate, size, pixel ratio, frame rate and codecs for exact equality, floats with
     * ==. The sample mime type must also match unless the other Format's container mime type is
     * "application/x-mpegURL", where any sample mime type is accepted. Label, id and DRM fields
     * are not compared.
     */
    public boolean matchesFormat(Format other) {
        return this.bitrate == other.bitrate &&
                this.width == other.width &&
                this.height == other.height &&
                this.pixelWidthHeightRatio == other.pixelWidthHeightRatio &&
                this.frameRate == other.frameRate &&
                Util.areEqual(codecs, other.codecs) &&
                (Util.areEqual(sampleMimeType, other.sampleMimeType) ||
                        "application/x-mpegURL".equals(other.containerMimeType));
    }

    /**
     * Builds a new Format from the stored fields, using the single bitrate for both average and
     * peak bitrate. DRM init data, picture ratio, max playout rate and indexes are not passed on.
     */
    public Format getFormat() {
        return new Format.Builder()
                .setId(id)
                .setLabel(label)
                .setContainerMimeType(containerMimeType)
                .setSampleMimeType(sampleMimeType)
                .setCodecs(codecs)
                .setAverageBitrate(bitrate)
                .setPeakBitrate(bitrate)
                .setWidth(width)
                .setHeight(height)
                .setPixelWidthHeightRatio(pixelWidthHeightRatio)
                .setFrameRate(frameRate)
                .build();
    }

    public DrmInitData getDrmInitData() {
        return drmInitData;
    }

    @Override
    public int compareTo(VideoTrackQuality other) {
        // Subtracts this bitrate from the other one, so higher bitrates sort first: with this at
        // 1500000 and other at 3000000 the result is 1500000, positive, so this quality is placed
        // after the other.
        return other.bitrate - this.bitrate;
    }

    @Override
    public int hashCode() {
        // Mixes the same fields that equals compares, so two qualities that differ only in label
        // or index fields hash alike and compare equal.
        int result = 0;
        result = 31 * result + Integer.valueOf(bitrate).hashCode();
        result = 31 * result + Integer.valueOf(width).hashCode();
        result = 31 * result + Integer.valueOf(height).hashCode();
        result = 31 * result + Float.valueOf(pixelWidthHeightRatio).hashCode();
        result = 31 * result + Float.valueOf(pictureWidthHeightRatio).hashCode();
        result = 31 * result + Float.valueOf(frameRate).hashCode();
        result = 31 * result + Float.valueOf(maxPlayoutRate).hashCode();
        result = 31 * result + (codecs != null ? codecs.hashCode() : 0);
        result = 31 * result + (sampleMimeType != null ? sampleMimeType.hashCode() : 0);
        result = 31 * result + (containerMimeType != null ? containerMimeType.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (drm != null ? drm.hashCode() : 0);
        result = 31 * result + (drmKeyStatus != null ? drmKeyStatus.hashCode() : 0);
        result = 31 * result + (drmInitData != null ? drmInitData.hashCode() : 0);
        return result;
    }

    @Override
    @SuppressWarnings("SimplifiableIfStatement")
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class check means a subclass instance never equals a plain VideoTrackQuality.
        if (o == null || getClass() != o.getClass()) return false;

        VideoTrackQuality that = (VideoTrackQuality) o;

        if (bitrate != that.bitrate) return false;
        if (width != that.width) return false;
        if (height != that.height) return false;
        if (pixelWidthHeightRatio != that.pixelWidthHeightRatio) return false;
        if (pictureWidthHeightRatio != that.pictureWidthHeightRatio) return false;
        if (frameRate != that.frameRate) return false;
        if (maxPlayoutRate != that.maxPlayoutRate) return false;
        if (!Util.areEqual(codecs, that.codecs)) return false;
        if (!Util.areEqual(sampleMimeType, that.sampleMimeType)) return false;
        if (!Util.areEqual(containerMimeType, that.containerMimeType)) return false;
        if (!Util.areEqual(id, that.id)) return false;
        if (!Util.areEqual(drm, that.drm)) return false;
        if (!Util.areEqual(drmKeyStatus, that.drmKeyStatus)) return false;
        if (!Util.areEqual(drmInitData, that.drmInitData)) return false;

        return true;
    }

    @Override
    public String toString() {
        return "VideoTrackQuality {bitrate = " + bitrate +
                ", width = " + width +
                ", height = " + height +
                ", pixel ratio = " + pixelWidthHeightRatio +
                ", picture ratio = " + pictureWidthHeightRatio +
                ", frameRate = " + frameRate +
                ", frameRate = " + maxPlayoutRate +
                ", codecs = " + codecs +
                ", mimeType = " + sampleMimeType +
                ", mediaMimeType = " + containerMimeType +
                ", id = " + id +
                ", keyStatus = " + drmKeyStatus +
                "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored, and drmInitData is always written with flags 0.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(bitrate);
        parcel.writeInt(width);
        parcel.writeInt(height);
        parcel.writeFloat(pixelWidthHeightRatio);
        parcel.writeFloat(pictureWidthHeightRatio);
        parcel.writeFloat(frameRate);
        parcel.writeFloat(maxPlayoutRate);
        parcel.writeString(codecs);
        parcel.writeString(sampleMimeType);
        parcel.writeString(containerMimeType);
        parcel.writeString(label);
        parcel.writeParcelable(drmInitData, 0);
        parcel.writeInt(trackIndex);
        parcel.writeInt(originalTrackIndex);
        parcel.writeInt(originalGroupIndex);
        parcel.writeString(id);
        // Written last, after the id, to match the reading order in the Parcel constructor.
        writeDrm(parcel);
        writeKeyStatus(parcel);
    }

    /**
     * A null name read back gives null; any other string must match a Drm constant, because
     * Enum.valueOf throws IllegalArgumentException for an unknown name.
     */
    public final Drm readDrm(Parcel parcel) {
        String drmName = parcel.readString();
        return drmName != null ? Drm.valueOf(drmName) : null;
    }

    /**
     * Works like readDrm but for KeyStatus names: null stays null, and an unknown name makes
     * valueOf throw.
     */
    public final KeyStatus readKeyStatus(Parcel parcel) {
        String keyStatusName = parcel.readString();
        return keyStatusName != null ? KeyStatus.valueOf(keyStatusName) : null;
    }

    /**
     * Writes the enum's name, or a null string when no scheme is set, so readDrm can return null
     * for it.
     */
    public final void writeDrm(Parcel target) {
        target.writeString(drm != null ? drm.name() : null);
    }

    /**
     * Writes the key status name, or null when there is none, matching what readKeyStatus expects.
     */
    public final void writeKeyStatus(Parcel target) {
        target.writeString(drmKeyStatus != null ? drmKeyStatus.name() : null);
    }

}
