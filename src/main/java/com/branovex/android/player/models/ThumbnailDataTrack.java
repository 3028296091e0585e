/*
 * Mutable, Parcelable holder for one thumbnail track. The track is either DASH-based, where a
 * MultiSegmentRepresentation supplies segment numbers and URLs, or sideloaded, where url names a
 * file resolved against the manifest URL. The segment methods need setRepresentation called first,
 * and getMaxSegment also needs periodDurationMs. The parcel form leaves out representation and
 * type, so an unparceled copy has neither until they are set again.
 */
package com.branovex.android.player.models;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.branovex.logutils.Log;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.dash.DashSegmentIndex;
import com.google.android.exoplayer2.source.dash.manifest.RangedUri;
import com.google.android.exoplayer2.source.dash.manifest.Representation;

/**
 * An object representing an thumbnail track.
 *
 * @hide Do not rely on this API
 */
public class ThumbnailDataTrack implements Parcelable {

    public long periodStartMs;
    public int thumbnailWidth;
    public int thumbnailHeight;
    public long startSegmentNumber;
    public long templateDuration;
    public int bitrate;
    /**
     * Not written to the parcel; getSegmentUrl, getMinSegment and getMaxSegment dereference it
     * directly.
     */
    public Representation.MultiSegmentRepresentation representation;
    public long periodDurationMs;
    public boolean sideloaded;
    public String url;
    public long timeMs;
    public int type;
    /**
     * Caching is on and preservation off unless changed; both survive parceling as bytes.
     */
    public boolean enableCache = true;
    public boolean preserveCache = false;

    /**
     * Carried only through the parcel; no accessor for it appears here.
     */
    public int maxIndex;
    public int gridHeight;
    public int gridWidth;

    public ThumbnailDataTrack() {
    }

    /**
     * Takes width, height and bitrate from the Format; every other field keeps its default.
     */
    public ThumbnailDataTrack(Format format) {
        this();
        setThumbnailWidth(format.width);
        setThumbnailHeight(format.height);
        setBitrate(format.bitrate);
    }

    public long getPeriodStartMs() {
        return periodStartMs;
    }

    public void setPeriodStartMs(long periodStart) {
        this.periodStartMs = periodStart;
    }

    public void setThumbnailWidth(int thumbnailWidth) {
        this.thumbnailWidth = thumbnailWidth;
    }

    public void setThumbnailHeight(int thumbnailHeight) {
        this.thumbnailHeight = thumbnailHeight;
    }

    public int getGridWidth() {
        return gridWidth;
    }

    public void setGridWidth(int gridWidth) {
        this.gridWidth = gridWidth;
    }

    public int getGridHeight() {
        return gridHeight;
    }

    public void setGridHeight(int gridHeight) {
        this.gridHeight = gridHeight;
    }

    public long getStartSegmentNumber() {
        return startSegmentNumber;
    }

    public void setStartSegmentNumber(long startSegmentNumber) {
        this.startSegmentNumber = startSegmentNumber;
    }

    public long getTemplateDuration() {
        return templateDuration;
    }

