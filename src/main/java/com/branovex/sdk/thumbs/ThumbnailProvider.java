package com.branovex.sdk.thumbs;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.branovex.android.downloader.DownloadableResource;

import java.io.File;

/**
 * Provides thumbnails for playback positions.
 */
public interface ThumbnailProvider {

  /**
   * Receives a thumbnail once it is available.
   */
  interface Callback {

    /**
     * Positions are in microseconds. actualPositionUs differs from requestedPositionUs when a
     * neighbouring thumbnail was chosen. stickyEdge 0 prefers the earlier thumbnail, 1 the later,
     * 2 the closest.
     */
    void onThumbnailLoaded(long requestedPositionUs, long actualPositionUs, Bitmap thumb);
  }

  void destroy();

  /**
   * Requests the thumbnail for the given position. The result is delivered through the callback.
   *
   * @see ThumbnailProvider.Callback
   * @param positionUs the position to get the thumbnail for.
   * @param callback   callback that receives the thumbnail via callback.onThumbnailLoaded(...).
   * @param stickyEdge which neighbouring thumbnail to prefer when no exact match exists.
   * @param acceptableDistace the maximum accepted distance between the requested and the actual position.
   */
  void getThumbnail(final long positionUs,
      final Callback callback,
      final int stickyEdge,
      long acceptableDistace);

  /**
   * Uses an acceptable distance of 0, so no neighbouring thumbnail is accepted in place of the
   * matched one.
   */
  default void getThumbnail(final long positionUs,
      final Callback callback,
      final int stickyEdge) {
    getThumbnail(positionUs, callback, stickyEdge, 0);
  }

  DownloadableResource[] getDownloadableResources(String url, File downloadDirectory, Bundle mediaInfo);

  /**
   * actualPositionUs is -1 when no entry was resolved.
   */
  final class ThumbnailResult {
    public final long requestedPositionUs;
    public final long actualPositionUs;
    public final Bitmap thumbnail;

    public ThumbnailResult(long requestedPositionUs, long actualPositionUs, Bitmap thumbnail) {
      this.requestedPositionUs = requestedPositionUs;
      this.actualPositionUs = actualPositionUs;
      this.thumbnail = thumbnail;
    }
  }
}
