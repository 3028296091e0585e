/*
 * A transparent, non-focusable view that draws subtitles by having a helper render into an
 * offscreen ARGB bitmap, then copying that bitmap onto its own canvas each frame. Nearly every
 * method does nothing until setJNIHelper has stored a helper in the AtomicReference, which lets
 * update read it without locking. Style changes go to both the render context and the helper, and
 * video dimensions are fitted to the view size before reaching the render context. The usual flow
 * is setJNIHelper first, then repeated update(timeMs) calls, which trigger onDraw only when the
 * helper reports a changed render model.
 */
package com.branovex.sdk.base.subtitles;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.branovex.logutils.Log;
import com.branovex.subtitles.presentation.SubtitlesStyle;

import java.util.concurrent.atomic.AtomicReference;

public class SubtitlesView extends View {

    public SubtitlesRenderContext subtitlesRenderContext;
    /**
     * The offscreen surface and its canvas are sized to the whole view and are replaced together
     * by updateSubtitlesBitmap.
     */
    public Bitmap subtitlesBitmap;
    public Canvas subtitlesCanvas;
    public ImagePool imagePool = null;
    /**
     * Stays null until setMeasuredVideoDimensions is called; while it is null,
     * updateMeasuredDimensions does nothing.
     */
    public Point videoDimensions;
    public AtomicReference<SubtitleParserHelper> jniHelper = new AtomicReference<>();

    public SubtitlesView(Context context) {
        super(context);
        init(context);
    }

    public SubtitlesView
            (Context context, @Nullable AttributeSet attrs)  {
        super(context, attrs);
        init(context);
    }

