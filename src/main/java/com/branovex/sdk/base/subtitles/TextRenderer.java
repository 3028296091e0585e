/*
 * Draws one text fragment at a fixed baseline position in layers: first the edge effect, then an
 * optional drop shadow, then the fill with the font context's paint, so the fill sits on top. Each
 * extra layer copies the context's TextPaint, so effect settings never change the shared paint.
 * The edge type picks an outline, a fixed soft shadow, or one or two offset copies in a darker
 * tone.
 */
package com.branovex.sdk.base.subtitles;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;

import com.branovex.subtitles.presentation.SubtitlesStyle;

public class TextRenderer {
    /**
     * x and y are the baseline origin passed unchanged to every Canvas.drawText call.
     * videoToDeviceScaleX is used only to round the outline thickness.
     */
    public final float x;
    public final float y;
    public final String text;
    public final FontContext fontContext;
    public final Canvas canvas;
    public final SubtitlesStyle overrideStyle;
    public final float videoToDeviceScaleX;

    public TextRenderer(
        float x,
        float y,
        String text,
        FontContext fontContext,
        Canvas canvas,
        SubtitlesStyle overrideStyle,
        float videoToDeviceScaleX
    ) {
        this.x = x;
        this.y = y;
        this.text = text;
        this.fontContext = fontContext;
        this.canvas = canvas;
        this.overrideStyle = overrideStyle;
        this.videoToDeviceScaleX = videoToDeviceScaleX;
    }

    public void drawText() {
        if (
                text != null
                        && !text.isEmpty()
        ) {
            drawTextFragmentEdge(
                    fontContext.edgeType,
                    fontContext.outlineColorARGB
            );
            drawTextShadow();
            canvas.drawText(text, x, y, fontContext.textPaint);
        }
    }

    /**
     * Type 1 draws an outline, 2 a fixed shadow (blur 5, offset 3,3), 4 one darker copy 2px above,
     * and 3 two darker copies below; any other value, including 0, draws no edge. Case 1 builds
     * its own paint.
     */
    public final void drawTextFragmentEdge(
            int edgeType,
            int outlineColorARGB
    ) {
        Paint paint = new TextPaint(fontContext.textPaint);

        switch (edgeType) {
            case 1:
                drawTextOutline(
                    outlineColorARGB,
                    fontContext.outlineThicknessPx,
                    fontContext.outlineBlurRadiusPx
                );
                return;

            case 2:
                paint.setShadowLayer(
                        5f,
                        3f,
                        3f,
                        outlineColorARGB
                );
                canvas.drawText(text, x, y, paint);
                return;

            case 4:
                paint.setColor(
                        darkenColor(
                            outlineColorARGB,
                            3
                        )
                );
                canvas.drawText(text, x, y - 2, paint);
                return;

            // The far copy at +2 is drawn first in the darker tone (minus 48 per channel), then
            // the copy at +1 (minus 32) covers it, giving a stepped drop.
            case 3:
                paint.setColor(
                        darkenColor(
                            outlineColorARGB,
                            3
                        )
                );
                canvas.drawText(text, x, y + 2, paint);
                paint.setColor(
                        darkenColor(
                            outlineColorARGB,
                            2
                        )
                );
                canvas.drawText(text, x, y + 1, paint);
                return;
        }
    }

    public final void drawTextOutline(
            int outlineColor,
            int outlineThickness,
            int outlineBlurRadius
    ) {
        // A zero color (fully transparent) or a zero thickness means there is no outline to draw.
        if (
                outlineColor == 0
                        || outlineThickness == 0
                        || text == null
                        || text.isEmpty()
        ) {
            return;
        }

        float thickness = outlineThickness;
        // Rounds the thickness so it covers a whole number of device pixels once scaled. For
        // example, thickness 3 at scale 1.5 gives ceil(4.5)=5, so 5/1.5 = 3.33. A zero scale skips
        // the rounding to avoid dividing by zero.
        if (videoToDeviceScaleX != 0.0f) {
            thickness = (float) (Math.ceil(thickness * videoToDeviceScaleX) / videoToDeviceScaleX);
        }

        // The stroke is centered on the glyph edge, so only half of it shows outside
        thickness *= 2;

        Paint paint = new TextPaint(fontContext.textPaint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(thickness);
        paint.setColor(outlineColor);
        // The blur mask is added only for a positive radius, so 0 gives a hard-edged stroke.
        if (outlineBlurRadius > 0) {
            paint.setMaskFilter(new BlurMaskFilter(outlineBlurRadius, BlurMaskFilter.Blur.NORMAL));
        }

        canvas.drawText(text, x, y, paint);
    }

    public final void drawTextShadow() {
        if (text == null || text.isEmpty()) {
            return;
        }

        // A disabled shadow adds no layer; its offsets and color are then ignored.
        TextShadow shadow = fontContext.textShadow;
        if (!shadow.isEnabled()) {
            return;
        }

        TextPaint paint = new TextPaint(fontContext.textPaint);
        paint.setShadowLayer(
                shadow.getBlurRadiusPx(),
                shadow.getHorizontalOffsetPx(),
                shadow.getVerticalOffsetPx(),
                shadow.getColorARGB()
        );
        canvas.drawText(text, x, y, paint);
    }

    /**
     * Subtracts 16 per step from each RGB channel, stops at 0, and keeps the alpha. For example,
     * 0xFF808080 with darken 3 gives 128-48 = 80 per channel, which is 0xFF505050.
     */
    public static int darkenColor(int colorARGB, int darken) {
        int alpha = Color.alpha(colorARGB);
        int red = Math.max(0, Color.red(colorARGB) - 16 * darken);
        int green = Math.max(0, Color.green(colorARGB) - 16 * darken);
        int blue = Math.max(0, Color.blue(colorARGB) - 16 * darken);
        return Color.argb(alpha, red, green, blue);
    }
}
