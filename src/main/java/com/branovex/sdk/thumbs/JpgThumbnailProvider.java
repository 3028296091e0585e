/*
 * Builds the thumbnail index for sprite-sheet JPEGs whose URLs come from a template. loadIndex
 * clears the index and derives a file count from the content duration. For each file number from 1
 * up to that count, it walks rows, then columns, giving every cell the next consecutive timestamp.
 * A duration of zero or less only logs a warning and leaves the index empty.
 */
package com.branovex.sdk.thumbs;

import android.graphics.Point;
import android.net.Uri;

import com.branovex.android.player.PlayerController;
import com.branovex.logutils.Log;

import java.util.concurrent.TimeUnit;

public class JpgThumbnailProvider extends AbstractThumbnailProvider {

    public final String urlTemplate;
    public final long thumbnailIntervalMs;
    public final Point gridSize;

    public JpgThumbnailProvider(ThumbnailLoader.Factory factory, PlayerController player, LoadingStrategy loadingStrategy, String thumbnailsUrlTemplate, long intervalMs, Point gridSize) {
        super(factory, player, loadingStrategy, null);

        this.gridSize = gridSize;
        this.thumbnailIntervalMs = intervalMs;
        this.urlTemplate = thumbnailsUrlTemplate;
    }

    @Override
    public void loadIndex() {
        index.clear();
        long contentDurationToUse = getContentDuration();
        if( contentDurationToUse > 0) {
            int maxFileIndex = getFileIndex(contentDurationToUse);

            int current = 0;

            //Build index
            for (int i = 1; i <= maxFileIndex; i++) {
                for (int y = 0; y < gridSize.y; y++) {
                    for (int x = 0; x < gridSize.x; x++) {
                        // The int counter is multiplied by a long, so the math is done in long;
                        // with 2000 ms and a 5x5 grid, cell 25 (the first of file 2) gets
                        // 50,000,000 µs.
                        long timestampUs = (current * thumbnailIntervalMs) * 1000;
                        current++;

                        // The dollar signs are escaped because replaceAll treats the pattern as a
                        // regex; every "$index$" becomes the file number.
                        Uri thumbUri = Uri.parse(urlTemplate.replaceAll("\\$index\\$", Integer.toString(i)));
                        ThumbnailEntry entry = new ThumbnailEntry();
                        entry.imageUri = thumbUri;
                        entry.timestampUs = timestampUs;
                        entry.x = x;
                        entry.y = y;
                        entry.w = gridSize.x;
                        entry.h = gridSize.y;
                        // With gridSize set, ImageDataCache.get crops the cell from the sheet
                        // using x and y as column and row.
                        entry.gridSize = gridSize;
                        index.add(entry);
                    }
                }
            }
        } else {
            Log.w("JpgThumbnailProvider", "Unable to build thumbnail index for playback duration " + contentDurationToUse);
        }
    }

    public final int getFileIndex(long durationUs) {
        // The product is computed in int and then widened to long.
        long thumbCountPerFile = gridSize.x * gridSize.y;
        long durationMs = TimeUnit.MILLISECONDS.convert(durationUs, TimeUnit.MICROSECONDS);
        double fileCountExact = (double) durationMs / (thumbnailIntervalMs * thumbCountPerFile);
        // Example: 125 s of content, 2000 ms interval and a 5x5 grid give 125000 / 50000 = 2.5,
        // floored to 2 plus 1, so 3 files; an exact multiple such as 100 s also gets one extra
        // file.
        int maxFileIndex = (int)Math.floor(fileCountExact) + 1;
        return maxFileIndex;
    }
}
