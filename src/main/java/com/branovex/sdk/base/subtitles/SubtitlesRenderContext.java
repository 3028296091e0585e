/*
 * Wraps the Android Canvas that native render code draws onto, so every drawing call does nothing
 * until setCanvas has supplied one. Also carries the measured video size and an optional style
 * override, both used when text fragments are drawn through TextRenderer. Lines and rectangles
 * reuse two Paint objects whose colour, alpha and style are set again on each call.
 */
package com.branovex.sdk.base.subtitles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.subtitles.presentation.SubtitlesStyle;

/**
 * Defines the graphics context that subtitles get rendered to by the native renderer.
 */
class SubtitlesRenderContext {

    private final Paint linePaint;
    private final Paint rectPaint;

    /**
     * Stays 0 until setMeasuredVideoDimensions is called; a zero width makes text scale 1.
     */
    private int videoWidth = 0;
    private int videoHeight = 0;

    final Context context;

    @Nullable
    private Canvas subtitlesCanvas;

    /**
     * Passed to every TextRenderer; null means no override is applied.
     */
    @Nullable
    SubtitlesStyle overrideStyle;

    public SubtitlesRenderContext(@NonNull Context context) {
        this.context = context;
        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        rectPaint = new Paint();
    }

    public void setCanvas(@NonNull Canvas canvasSurface) {
        subtitlesCanvas = canvasSurface;
    }

    public void onStyleChange(SubtitlesStyle style) {
        overrideStyle = style;
    }

    public void setMeasuredVideoDimensions(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }

    public int getCanvasWidth() {
        return subtitlesCanvas != null ? subtitlesCanvas.getWidth() : 0;
    }

    public int getCanvasHeight() {
        return subtitlesCanvas != null ? subtitlesCanvas.getHeight() : 0;
    }

    public int getVideoWidth() {
        return videoWidth;
    }
    public int getVideoHeight() {
        return videoHeight;
    }

    public void save() {
        if (subtitlesCanvas == null) return;
        subtitlesCanvas.save();
    }

    public void restore() {
        if (subtitlesCanvas == null) return;
        subtitlesCanvas.restore();
    }

    public void translate(int dx, int dy) {
        if (subtitlesCanvas == null) return;
        subtitlesCanvas.translate(dx, dy);
    }

    public void scale(float scaleX, float scaleY) {
        if (subtitlesCanvas == null) return;
        subtitlesCanvas.scale(scaleX, scaleY);
    }

    public void clipRect(int left, int top, int right, int bottom) {
        if (subtitlesCanvas == null) return;
        subtitlesCanvas.clipRect(left, top, right, bottom);
    }

    public void drawTextFragment(float x, float y, @Nullable String fragment, @NonNull FontContext fontContext) {
        if (subtitlesCanvas == null) return;
        // Text scales by canvas width over video width; a 1920 wide canvas over 1280 wide video
        // gives 1.5, and a video width of 0 falls back to 1 to avoid dividing by zero.
        TextRenderer renderer = new TextRenderer(x, y, fragment, fontContext, subtitlesCanvas, overrideStyle, (videoWidth == 0) ? 1 : ((float) getCanvasWidth()/ videoWidth));
        renderer.drawText();
    }

    public void drawLine(int startX, int startY, int endX, int endY, int color, float alpha) {
        // Transparent colour or alpha at or below 0 draws nothing. Alpha in 0..1 maps to 0..255
        // and replaces the colour's own alpha; 0.5 rounds to 128.
        if (subtitlesCanvas == null || color == Color.TRANSPARENT || alpha <= 0) return;
        linePaint.setColor(color);
        linePaint.setAlpha(Math.round(alpha * 255));
        subtitlesCanvas.drawLine(startX, startY, endX, endY, linePaint);
    }

    private void drawRectImpl(int left, int top, int right, int bottom, int color, float alpha, boolean filled) {
        if (subtitlesCanvas == null || color == Color.TRANSPARENT || alpha <= 0) return;
        rectPaint.setColor(color);
        rectPaint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        rectPaint.setAlpha(Math.round(alpha * 255));
        subtitlesCanvas.drawRect(left, top, right, bottom, rectPaint);
    }

    public void drawRect(int left, int top, int right, int bottom, int color, float alpha, boolean filled) {
        if (subtitlesCanvas == null || color == Color.TRANSPARENT || alpha <= 0) return;

        rectPaint.setColor(color);
        // Style is set on every call because the shared paint keeps whatever style the previous
        // call left.
        rectPaint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        rectPaint.setAlpha(Math.round(alpha * 255));
        subtitlesCanvas.drawRect(left, top, right, bottom, rectPaint);
    }

    public void eraseRect(int left, int top, int right, int bottom) {
        if (subtitlesCanvas == null) return;

        Rect rect = new Rect(left, top, right, bottom);
        // Save and restore keep the clip limited to this erase, and CLEAR mode makes pixels inside
        // the rectangle fully transparent.
        subtitlesCanvas.save();
        subtitlesCanvas.clipRect(rect);
        subtitlesCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        subtitlesCanvas.restore();
    }

}
