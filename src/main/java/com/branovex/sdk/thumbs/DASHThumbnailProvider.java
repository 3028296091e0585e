/*
 * Builds a thumbnail index for DASH thumbnail tracks, where each segment image is a grid of tiles
 * and each tile covers an equal share of the segment's template duration. loadIndex clears the
 * index and, when the content duration is positive, adds one entry per tile per segment with its
 * image URI, grid position and timestamp; otherwise it only logs a warning.
 */
package com.branovex.sdk.thumbs;

import android.graphics.Point;
import android.net.Uri;

import com.branovex.android.player.PlayerController;
import com.branovex.android.player.models.ThumbnailDataTrack;
import com.branovex.logutils.Log;
import com.google.android.exoplayer2.C;

/**
 * A {@link ThumbnailProvider} that is based on a DASH data source.
 */
public class DASHThumbnailProvider extends AbstractThumbnailProvider {

    public DASHThumbnailProvider(ThumbnailLoader.Factory loaderFactory, PlayerController playerController, LoadingStrategy loadingStrategy) {
        super(loaderFactory, playerController, loadingStrategy, null);
    }

    @Override
    public void loadIndex() {
        index.clear();
        long durationUs = getContentDuration();
        if (durationUs > 0) {
            for (ThumbnailDataTrack track : getThumbnailTracks()) {
                //Calculate the duration of one tile
                long tileDurationMs = ((track.getTemplateDuration() * 1000L) / (track.getGridHeight() * track.getGridWidth()));
                int numTiles = getFileIndex(track, tileDurationMs);
                //WE should start for the start segment but also according to the seek offset
                int startSegment = (int) track.getStartSegmentNumber();
                long offset = getTimeFirstThumbnailMs();
                if (offset != C.TIME_UNSET) {
                    // Moves the start forward by whole segments only. For example, an offset of
                    // 25000 ms with 10 tiles of 1000 ms adds 2.
                    startSegment += (int) (offset / (tileDurationMs * track.getGridHeight() * track.getGridWidth()));
                }
                //Item index
                int counter = 0;
                //Next build index from the three numbering style
                int minSegment = (int) track.getMinSegment();
                int maxSegment = (int) track.getMaxSegment();
                // An explicit maximum overrides both the count and the numbering, so segments run
                // from min to max inclusive.
                if (maxSegment != -1) {
                    numTiles = maxSegment - minSegment + 1;
                }
                for (int i = 0; i < numTiles; i++) {
                    for (int y = 0; y < track.getGridHeight(); y++) {
                        for (int x = 0; x < track.getGridWidth(); x++) {
                            // counter keeps running across all segments of the track, so tile
                            // times continue from the period start in row-major order. For
                            // example, with 1000 ms tiles in a 5×2 grid, tile x=2, y=0 of the
                            // second segment has counter 12, giving 12,000,000 µs after the period
                            // start.
                            long tileTimestampUs = track.getPeriodStartMs() * 1000L + (tileDurationMs * 1000L) * counter++;
                            int segNumber = startSegment + i;
                            if (maxSegment != -1) {
                                segNumber = minSegment + i;
                            }
                            Uri tileUri = track.getSegmentUrl(segNumber);
                            ThumbnailEntry entry = new ThumbnailEntry();
                            entry.imageUri = tileUri;
                            entry.timestampUs = tileTimestampUs;
                            entry.x = x;
                            entry.y = y;
                            entry.w = track.getGridWidth();
                            entry.h = track.getGridHeight();
                            entry.gridSize = new Point(track.getGridWidth(), track.getGridHeight());
                            index.add(entry);
                        }
                    }
                }
            }
        } else {
            Log.w("DASHThumbnailProvider", "Unable to build thumbnail index for playback duration " + durationUs);
        }

    }

    /**
     * Returns floor(periodDuration / segmentDuration) + 1. For example, 95000 ms with 10 tiles of
     * 1000 ms gives floor(9.5) + 1 = 10.
     */
    public final int getFileIndex(ThumbnailDataTrack track, long tileDurationMs) {
        return ((int) Math.floor((double) track.getPeriodDurationMs() / (track.getGridHeight() * track.getGridWidth() * tileDurationMs))) + 1;
    }
}
