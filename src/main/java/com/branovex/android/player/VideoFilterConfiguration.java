package com.branovex.android.player;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Configuration for the VideoFilter, setting constraints on video dimensions, bitrate, pixel count
 * and framerate. Different constraints can be active at the same time. Consider the following
 * example:
 *
 * <pre>
 *      new VideoFilterConfiguration.Builder()
 *          .maxWidth(1920)
 *          .maxHeight(1080)
 *          .get()
 * </pre>
 *
 * The above limits the video width to 1920 and the video height to 1080 pixels and disables
 * viewport filtering.
 *
 */
public final class VideoFilterConfiguration implements Parcelable {
    /**
     * The maximum video width (pixels). Setting it through the builder automatically disables
     * viewport filtering (see {@link Builder#enableViewportFilter(boolean)}).
     *
     * <p>By default, the width is not constrained.
     */
    public final int maxWidth;

    /**
     * The minimum video width (pixels).
     *
     * <p>By default, the width is not constrained.
     */
    public final int minWidth;

    /**
     * The maximum video height (pixels). Setting it through the builder automatically disables
     * viewport filtering (see {@link Builder#enableViewportFilter(boolean)}).
     *
     * <p>By default, the height is not constrained.
     */
    public final int maxHeight;

    /**
     * The minimum video height (pixels).
     *
     * <p>By default, the height is not constrained.
     */
    public final int minHeight;

    /**
     * The maximum bitrate for video tracks.
     *
     * <p>By default, the bitrate is not constrained.
     */
    public final long maxBitrate;

    /**
     * The minimum bitrate for video tracks.
     *
     * <p>By default, the bitrate is not constrained.
     */
    public final long minBitrate;

    /**
     * The maximum pixel count (width x height) per frame for video tracks.
     *
     * <p>By default the pixel count is not constrained.
     */
    public final long maxPixel;

    /**
     * The minimum pixel count (width x height) per frame for video tracks.
     *
     * <p>By default the pixel count is not constrained.
     */
    public final long minPixel;

    /**
     * True if viewport filtering is enabled.
     *
     * <p>By default viewport filtering is enabled.
     */
    public final boolean enableViewportFilter;

    /**
     * The maximum framerate for video tracks.
     *
     * <p>By default the framerate is not constrained.
     */
    public final float maxFramerate;

    /**
     * The minimum framerate for video tracks.
     *
     * <p>By default the framerate is not constrained.
     */
    public final float minFramerate;

    private VideoFilterConfiguration(Builder builder) {
        maxWidth = builder.maxWidth;
        minWidth = builder.minWidth;
        maxHeight = builder.maxHeight;
        minHeight = builder.minHeight;
        maxBitrate = builder.maxBitrate;
        minBitrate = builder.minBitrate;
        maxPixel = builder.maxPixel;
        minPixel = builder.minPixel;
        enableViewportFilter = builder.enableViewportFilter;
        maxFramerate = builder.maxFramerate;
        minFramerate = builder.minFramerate;
    }

    public VideoFilterConfiguration(Parcel in) {
        maxWidth = in.readInt();
        minWidth = in.readInt();
        maxHeight = in.readInt();
        minHeight = in.readInt();
        maxBitrate = in.readLong();
        minBitrate = in.readLong();
        maxPixel = in.readLong();
        minPixel = in.readLong();
        enableViewportFilter = in.readInt() != 0;
        maxFramerate = in.readFloat();
        minFramerate = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(maxWidth);
        out.writeInt(minWidth);
        out.writeInt(maxHeight);
        out.writeInt(minHeight);
        out.writeLong(maxBitrate);
        out.writeLong(minBitrate);
        out.writeLong(maxPixel);
        out.writeLong(minPixel);
        out.writeInt(enableViewportFilter ? 1 : 0);
        out.writeFloat(maxFramerate);
        out.writeFloat(minFramerate);
    }

