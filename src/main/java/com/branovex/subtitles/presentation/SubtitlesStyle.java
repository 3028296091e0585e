/*
 * Holds an immutable set of subtitle rendering options (colors, edge effect, typeface, font scale
 * and size, margins and image scaling mode) and carries it between components as a Parcel. Most
 * styling values are paired with a has flag recording whether the value was explicitly supplied or
 * left at the class default, so code reading the style can tell the two apart. Instances come only
 * from Builder, which starts from the DEFAULT_ constants, or from the Parcel constructor.
 * writeToParcel and that constructor must keep the same field order. Builder can be seeded from
 * the user's system caption settings through CaptioningManager.
 */
package com.branovex.subtitles.presentation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.accessibility.CaptioningManager;
import android.view.accessibility.CaptioningManager.CaptionStyle;

public class SubtitlesStyle implements Parcelable {

    /**
     * Mutable statics read by Builder's field initializers; changing one affects only Builders
     * created afterwards, not existing styles.
     */
    public static int DEFAULT_FOREGROUND_COLOR;
    public static int DEFAULT_BACKGROUND_COLOR;
    public static int DEFAULT_WINDOW_COLOR;
    public static int DEFAULT_EDGE_COLOR;
    public static int DEFAULT_REGION_COLOR;
    public static int DEFAULT_TOP_MARGIN;
    public static int DEFAULT_BOTTOM_MARGIN;
    public static int DEFAULT_LEFT_MARGIN;
    public static int DEFAULT_RIGHT_MARGIN;

    public static Typeface DEFAULT_TYPEFACE;

    public static int DEFAULT_EDGE_THICKNESS;
    public static int DEFAULT_EDGE_BLUR_RADIUS;
    public static int DEFAULT_EDGE_TYPE;
    public static float DEFAULT_FONT_SCALE;

    public static boolean DEFAULT_DRAW_BEYOND_VIDEO_AREA;

    static {
        DEFAULT_FOREGROUND_COLOR = Color.WHITE;
        // Color ints are ARGB, so 0x000000 has alpha 0 and is transparent black rather than opaque
        // black; the edge and region defaults below are the same.
        DEFAULT_BACKGROUND_COLOR = 0x000000;
        DEFAULT_WINDOW_COLOR = Color.TRANSPARENT;
        DEFAULT_EDGE_COLOR = 0x000000;
        DEFAULT_REGION_COLOR = 0x000000;
        DEFAULT_EDGE_THICKNESS = 2;
        DEFAULT_EDGE_BLUR_RADIUS = 0;
        DEFAULT_EDGE_TYPE = CaptionStyle.EDGE_TYPE_NONE;
        DEFAULT_FONT_SCALE = 1.0f;
        DEFAULT_TYPEFACE = Typeface.DEFAULT;
        DEFAULT_TOP_MARGIN = 0;
        DEFAULT_BOTTOM_MARGIN = 0;
        DEFAULT_LEFT_MARGIN = 0;
        DEFAULT_RIGHT_MARGIN = 0;
        DEFAULT_DRAW_BEYOND_VIDEO_AREA = false;
    }

    public final int foregroundColor;
    public final int backgroundColor;
    public final int windowColor;

    public final int edgeColor;
    public final int regionColor;

    public final int edgeThickness;
    public final int edgeBlurRadius;
    public final int edgeType;
    public final Typeface typeface;
    public final float fontScale;

    /**
     * fontSize is meaningful only when hasFontSize is true; Builder starts it at 0.
     */
    public final int fontSize;
    public final boolean hasFontSize;

    public final boolean disableAutoFlowText;

    /**
     * Each flag records whether the matching value was explicitly supplied; the value field still
     * holds either the supplied value or a DEFAULT_ constant.
     */
    public final boolean hasForegroundColor;
    public final boolean hasBackgroundColor;
    public final boolean hasWindowColor;
    public final boolean hasEdgeColor;
    public final boolean hasEdgeType;
    public final boolean hasEdgeThickness;
    public final boolean hasEdgeBlurRadius;
    public final boolean hasTypeface;
    public final boolean hasRegionColor;

    /**
     * Copied from Builder's *MarginPx fields, which start at 0.
     */
    public final int topMargin;
    public final int bottomMargin;
    public final int leftMargin;
    public final int rightMargin;


    public final boolean drawBeyondVideoArea;

    public final int imageScalingMode;

