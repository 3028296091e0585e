package com.branovex.sdk.thumbs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

/**
 * An image cache that loads and keeps the currently active image in memory.
 */
public class ImageDataCache {

    /**
     * Holds raw encoded image bytes keyed by image URI. Every access synchronizes on the map
     * itself.
     */
    public final Map<Uri, byte[]> imageDataCache = new HashMap<>();
    public Bitmap currentBitmap;
    public Uri currentBitmapUrl;
    /**
     * Guards currentBitmap and currentBitmapUrl as a pair. Only one decoded image is kept at a
     * time.
     */
    public final Object currentBitmapLock = new Object();

    public boolean contains(ThumbnailEntry entry) {
        if (entry == null) {
            return false;
        }
        synchronized (imageDataCache) {
            return imageDataCache.containsKey(entry.imageUri);
        }
    }

    /**
     * Retrieves and decodes the image data and returns the thumbnail bitmap for the provided {@link ThumbnailEntry}.
     */
    public Bitmap get(ThumbnailEntry entry) {
        if (entry == null) {
            return null;
        }
        boolean currentBitmapMatches = false;
        synchronized (currentBitmapLock) {
            currentBitmapMatches = currentBitmapUrl != null && currentBitmapUrl.equals(entry.imageUri);
        }
        // Decodes again only when the entry points at a different image than the one already
        // decoded.
        if (!currentBitmapMatches) {
            //Load the decoded bitmap from memory or decode it from the cache
            byte[] decodeBytes;
            synchronized(imageDataCache) {
                decodeBytes = imageDataCache.get(entry.imageUri);
            }
            if (decodeBytes == null) {
                return null;
            }

            synchronized (currentBitmapLock) {
                currentBitmap = BitmapFactory.decodeByteArray(decodeBytes, 0, decodeBytes.length);
                currentBitmapUrl = entry.imageUri;
                // If decoding fails the URL is reset, so the next call tries to decode again
                // instead of matching a null bitmap.
                if (currentBitmap == null) {
                    currentBitmapUrl = null;
                    return null;
                }
            }
        }
        //Construct a bitmap for our entry if its a grid.
        Bitmap entryBitmap;
        synchronized (currentBitmapLock) {
            entryBitmap = currentBitmap;
            Point gridSize = entry.gridSize;
            if (gridSize != null) {
                // A 1x1 grid falls through and returns the whole decoded bitmap.
                if (gridSize.x > 1 || gridSize.y > 1) {
                    // Integer division drops leftover pixels at the right and bottom. For a
                    // 1000x600 image in a 5x3 grid, cells are 200x200, and the entry at x=2, y=1
                    // starts at (400, 200).
                    int cellW = currentBitmap.getWidth() / entry.gridSize.x;
                    int cellH = currentBitmap.getHeight() / entry.gridSize.y;
                    int startX = entry.x * cellW;
                    int offsetY = entry.y * cellH;
                    entryBitmap = Bitmap.createBitmap(currentBitmap, startX, offsetY, cellW, cellH);
                }
            } else if(entry.x >= 0) {
                entryBitmap = Bitmap.createBitmap(currentBitmap, entry.x, entry.y, entry.w, entry.h);
            }
        }
        return entryBitmap;
    }

    /**
     * Loads the provided {@link ThumbnailLoad} with the specified {@link ThumbnailLoader}.
     * @param load The download load
     * @param loader The loader to use for the async download
     * @throws InterruptedException
     * @throws ExecutionException
     */
    public void load(ThumbnailLoad load, ThumbnailLoader loader) throws InterruptedException, ExecutionException {
        load.load(loader, this, (data, entry) -> {
            if (data != null) {
                synchronized (imageDataCache) {
                    imageDataCache.put(entry.imageUri, data);
                }
            }
            // The entry is flagged loaded even when no data arrived; contains() still reports
            // false in that case.
            entry.setDataLoaded(true);
        });
    }

    /**
     * Returns true only if bytes were actually stored for the entry's URI.
     */
    public boolean delete(ThumbnailEntry entry) {
        synchronized (imageDataCache) {
            byte[] deletedImageData = imageDataCache.remove(entry.imageUri);
            return deletedImageData != null;
        }
    }

}