    public static final Creator<VideoFilterConfiguration> CREATOR = new Creator<VideoFilterConfiguration>() {
        @Override
        public VideoFilterConfiguration createFromParcel(Parcel in) {
            return new VideoFilterConfiguration(in);
        }

        @Override
        public VideoFilterConfiguration[] newArray(int size) {
            return new VideoFilterConfiguration[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VideoFilterConfiguration that = (VideoFilterConfiguration) o;

        return maxWidth == that.maxWidth && minWidth == that.minWidth
            && maxHeight == that.maxHeight && minHeight == that.minHeight
            && maxBitrate == that.maxBitrate && minBitrate == that.minBitrate
            && maxPixel == that.maxPixel && minPixel == that.minPixel
            && enableViewportFilter == that.enableViewportFilter
            && maxFramerate == that.maxFramerate && minFramerate == that.minFramerate;
    }

    @Override
    public int hashCode() {
        int result = maxWidth;
        result = 31 * result + minWidth;
        result = 31 * result + maxHeight;
        result = 31 * result + minHeight;
        result = 31 * result + (int) (maxBitrate ^ (maxBitrate >>> 32));
        result = 31 * result + (int) (minBitrate ^ (minBitrate >>> 32));
        result = 31 * result + (int) (maxPixel ^ (maxPixel >>> 32));
        result = 31 * result + (int) (minPixel ^ (minPixel >>> 32));
        result = 31 * result + (enableViewportFilter ? 1 : 0);
        result = 31 * result + (maxFramerate != 0f ? Float.floatToIntBits(maxFramerate) : 0);
        result = 31 * result + (minFramerate != 0f ? Float.floatToIntBits(minFramerate) : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("WeakerAccess")
    public static final class Builder {
        public int maxWidth = Integer.MAX_VALUE;
        public int minWidth = 0;
        public int maxHeight = Integer.MAX_VALUE;
        public int minHeight = 0;
        public long maxBitrate = Long.MAX_VALUE;
        public long minBitrate = 0L;
        public long maxPixel = Long.MAX_VALUE;
        public long minPixel = 0L;
        public boolean enableViewportFilter = true;
        public float maxFramerate = Float.MAX_VALUE;
        public float minFramerate = 0;

        public Builder() {
        }

        /**
         * Creates a builder initialized with the values of the given configuration.
         */
        public Builder(VideoFilterConfiguration configuration) {
            maxWidth = configuration.maxWidth;
            minWidth = configuration.minWidth;
            maxHeight = configuration.maxHeight;
            minHeight = configuration.minHeight;
            maxBitrate = configuration.maxBitrate;
            minBitrate = configuration.minBitrate;
            maxPixel = configuration.maxPixel;
            minPixel = configuration.minPixel;
            enableViewportFilter = configuration.enableViewportFilter;
            maxFramerate = configuration.maxFramerate;
            minFramerate = configuration.minFramerate;
        }

        /**
         * Set the maximum video width of a video. This will disable viewport filtering
         * automatically on the builder.
         *
         * @see #maxWidth
         * @param maxWidth The maximum allowed video width.
         * @return This builder for convenience.
         */
        public Builder maxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            enableViewportFilter(false);
            return this;
        }

        /**
         * Set the maximum video height of a video. This will disable viewport filtering
         * automatically on the builder.
         *
         * @see #maxHeight
         * @param maxHeight The maximum allowed video height.
         * @return This builder for convenience.
         */
        public Builder maxHeight(int maxHeight) {
            this.maxHeight = maxHeight;
            enableViewportFilter(false);
            return this;
        }

        /**
         * Explicitly enabling or disabling viewport filtering.
         *
         * @see #enableViewportFilter
         * @param enableViewportFilter if true, then viewport filtering is enabled
         * @return This builder for convenience.
         */
        public Builder enableViewportFilter(boolean enableViewportFilter) {
            this.enableViewportFilter = enableViewportFilter;
            return this;
        }

        public VideoFilterConfiguration get() {
            return new VideoFilterConfiguration(this);
        }
    }
}