    /**
     * The has flags are positional booleans, so Builder.get must pass them in exactly this order;
     * swapping two of them would still compile.
     */
    private SubtitlesStyle(int foregroundColor,
                           int backgroundColor,
                           int windowColor,
                           int edgeColor,
                           int regionColor,
                           int edgeThickness,
                           int edgeBlurRadius,
                           int edgeType,
                           Typeface typeface,
                           float fontScale,
                           int fontSize,
                           boolean hasFontSize,
                           boolean disableAutoFlowText,
                           boolean hasForegroundColor,
                           boolean hasBackgroudColor,
                           boolean hasWindowColor,
                           boolean hasEdgeColor,
                           boolean hasEdgeThickness,
                           boolean hasEdgeBlurRadius,
                           boolean hasEdgeType,
                           boolean hasTypeface,
                           boolean hasRegionColor,
                           int topMargin,
                           int bottomMargin,
                           int leftMargin,
                           int rightMargin,
                           boolean drawBeyondVideoArea,
                           int imageScalingMode) {
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
        this.windowColor = windowColor;
        this.edgeColor = edgeColor;
        this.regionColor = regionColor;
        this.edgeThickness = edgeThickness;
        this.edgeBlurRadius = edgeBlurRadius;
        this.edgeType = edgeType;
        this.typeface = typeface;
        this.fontScale = fontScale;
        this.fontSize = fontSize;
        this.hasFontSize = hasFontSize;
        this.disableAutoFlowText = disableAutoFlowText;
        this.hasForegroundColor = hasForegroundColor;
        this.hasBackgroundColor = hasBackgroudColor;
        this.hasWindowColor = hasWindowColor;
        this.hasEdgeColor = hasEdgeColor;
        this.hasEdgeType = hasEdgeType;
        this.hasEdgeThickness = hasEdgeThickness;
        this.hasEdgeBlurRadius = hasEdgeBlurRadius;
        this.hasTypeface = hasTypeface;
        this.hasRegionColor = hasRegionColor;
        this.topMargin = topMargin;
        this.bottomMargin = bottomMargin;
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
        this.drawBeyondVideoArea = drawBeyondVideoArea;
        this.imageScalingMode = imageScalingMode;
    }


    /**
     * Reads fields in the exact sequence that writeToParcel writes them; adding, removing or
     * reordering a field requires changing both methods together, or later values are read from
     * the wrong position.
     */
    public SubtitlesStyle(Parcel in) {
        foregroundColor = in.readInt();
        backgroundColor = in.readInt();
        windowColor = in.readInt();
        edgeColor = in.readInt();
        regionColor = in.readInt();
        edgeType = in.readInt();
        edgeThickness = in.readInt();
        edgeBlurRadius = in.readInt();
        // Only the style int travels through the Parcel, so the rebuilt typeface is the default
        // family in that style; a custom or asset typeface comes back as the default family, while
        // hasTypeface keeps its sent value.
        typeface = Typeface.create((Typeface) null, in.readInt());
        fontScale = in.readFloat();
        fontSize = in.readInt();
        hasFontSize = in.readByte() != 0;
        disableAutoFlowText = in.readByte() != 0;
        hasForegroundColor = in.readByte() != 0;
        hasBackgroundColor = in.readByte() != 0;
        hasWindowColor = in.readByte() != 0;
        hasEdgeColor = in.readByte() != 0;
        hasEdgeType = in.readByte() != 0;
        hasEdgeThickness = in.readByte() != 0;
        hasEdgeBlurRadius = in.readByte() != 0;
        hasTypeface = in.readByte() != 0;
        hasRegionColor = in.readByte() != 0;
        // Margins are read bottom first, then top, matching the write order rather than the
        // declaration order.
        bottomMargin = in.readInt();
        topMargin = in.readInt();
        leftMargin = in.readInt();
        rightMargin = in.readInt();
        imageScalingMode = in.readInt();
        drawBeyondVideoArea = in.readByte() != 0;
    }

    /**
     * Used by the Android Parcelable machinery to rebuild single instances and arrays of them.
     */
    public static final Creator<SubtitlesStyle> CREATOR = new Creator<SubtitlesStyle>() {
        @Override
        public SubtitlesStyle createFromParcel(Parcel in) {
            return new SubtitlesStyle(in);
        }

        @Override
        public SubtitlesStyle[] newArray(int size) {
            return new SubtitlesStyle[size];
        }
    };

