/*
 * Caches decoded subtitle images by id or URL, fetches remote ones in the background and draws
 * them onto a canvas supplied through setCanvas. Store methods wrap raw data in an ImageEntry,
 * decode it and report its size as a Point, or null when it is not ready. URL images go through a
 * pending set and an ImageDownloadTask that later calls addImage. Map access is guarded by locking
 * on this instance because addImage is reached from the download task's callback.
 */
package com.branovex.sdk.base.subtitles;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.logutils.Log;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The image pool takes care about loading images,
 * clear them out after usage,
 * avoiding duplicates and also automatically throws the oldest images
 * out of the heap once the pool is full.
 */
public class ImagePool {
    private static final String TAG = "ImagePool";

    private static final int IMAGE_POOL_SIZE = 10;

    /**
     * Insertion-ordered map, so putting an eleventh id drops the first one inserted; replacing an
     * existing id keeps its original position.
     */
    private final Map<String, ImageEntry> imagePool = new LinkedHashMap<String, ImageEntry>(IMAGE_POOL_SIZE) {
        @Override
        public boolean removeEldestEntry(Map.Entry eldest) {
            return size() > IMAGE_POOL_SIZE;
        }
    };
    /**
     * URLs with a download in flight, used to avoid starting a second task for the same URL;
     * addImage removes the URL.
     */
    private ConcurrentHashMap<String, String> pendingDownloadURLs = new ConcurrentHashMap<>();
    private static final Paint IMAGE_PAINT = new Paint();
    @Nullable
    private Canvas subtitlesCanvas;

    public ImagePool() {
    }

    public void setCanvas(@Nullable Canvas subtitlesCanvas) {
        this.subtitlesCanvas = subtitlesCanvas;
    }

    private void drawImageFromURI(String url, int left, int top, int right, int bottom) {
        ImageEntry imageEntry;
        synchronized (this) {
            imageEntry = imagePool.get(url);
        }
        if (imageEntry != null) {
            renderImage(left, top, right, bottom, imageEntry);
        }
    }

    private void drawImageFromId(String id, int left, int top, int right, int bottom) {
        ImageEntry imageEntry;
        synchronized (this) {
            imageEntry = imagePool.get(id);
        }
        if (imageEntry != null) {
            renderImage(left, top, right, bottom, imageEntry);
        }
    }

    private void renderImage(int left, int top, int right, int bottom, ImageEntry imageEntry) {
        if (subtitlesCanvas != null && imageEntry != null && imageEntry.getBitmap() != null) {
            // The full bitmap is scaled into the target rectangle, so a 100x50 image drawn into
            // 200x100 doubles in size.
            Rect sourceRect = new Rect(0, 0, imageEntry.getBitmap().getWidth(), imageEntry.getBitmap().getHeight());
            Rect destinationRect = new Rect(left, top, right, bottom);
            subtitlesCanvas.drawBitmap(imageEntry.getBitmap(), sourceRect, destinationRect, IMAGE_PAINT);
        }
    }

    private Point storeImageFromBase64Data(String id, String base64Data) {
        ImageEntry imageEntry = new ImageEntry(base64Data);
        return storeImage(id, imageEntry);
    }

    private Point storeImageFromBinaryData(String id, byte[] binarData) {
        ImageEntry imageEntry = new ImageEntry(binarData);
        return storeImage(id, imageEntry);
    }

    @Nullable
    private Point storeImage(
            @NonNull String id,
            @NonNull ImageEntry imageEntry) {
        ImageEntry registeredImageEntry;
        synchronized (this) {
            registeredImageEntry = imagePool.get(id);
        }
        // Equality checks base64 hashes, then data hashes, then bitmaps, so resending identical
        // data under the same id reuses the pooled entry.
        if (registeredImageEntry == null || !registeredImageEntry.equals(imageEntry)) {
            try {
                // Decoded before storing, so an entry whose decode throws is not pooled.
                imageEntry.getBitmap();
                // An entry that decoded to a null bitmap is still pooled, yet this method returns
                // null for it instead of a size.
                addImage(id, imageEntry);
                if (imageEntry.getBitmap() != null) {
                    return new Point(imageEntry.getBitmap().getWidth(), imageEntry.getBitmap().getHeight());
                }
            } catch (Exception e) {
                Log.e(TAG, "Error while decoding embedded image " + id + ": " + e.getMessage(), e);
            }
        } else {
            // The same image is already registered, so reuse it instead of
            // decoding the new entry.
            if (registeredImageEntry.getBitmap() != null) {
                return new Point(registeredImageEntry.getBitmap().getWidth(), registeredImageEntry.getBitmap().getHeight());
            }
        }
        return null;
    }

    private Point storeImageFromURI(String url) {
        ImageEntry imageEntry;
        synchronized (this) {
            imageEntry = imagePool.get(url);
        }
        // A first request for a URL starts the download and reports not ready; later calls return
        // the size once addImage has stored it.
        if (imageEntry == null) {
            addImageFromURI(url);
            return null; // Bitmap will be added asynchronously, therefore return null here to treat it as 'not ready'
        } else if (imageEntry.getBitmap() != null) {
            return new Point(imageEntry.getBitmap().getWidth(), imageEntry.getBitmap().getHeight());
        } else {
            return null; // Invalid image size
        }
    }

    private boolean addImageFromURI(String url) {
        // Check queues
        synchronized (this) {
            // Already pending or pooled means no new task is started; the method returns true in
            // every branch.
            if (pendingDownloadURLs.containsKey(url) || imagePool.containsKey(url)) {
                return true;
            }
            pendingDownloadURLs.put(url, url);
        }

        synchronized (this) {
            // On a successful decode the task calls addImage, which clears the pending mark and
            // pools the bitmap.
            new ImageDownloadTask(this).execute(url);
        }
        return true;
    }

    public void addImage(String id, ImageEntry imageEntry) {
        // Removing from the concurrent pending map needs no lock; only the LinkedHashMap put does,
        // and that put may evict the oldest entry.
        pendingDownloadURLs.remove(id);
        synchronized (this) {
            imagePool.put(id, imageEntry);
        }
    }

    /**
     * Empties the pool only; pending downloads remain and may add their images afterwards.
     */
    public void clear() {
        synchronized (this) {
            imagePool.clear();
        }
    }
}