    public void setTemplateDuration(long templateDuration) {
        this.templateDuration = templateDuration;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setRepresentation(Representation.MultiSegmentRepresentation representation) {
        this.representation = representation;
    }

    /**
     * The index is passed to the representation as a segment number, and the resulting ranged URI
     * is resolved against the representation's base URL.
     */
    public Uri getSegmentUrl(int index) {
        final RangedUri rangedUri = representation.getSegmentUrl(index);
        final String base = representation.baseUrl;
        return rangedUri.resolveUri(base);
    }

    public long getMinSegment() {
        return representation.getFirstSegmentNum();
    }

    public long getMaxSegment() {
        // periodDurationMs is multiplied by 1000 because getSegmentCount takes microseconds.
        // Example: first segment 1 and count 10 gives 1 + 10 - 1 = 10. An unbounded index returns
        // -1 instead.
        long count = representation.getSegmentCount(periodDurationMs * 1000);
        return count == DashSegmentIndex.INDEX_UNBOUNDED ? -1 : representation.getFirstSegmentNum() + count - 1;
    }

    public long getPeriodDurationMs() {
        return periodDurationMs;
    }

    public void setPeriodDurationMs(long periodDuration) {
        this.periodDurationMs = periodDuration;
    }

    public boolean isSideloaded() {
        return sideloaded;

    }

    public void setSideloaded(boolean sideloaded) {
        this.sideloaded = sideloaded;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getTimeMs() {
        return timeMs;
    }

    public void setTimeMs(long timeMs) {
        this.timeMs = timeMs;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isEnableCache() {
        return enableCache;
    }

    public void setEnableCache(boolean enableCache) {
        this.enableCache = enableCache;
    }

    public boolean isPreserveCache() {
        return preserveCache;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor field for field.
        dest.writeLong(this.periodStartMs);
        dest.writeInt(this.thumbnailWidth);
        dest.writeInt(this.thumbnailHeight);
        dest.writeLong(this.startSegmentNumber);
        dest.writeLong(this.templateDuration);
        dest.writeInt(this.bitrate);
        dest.writeLong(this.periodDurationMs);
        dest.writeString(this.url);
        dest.writeLong(this.timeMs);
        dest.writeInt(this.maxIndex);
        dest.writeInt(this.gridWidth);
        dest.writeInt(this.gridHeight);
        // Booleans go out as single bytes, 1 or 0, and are read back as "not 0".
        dest.writeByte(enableCache ? (byte) 1 : (byte) 0);
        dest.writeByte(preserveCache ? (byte) 1 : (byte) 0);
        dest.writeByte(sideloaded ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel; representation and type are left null and 0.
     */
    public ThumbnailDataTrack(Parcel in) {
        this.periodStartMs = in.readLong();
        this.thumbnailWidth = in.readInt();
        this.thumbnailHeight = in.readInt();
        this.startSegmentNumber = in.readLong();
        this.templateDuration = in.readLong();
        this.bitrate = in.readInt();
        this.periodDurationMs = in.readLong();
        this.url = in.readString();
        this.timeMs = in.readLong();
        this.maxIndex = in.readInt();
        this.gridWidth = in.readInt();
        this.gridHeight = in.readInt();
        this.enableCache = in.readByte() != 0;
        this.preserveCache = in.readByte() != 0;
        this.sideloaded = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ThumbnailDataTrack> CREATOR = new Parcelable.Creator<ThumbnailDataTrack>() {
        @Override
        public ThumbnailDataTrack createFromParcel(Parcel source) {
            return new ThumbnailDataTrack(source);
        }

        @Override
        public ThumbnailDataTrack[] newArray(int size) {
            return new ThumbnailDataTrack[size];
        }
    };

    /**
     * Resolves the stored url against the given manifest URL.
     */
    public String getAbsoluteUrl(String manifestUrl) {
        return getAbsoluteUrl(getUrl(), manifestUrl);
    }

    /**
     * @return Checks whether the URL is relative
     */
    public boolean isRelativeUrl() {
        // Expects url to be set. A string with no scheme, such as "thumbs/sprite.jpg", counts as
        // relative.
        final Uri uri = Uri.parse(getUrl());
        return uri.getScheme() == null || uri.isRelative();
    }

    public final String getAbsoluteUrl(String url, String manifestUrl) {
        final Uri uri = Uri.parse(url);
        // Absolute URLs with a scheme are returned unchanged.
        if (uri.getScheme() == null || uri.isRelative()) {
            // Check if we have a manifest to resolve the relative paths
            if (manifestUrl != null) {
                // Keeps everything before the manifest's last slash and appends url as is. For
                // example, "/a/b/manifest.mpd" with "thumbs.vtt" gives "/a/b/thumbs.vtt". The
                // manifest URL must contain a slash, otherwise substring(0, -1) throws.
                url = manifestUrl.substring(0, manifestUrl.lastIndexOf("/")) + "/" + url;
            } else {
                // With no manifest URL, the relative url is returned unchanged after a warning.
                Log.w("ThumbnailDataTrack", "Provided URL '" + url + "' seems to be relative, but no manifest was specified, so no absolute URL could be generated!");
            }
        }
        return url;
    }

}