    /**
     * 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(foregroundColor);
        dest.writeInt(backgroundColor);
        dest.writeInt(windowColor);
        dest.writeInt(edgeColor);
        dest.writeInt(regionColor);
        dest.writeInt(edgeType);
        dest.writeInt(edgeThickness);
        dest.writeInt(edgeBlurRadius);
        // typeface must be non-null here; Builder.typeface(Typeface) replaces null with
        // DEFAULT_TYPEFACE.
        dest.writeInt(typeface.getStyle());
        dest.writeFloat(fontScale);
        dest.writeInt(fontSize);
        dest.writeByte((byte) (hasFontSize ? 1 : 0));
        dest.writeByte((byte) (disableAutoFlowText ? 1 : 0));
        dest.writeByte((byte) (hasForegroundColor ? 1 : 0));
        dest.writeByte((byte) (hasBackgroundColor ? 1 : 0));
        dest.writeByte((byte) (hasWindowColor ? 1 : 0));
        dest.writeByte((byte) (hasEdgeColor ? 1 : 0));
        dest.writeByte((byte) (hasEdgeType ? 1 : 0));
        dest.writeByte((byte) (hasEdgeThickness ? 1 : 0));
        dest.writeByte((byte) (hasEdgeBlurRadius ? 1 : 0));
        dest.writeByte((byte) (hasTypeface ? 1 : 0));
        dest.writeByte((byte) (hasRegionColor ? 1 : 0));
        dest.writeInt(bottomMargin);
        dest.writeInt(topMargin);
        dest.writeInt(leftMargin);
        dest.writeInt(rightMargin);
        // imageScalingMode precedes drawBeyondVideoArea, the same order the Parcel constructor
        // reads them in.
        dest.writeInt(imageScalingMode);
        dest.writeByte((byte) (drawBeyondVideoArea ? 1 : 0));
    }


    /**
     * Compares every field, including the has flags, so two styles with the same visible values
     * but different flags are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SubtitlesStyle that = (SubtitlesStyle) o;

        if (foregroundColor != that.foregroundColor) return false;
        if (backgroundColor != that.backgroundColor) return false;
        if (windowColor != that.windowColor) return false;
        if (edgeColor != that.edgeColor) return false;
        if (regionColor != that.regionColor) return false;
        if (edgeType != that.edgeType) return false;
        if (edgeThickness != that.edgeThickness) return false;
        if (edgeBlurRadius != that.edgeBlurRadius) return false;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, unlike ==.
        if (Float.compare(that.fontScale, fontScale) != 0) return false;
        if (fontSize != that.fontSize) return false;
        if (hasFontSize != that.hasFontSize) return false;
        if (disableAutoFlowText != that.disableAutoFlowText) return false;
        if (hasForegroundColor != that.hasForegroundColor) return false;
        if (hasBackgroundColor != that.hasBackgroundColor) return false;
        if (hasWindowColor != that.hasWindowColor) return false;
        if (hasEdgeColor != that.hasEdgeColor) return false;
        if (hasEdgeType != that.hasEdgeType) return false;
        if (hasEdgeThickness != that.hasEdgeThickness) return false;
        if (hasEdgeBlurRadius != that.hasEdgeBlurRadius) return false;
        if (hasTypeface != that.hasTypeface) return false;
        if (hasRegionColor != that.hasRegionColor) return false;
        if (bottomMargin != that.bottomMargin) return false;
        if (topMargin != that.topMargin) return false;
        if (leftMargin != that.leftMargin) return false;
        if (rightMargin != that.rightMargin) return false;
        if (imageScalingMode != that.imageScalingMode) return false;
        if (drawBeyondVideoArea != that.drawBeyondVideoArea) return false;
        // Typeface comparison comes last and needs typeface to be non-null.
        return typeface.equals(that.typeface);

    }

    /**
     * Combines the same fields as equals with the usual multiply-by-31 scheme, so equal styles
     * hash equally.
     */
    @Override
    public int hashCode() {
        int result = foregroundColor;
        result = 31 * result + backgroundColor;
        result = 31 * result + windowColor;
        result = 31 * result + edgeColor;
        result = 31 * result + regionColor;
        result = 31 * result + edgeType;
        result = 31 * result + edgeThickness;
        result = 31 * result + edgeBlurRadius;
        result = 31 * result + typeface.hashCode();
        // +0.0f and -0.0f both take the 0 branch because != sees them as equal; other values add
        // their bit pattern, e.g. 1.0f adds 0x3f800000.
        result = 31 * result + (fontScale != +0.0f ? Float.floatToIntBits(fontScale) : 0);
        result = 31 * result + fontSize;
        result = 31 * result + (hasFontSize ? 1 : 0);
        result = 31 * result + (disableAutoFlowText ? 1 : 0);
        result = 31 * result + (hasForegroundColor ? 1 : 0);
        result = 31 * result + (hasBackgroundColor ? 1 : 0);
        result = 31 * result + (hasWindowColor ? 1 : 0);
        result = 31 * result + (hasEdgeColor ? 1 : 0);
        result = 31 * result + (hasEdgeType ? 1 : 0);
        result = 31 * result + (hasEdgeThickness ? 1 : 0);
        result = 31 * result + (hasEdgeBlurRadius ? 1 : 0);
        result = 31 * result + (hasTypeface ? 1 : 0);
        result = 31 * result + (hasRegionColor ? 1 : 0);
        result = 31 * result + (bottomMargin);
        result = 31 * result + (topMargin);
        result = 31 * result + (leftMargin);
        result = 31 * result + (rightMargin);
        result = 31 * result + imageScalingMode;
        result = 31 * result + (drawBeyondVideoArea ? 1 : 0);
        return result;
    }

