/*
 * Immutable drop-shadow settings: an enabled flag, horizontal and vertical offsets and a blur
 * radius in pixels, and an ARGB color. TextRenderer checks isEnabled and, only when it is true,
 * passes the other values to setShadowLayer in that order.
 */
package com.branovex.sdk.base.subtitles;

public class TextShadow {
    public final boolean enabled;
    public final int horizontalOffsetPx;
    public final int verticalOffsetPx;
    public final int blurRadiusPx;
    public final int colorARGB;

    /**
     * The default shadow is disabled, with zero offsets, zero blur and a zero color, so it never
     * draws.
     */
    public TextShadow() {
        this(
            false,
            0,
            0,
            0,
            0
        );
    }

    public TextShadow(
        boolean enabled,
        int horizontalOffsetPx,
        int verticalOffsetPx,
        int blurRadiusPx,
        int colorARGB
    ) {
        this.enabled = enabled;
        this.horizontalOffsetPx = horizontalOffsetPx;
        this.verticalOffsetPx = verticalOffsetPx;
        this.blurRadiusPx = blurRadiusPx;
        this.colorARGB = colorARGB;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getHorizontalOffsetPx() {
        return horizontalOffsetPx;
    }

    public int getVerticalOffsetPx() {
        return verticalOffsetPx;
    }

    public int getBlurRadiusPx() {
        return blurRadiusPx;
    }

    public int getColorARGB() {
        return colorARGB;
    }
}
