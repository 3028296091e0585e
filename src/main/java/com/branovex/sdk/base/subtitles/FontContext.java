/*
 * Builds the TextPaint for one subtitle text run and keeps its outline, edge and shadow settings
 * for the renderer. The constructor sets decoration, typeface, size and color on the paint. The
 * typeface comes from the render context's override style when it has one, else from the named
 * font. The metric methods read back from that paint.
 */
package com.branovex.sdk.base.subtitles;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.NonNull;

import com.branovex.subtitles.presentation.SubtitleFonts;
import com.branovex.subtitles.presentation.SubtitlesStyle;

/**
 * This one holds text meta information, such as font size, text shadow..
 */
class FontContext {
    private static final String TAG = "FontContext";
    private final SubtitlesRenderContext renderContext;
    @NonNull
    final TextPaint textPaint;
    final int outlineThicknessPx;
    final int edgeType;
    final int outlineBlurRadiusPx;
    final int outlineColorARGB;
    final TextShadow textShadow;

    public FontContext(@NonNull SubtitlesRenderContext renderContext, int color, String fontName, float fontSize, boolean underline, boolean strikethrough, boolean bold, boolean italic, boolean oblique, boolean emulateItalic, int outlineThicknessPx, int outlineBlurRadiusPx, int outlineColorARGB, int edgeType, TextShadow textShadow) {
        this.renderContext = renderContext;
        this.outlineThicknessPx = outlineThicknessPx;
        this.outlineBlurRadiusPx = outlineBlurRadiusPx;
        this.outlineColorARGB = outlineColorARGB;
        this.edgeType = edgeType;
        this.textShadow = textShadow;
        textPaint = new TextPaint(Paint.LINEAR_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        textPaint.setUnderlineText(underline);
        textPaint.setStrikeThruText(strikethrough);

        Typeface typeface = getTypeFace(fontName, bold, italic, oblique);
        textPaint.setTypeface(typeface);

        textPaint.setTextSize(fontSize);
        textPaint.setColor(color);
        textPaint.setTextAlign(Paint.Align.LEFT);
    }

    /**
     * Paint ascent is negative above the baseline, so it is negated to give a positive height.
     */
    public float ascent() {
        return -textPaint.ascent();
    }

    public float descent() {
        return textPaint.descent();
    }

    public float measureTextWidth(String text) {
        // Null or empty text measures 0 instead of reaching measureText.
        if (text == null || text.isEmpty()) {
            return 0;
        }
        return textPaint.measureText(text);
    }

    /**
     * @return int style from font properties
     */
    private static int getFontStyle(boolean bold, boolean italic, boolean oblique) {
        // Sums to the Typeface style constants: 1 bold, 2 italic, 3 both. Oblique counts as
        // italic, so bold oblique gives 3.
        int style = 0;
        if (bold) {
            style += 1;
        }
        if (italic || oblique) {
            style += 2;
        }
        return style;
    }

    private Typeface getTypeFace(String fontName, boolean bold, boolean italic, boolean oblique) {
        int style = getFontStyle(bold, italic, oblique);

        Typeface typeface;
        SubtitlesStyle overrideStyle = renderContext.overrideStyle;
        // An override typeface replaces fontName entirely, while bold and italic still pick its
        // variant.
        if (overrideStyle != null && overrideStyle.hasTypeface) {
            typeface = SubtitleFonts.getVariant(overrideStyle.typeface, style);
        } else {
            // Without an override, the font is resolved by name through the render context's
            // Context, then narrowed to the style variant.
            typeface = SubtitleFonts.get(fontName, renderContext.context);
            typeface = SubtitleFonts.getVariant(typeface, style);
        }
        return typeface;
    }
}