    /**
     * Mutable, with public fields; the margins, drawBeyondVideoArea, imageScalingMode and
     * disableAutoFlowText have no setter here and are set by assigning the fields directly before
     * get(). The private constructor means instances come only from the static factories.
     */
    public static class Builder {
        public int foregroundColor = DEFAULT_FOREGROUND_COLOR;
        public boolean hasForegroundColor;

        public int backgroundColor = DEFAULT_BACKGROUND_COLOR;
        public boolean hasBackgroundColor;

        public int windowColor = DEFAULT_WINDOW_COLOR;
        public boolean hasWindowColor;

        public int regionColor = DEFAULT_REGION_COLOR;
        public boolean hasRegionColor;

        public int edgeColor = DEFAULT_EDGE_COLOR;
        public boolean hasEdgeColor;

        public int edgeThickness = DEFAULT_EDGE_THICKNESS;
        public boolean hasEdgeThickness;

        public int edgeBlurRadius = DEFAULT_EDGE_BLUR_RADIUS;
        public boolean hasEdgeBlurRadius;

        public int edgeType = DEFAULT_EDGE_TYPE;
        public boolean hasEdgeType;

        /**
         * fontScale has no has flag; every style carries a scale, 1.0 by default.
         */
        public float fontScale = DEFAULT_FONT_SCALE;

        public boolean hasFontSize;
        public int fontSize;

        public Typeface typeface = DEFAULT_TYPEFACE;
        public boolean hasTypeface;

        public boolean disableAutoFlowText = false;

        public int topMarginPx = DEFAULT_TOP_MARGIN;
        public int bottomMarginPx = DEFAULT_BOTTOM_MARGIN;
        public int leftMarginPx = DEFAULT_LEFT_MARGIN;
        public int rightMarginPx = DEFAULT_RIGHT_MARGIN;

        public boolean drawBeyondVideoArea = DEFAULT_DRAW_BEYOND_VIDEO_AREA;
        /**
         * No constant names the scaling modes here; 0 is the starting value.
         */
        public int imageScalingMode = 0;


        private Builder() {
        }

        /**
         * The value and its flag are set together, so passing false stores the color but marks it
         * as not supplied; the other color setters work the same way.
         */
        public Builder foregroundColor(int foregroundColor, boolean hasForegroundColor) {
            this.foregroundColor = foregroundColor;
            this.hasForegroundColor = hasForegroundColor;
            return this;
        }

        public Builder backgroundColor(int backgroundColor, boolean hasBackgroundColor) {
            this.backgroundColor = backgroundColor;
            this.hasBackgroundColor = hasBackgroundColor;
            return this;
        }

        public Builder windowColor(int windowColor, boolean hasWindowColor) {
            this.windowColor = windowColor;
            this.hasWindowColor = hasWindowColor;
            return this;
        }

        public Builder edgeColor(int edgeColor, boolean hasEdgeColor) {
            this.edgeColor = edgeColor;
            this.hasEdgeColor = hasEdgeColor;
            return this;
        }

        public Builder regionColor(int regionColor, boolean hasRegionColor) {
            this.regionColor = regionColor;
            this.hasRegionColor = hasRegionColor;
            return this;
        }


        /**
         * A negative edge type resets to DEFAULT_EDGE_TYPE and clears the flag, so this setter
         * never leaves hasEdgeType true with a negative type; e.g. edgeType(-1, true) leaves
         * EDGE_TYPE_NONE with hasEdgeType false.
         */
        public Builder edgeType(int edgeType, boolean hasEdgeType) {
            if (edgeType >= 0) {
                this.edgeType = edgeType;
                this.hasEdgeType = hasEdgeType;
            } else {
                this.edgeType = DEFAULT_EDGE_TYPE;
                this.hasEdgeType = false;
            }
            return this;
        }