    public SubtitlesView
            (Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * setWillNotDraw(false) keeps onDraw running for this custom view, since all subtitle output
     * comes from onDraw.
     */
    public final void init(Context context) {
        setBackgroundColor(Color.TRANSPARENT);
        setFocusable(false);
        setFocusableInTouchMode(false);
        setWillNotDraw(false);

        subtitlesRenderContext = new SubtitlesRenderContext(context);
        setImagePool(new ImagePool());
        videoDimensions = null;
    }

    /**
     * The bitmap is sized before the helper is published, and the current override style is then
     * reapplied so a new helper starts with the same render settings. Before layout the size is 0,
     * so no bitmap is made here and onDraw creates it later.
     */
    public void setJNIHelper(SubtitleParserHelper jniHelper) {
        updateSubtitlesBitmap(getWidth(), getHeight());
        this.jniHelper.set(jniHelper);
        onStyleChange(subtitlesRenderContext.overrideStyle);
    }

    public void setImagePool(ImagePool imagePool) {
        this.imagePool = imagePool;
    }

    public void onStyleChange(SubtitlesStyle style) {
        subtitlesRenderContext.onStyleChange(style);
        SubtitleParserHelper jniHelper = this.jniHelper.get();
        if (jniHelper != null) {
            if (style != null) {
                // Auto-flow is turned off when the style asks for it, or when the style keeps
                // DEFAULT_FONT_SCALE and sets no explicit font size. A scale different from the
                // default, or an explicit size, turns it on unless disableAutoFlowText is set.
                boolean disableAutoSpacing = style.disableAutoFlowText
                        || (style.fontScale == SubtitlesStyle.DEFAULT_FONT_SCALE
                            && !style.hasFontSize);
                jniHelper.enableRenderAutoFlowText(!disableAutoSpacing);
                jniHelper.enableRenderDrawOnCanvasArea(style.drawBeyondVideoArea);
                jniHelper.setRenderFontScale(style.fontScale);
                jniHelper.setRenderFontSize(style.fontSize, style.hasFontSize);
                jniHelper.setRenderBottomMargin(style.bottomMargin);
                jniHelper.setRenderTopMargin(style.topMargin);
                jniHelper.setRenderLeftMargin(style.leftMargin);
                jniHelper.setRenderRightMargin(style.rightMargin);
                jniHelper.setRenderForegroundColor(style.foregroundColor, style.hasForegroundColor);
                jniHelper.setRenderBackgroundColor(style.backgroundColor, style.hasBackgroundColor);
                jniHelper.setRenderEdgeColor(style.edgeColor, style.hasEdgeColor);
                jniHelper.setRenderEdgeThickness(style.edgeThickness, style.hasEdgeThickness);
                jniHelper.setRenderEdgeBlurRadius(style.edgeBlurRadius, style.hasEdgeBlurRadius);
                jniHelper.setRenderWindowColor(style.windowColor, style.hasWindowColor);
                jniHelper.setRenderRegionColor(style.regionColor, style.hasRegionColor);
                jniHelper.setRenderEdgeType(style.edgeType);
                jniHelper.setImageScalingMode(style.imageScalingMode);
            } else {
                jniHelper.enableRenderAutoFlowText(false);
                jniHelper.enableRenderDrawOnCanvasArea(SubtitlesStyle.DEFAULT_DRAW_BEYOND_VIDEO_AREA);
                jniHelper.setRenderFontScale(SubtitlesStyle.DEFAULT_FONT_SCALE);
                jniHelper.setRenderFontSize(0, false);
                jniHelper.setRenderBottomMargin(SubtitlesStyle.DEFAULT_BOTTOM_MARGIN);
                jniHelper.setRenderTopMargin(SubtitlesStyle.DEFAULT_TOP_MARGIN);
                jniHelper.setRenderLeftMargin(SubtitlesStyle.DEFAULT_LEFT_MARGIN);
                jniHelper.setRenderRightMargin(SubtitlesStyle.DEFAULT_RIGHT_MARGIN);
                jniHelper.setRenderForegroundColor(SubtitlesStyle.DEFAULT_FOREGROUND_COLOR, false);
                jniHelper.setRenderBackgroundColor(SubtitlesStyle.DEFAULT_BACKGROUND_COLOR, false);
                jniHelper.setRenderEdgeColor(SubtitlesStyle.DEFAULT_EDGE_COLOR, false);
                jniHelper.setRenderEdgeThickness(SubtitlesStyle.DEFAULT_EDGE_THICKNESS, false);
                jniHelper.setRenderEdgeBlurRadius(SubtitlesStyle.DEFAULT_EDGE_BLUR_RADIUS, false);
                jniHelper.setRenderWindowColor(SubtitlesStyle.DEFAULT_WINDOW_COLOR, false);
                jniHelper.setRenderRegionColor(SubtitlesStyle.DEFAULT_REGION_COLOR, false);
                jniHelper.setRenderEdgeType(SubtitlesStyle.DEFAULT_EDGE_TYPE);
                jniHelper.setImageScalingMode(0);
            }
        }
    }

    /**
     * The view is invalidated so the debug change shows on the next frame without waiting for a
     * new subtitle.
     */
    public void setDebugRendering(boolean enabled) {
        SubtitleParserHelper jniHelper = this.jniHelper.get();
        if (jniHelper != null) {
            jniHelper.enableDebugRendering(enabled);
            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        SubtitleParserHelper jniHelper = this.jniHelper.get();
        if (jniHelper != null) {
            canvas.save();
            // Shifting by the padding places the bitmap at the top-left of the content area.
            canvas.translate(getPaddingLeft(), getPaddingTop());

            // The bitmap can still be missing here if the helper was set before layout, or
            // recycled if an earlier resize had a non-positive size.
            if (
                    this.subtitlesBitmap == null
                    || this.subtitlesBitmap.isRecycled()) {
                updateSubtitlesBitmap(getWidth(), getHeight());
            }

            // CLEAR mode wipes every pixel, so text from the previous frame does not remain under
            // the new one.
            this.subtitlesCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            subtitlesRenderContext.setCanvas(subtitlesCanvas);
            // The helper renders only when an image pool is set; otherwise the cleared, empty
            // bitmap is drawn.
            if (imagePool != null) {
                imagePool.setCanvas(subtitlesCanvas);
                jniHelper.render(subtitlesRenderContext, imagePool);
            }

            // This check is needed because a zero-sized view never gets a usable bitmap.
            if (subtitlesBitmap != null && !subtitlesBitmap.isRecycled()) {
                canvas.drawBitmap(subtitlesBitmap, 0, 0, null);
            }
            canvas.restore();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The video is refitted to the new size. The bitmap is resized only once a helper exists;
        // until then setJNIHelper sizes it.
        updateMeasuredDimensions();
        SubtitleParserHelper jniHelper = this.jniHelper.get();
        if (jniHelper != null) {
            updateSubtitlesBitmap(w, h);
        }
    }

    /**
     * Shrinks the video size to fit inside the view while keeping its aspect ratio, and only when
     * the video is larger than the view on some axis; it never scales up. For example, 1920x1080
     * in a 960x720 view gives scaleX 0.5 and scaleY 0.667, so the width becomes 960 and the height
     * 960/1.778 = 540. In a 2000x1200 view it stays 1920x1080.
     */
    public final void updateMeasuredDimensions() {
        if (videoDimensions == null) {
            return;
        }

        int width = videoDimensions.x;
        int height = videoDimensions.y;

        float videoAspect = (1.0f * width) / height;
        float scaleX = (1.0f * getWidth()) / width;
        float scaleY = (1.0f * getHeight()) / height;

        if (scaleX < 1.0f || scaleY < 1.0f) {
            if (scaleX < scaleY) {
                width = getWidth();
                height = (int) (width / videoAspect);
            } else {
                height = getHeight();
                width = (int) (height * videoAspect);
            }
            Log.d("SubtitlesView", "Adjusted dimensions: " + width + "x" + height);
        }

        subtitlesRenderContext.setMeasuredVideoDimensions(width, height);
    }

    public void setMeasuredVideoDimensions(int videoWidth, int videoHeight) {
        videoDimensions = new Point(videoWidth, videoHeight);
        updateMeasuredDimensions();
    }

    /**
     * A new bitmap is made only when the size differs, and the old one is recycled first. With a
     * non-positive size, the old bitmap is recycled but not replaced, so onDraw sees isRecycled
     * and tries again on the next frame.
     */
    public final void updateSubtitlesBitmap(int w, int h) {
        // Update the render surface if dimensions changed
        if (
                subtitlesBitmap == null
                || subtitlesBitmap.getWidth() != w
                || subtitlesBitmap.getHeight() != h) {

            if (subtitlesBitmap != null) {
                subtitlesBitmap.recycle();
            }

            if (w > 0 && h > 0) {
                subtitlesBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                subtitlesCanvas = new Canvas(subtitlesBitmap);
            }
        }
    }

    /**
     * The helper is asked to advance its model to the given video time, and a repaint is requested
     * only when it reports a change. postInvalidate lets this be called from a non-UI thread.
     */
    public void update(long currentVideoTimeMs) {
        SubtitleParserHelper jniHelper = this.jniHelper.get();
        if (jniHelper != null) {
            if (jniHelper.updateRenderModel(currentVideoTimeMs)) {
                postInvalidate();
            }
        }
    }
}
