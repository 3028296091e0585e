/*
 * A transparent, non-focusable view that shows the latest thumbnail a provider delivers, redrawing
 * through an offscreen buffer bitmap. The provider callback stores the requested position, the
 * actual position and the bitmap together under thumbnailLock, then invalidates. onDraw then sizes
 * the buffer to the view, clears it and copies it onto the screen canvas. Every constructor runs
 * init, which sets the screen-size flag and a default black border paint.
 */
package com.branovex.sdk.thumbs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Nullable;

import com.branovex.sdk.R;

import java.util.concurrent.TimeUnit;

/**
 * The default thumbnail view
 */
public class DefaultThumbnailView extends View {

    public final Rect renderRect = new Rect();
    public final ThumbnailInfo thumbnailInfo = new ThumbnailInfo();
    public Bitmap thumbsBitmap;
    public Canvas thumbsCanvas;
    public Rect scaleDestination = new Rect();
    public RectF borderRect = new RectF();
    public Paint borderPaint;
    public boolean isSmallScreen = false;
    public ThumbnailProvider thumbnailProvider;
    public Bitmap currentThumbnail;
    public long currentThumbnailPositionUs;
    public long currentRequestedPositionUs;

    /**
     * Defaults to one minute, i.e. 60,000,000 µs.
     */
    public long thumbnailToleranceUs = TimeUnit.MICROSECONDS.convert(1, TimeUnit.MINUTES);

    /**
     * Guards the three current* fields that the thumbnail callback writes and onDraw reads.
     */
    public final Object thumbnailLock = new Object();

    public DefaultThumbnailView(Context context) {
        super(context);
        init(context);
    }

    public DefaultThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DefaultThumbnailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        setBackgroundResource(R.color.cl_transparent);
        setFocusable(false);
        setFocusableInTouchMode(false);
        // Makes sure onDraw is called for this view.
        setWillNotDraw(false);

        // True when the physical diagonal is under 6.5 inches; see isTablet.
        isSmallScreen = !isTablet(context);
        borderPaint = new Paint();
        borderPaint.setColor(Color.BLACK);
        borderPaint.setStrokeWidth(10f);
        // A 10px stroke-only paint draws just an outline.
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public long getThumbnailTolerance() {
        return thumbnailToleranceUs;
    }

    /**
     * The max time offset around a nominal position within which thumbnails will be shown.
     */
    public void setThumbnailTolerance(long thumbnailToleranceUs) {
        this.thumbnailToleranceUs = thumbnailToleranceUs;
    }

    /**
     * A custom border paint if desired.
     */
    public void setBorderPaint(@Nullable Paint borderPaint) {
        this.borderPaint = borderPaint;
    }

    /**
     * Sets the thumbnail provider to use thumbnails.
     */
    public void setThumbnailProvider(@Nullable ThumbnailProvider thumbnailProvider) {
        this.thumbnailProvider = thumbnailProvider;
    }

    /**
     * Clears the previous thumbnail, if there is one.
     */
    public void clear() {
        currentThumbnail = null;
        invalidate();
    }

    public ThumbnailProvider.Callback thumbnailCallback = new ThumbnailProvider.Callback() {
        @Override
        public void onThumbnailLoaded(long requestedPositionUs, long positionUs, Bitmap thumbnail) {
            if (thumbnail == null) {
                return;
            }
            // All three fields change under one lock so a reader never pairs a new bitmap with old
            // positions; invalidate runs after the lock is released.
            synchronized (thumbnailLock) {
                currentRequestedPositionUs = requestedPositionUs;
                currentThumbnailPositionUs = positionUs;
                currentThumbnail = thumbnail;
            }
            invalidate();
        }
    };

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = this.getWidth();
        int height = this.getHeight();

        updateBufferBitmap(width, height);

        // CLEAR mode wipes the buffer to fully transparent pixels; plain drawColor with
        // TRANSPARENT would blend over and leave the previous frame visible.
        thumbsCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        synchronized (thumbnailLock) {
        }
        canvas.drawBitmap(thumbsBitmap, 0, 0, null);
    }

    public final void updateBufferBitmap(int width, int height) {
        // The buffer is reallocated only when it is missing or the view size changed, and the old
        // one is recycled first; width and height must be positive because Bitmap.createBitmap
        // rejects zero.
        if (thumbsBitmap == null || thumbsBitmap.getWidth() != width || thumbsBitmap.getHeight() != height) {
            if (thumbsBitmap != null) {
                thumbsBitmap.recycle();
            }
            {
                thumbsBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                thumbsCanvas = new Canvas(thumbsBitmap);
            }
        }
    }

    public static final class ThumbnailInfo {
    }

    public static boolean isTablet(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Pixels divided by dpi give physical inches; for example, 1080x2340 at 400 dpi is 2.7 by
        // 5.85 inches, a diagonal of about 6.44, so the method returns false.
        float screenHeight = dm.heightPixels / dm.ydpi;
        float screenWidth = dm.widthPixels / dm.xdpi;
        double diagonalInches = Math.sqrt(screenWidth * screenWidth + screenHeight * screenHeight);
        return diagonalInches >= 6.5d;
    }
}