        /**
         * Sets the font scale. Non-positive values fall back to the default scale.
         */
        public Builder fontScale(float fontScale) {
            // Example: 0 or -2.5 becomes 1.0, while 1.5 is kept; NaN fails the <= test and is
            // stored as is.
            if (fontScale <= 0) {
                fontScale = DEFAULT_FONT_SCALE;
            }
            this.fontScale = fontScale;
            return this;
        }

        /**
         * No range check is made; the size is stored as given, together with its flag.
         */
        public Builder fontSize(int fontSize, boolean hasFontSize) {
            this.fontSize = fontSize;
            this.hasFontSize = hasFontSize;
            return this;
        }

        public Builder typeface(Typeface typeface) {
            // A null typeface, such as an unset one from the caption settings, resets to the
            // default with the flag cleared.
            if (typeface == null) {
                this.typeface = DEFAULT_TYPEFACE;
                this.hasTypeface = false;
                return this;
            }
            this.typeface = typeface;
            // hasTypeface is true only for a typeface that differs from DEFAULT_TYPEFACE by
            // equals, so passing Typeface.DEFAULT explicitly still counts as not supplied.
            this.hasTypeface = !typeface.equals(DEFAULT_TYPEFACE);
            return this;
        }

        /**
         * Builds a new immutable style from the current field values; the Builder can then be
         * changed and get() called again without affecting styles already built.
         */
        public SubtitlesStyle get() {
            return new SubtitlesStyle(foregroundColor,
                    backgroundColor,
                    windowColor,
                    edgeColor,
                    regionColor,
                    edgeThickness,
                    edgeBlurRadius,
                    edgeType,
                    typeface,
                    fontScale,
                    fontSize,
                    hasFontSize,
                    disableAutoFlowText,
                    hasForegroundColor,
                    hasBackgroundColor,
                    hasWindowColor,
                    hasEdgeColor,
                    hasEdgeThickness,
                    hasEdgeBlurRadius,
                    hasEdgeType,
                    hasTypeface,
                    hasRegionColor,
                    topMarginPx,
                    bottomMarginPx,
                    leftMarginPx,
                    rightMarginPx,
                    drawBeyondVideoArea,
                    imageScalingMode);
        }

        /**
         * With useSystemSettings true, the Builder is seeded from the user's caption settings
         * through createFromSystemSettingsV21; otherwise it starts from the DEFAULT_ values.
         */
        public static Builder create(Context context, boolean useSystemSettings) {
            if (useSystemSettings) {
                return createFromSystemSettingsV21(context);
            }
            if (useSystemSettings) {
                return createFromSystemSettingsV19(context);
            }
            return new Builder();
        }

        /**
         * Uses CaptionStyle's has methods, so each flag reflects whether the user set that
         * property. The scale and edge type pass through the Builder setters, so a non-positive
         * scale becomes 1.0 and a negative edge type is reset. Region color and margins keep their
         * defaults.
         */
        public static Builder createFromSystemSettingsV21(Context context) {
            CaptioningManager captioningManager = (CaptioningManager) context.getSystemService(Context.CAPTIONING_SERVICE);
            CaptionStyle captionStyle = captioningManager.getUserStyle();

            return new Builder()
                    .fontScale(captioningManager.getFontScale())
                    .typeface(captionStyle.getTypeface())
                    .edgeType(captionStyle.edgeType, captionStyle.hasEdgeType())
                    .edgeColor(captionStyle.edgeColor, captionStyle.hasEdgeColor())
                    .backgroundColor(captionStyle.backgroundColor, captionStyle.hasBackgroundColor())
                    .foregroundColor(captionStyle.foregroundColor, captionStyle.hasForegroundColor())
                    .windowColor(captionStyle.windowColor, captionStyle.hasWindowColor());
        }

        /**
         * Marks edge type, edge color, background and foreground as supplied regardless of the
         * user's settings, and never reads the window color, which keeps its default and an unset
         * flag; a negative edge type is still reset by the setter.
         */
        public static Builder createFromSystemSettingsV19(Context context) {
            CaptioningManager captioningManager = (CaptioningManager) context.getSystemService(Context.CAPTIONING_SERVICE);
            CaptionStyle captionStyle = captioningManager.getUserStyle();

            return new SubtitlesStyle.Builder()
                    .fontScale(captioningManager.getFontScale())
                    .typeface(captionStyle.getTypeface())
                    .edgeType(captionStyle.edgeType, true)
                    .edgeColor(captionStyle.edgeColor, true)
                    .backgroundColor(captionStyle.backgroundColor, true)
                    .foregroundColor(captionStyle.foregroundColor, true);
        }
    }

}
