/*
 * Adds the wrapped source as its only child and republishes each timeline the child reports. The
 * republished timeline is a ForwardingTimeline whose windows all report windowStartPositionUs as
 * their default position. Period creation and release go straight to the child, so playback
 * differs only in where a window starts by default.
 */
package com.google.android.exoplayer2.source;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.TransferListener;

/**
 * Wraps a media source so that each window of its timeline starts by default at the given
 * position instead of the window's own default position. Periods, events and everything else
 * are those of the wrapped source.
 */
public final class WindowStartPositionMediaSource extends CompositeMediaSource<Void> {

    public final MediaSource mediaSource;
    public final long windowStartPositionUs;

    public WindowStartPositionMediaSource(MediaSource mediaSource, long windowStartPositionUs) {
        this.mediaSource = mediaSource;
        this.windowStartPositionUs = windowStartPositionUs;
    }

    @Override
    public MediaItem getMediaItem() {
        return mediaSource.getMediaItem();
    }

    @Override
    protected void prepareSourceInternal(@Nullable TransferListener mediaTransferListener) {
        super.prepareSourceInternal(mediaTransferListener);
        // The child id is null because there is a single child; CompositeMediaSource reports the
        // child's timelines back through onChildSourceInfoRefreshed.
        prepareChildSource(null, mediaSource);
    }

    @Override
    protected void onChildSourceInfoRefreshed(Void id, MediaSource mediaSource, Timeline timeline) {
        refreshSourceInfo(new ForwardingTimeline(timeline) {
            @Override
            public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
                // The wrapped timeline fills the window first, so duration and every other field
                // stay as reported. Only defaultPositionUs is overwritten, for every window index
                // and whatever projection was asked for.
                super.getWindow(windowIndex, window, defaultPositionProjectionUs);
                window.defaultPositionUs = windowStartPositionUs;
                return window;
            }
        });
    }

    @Override
    public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
        return mediaSource.createPeriod(id, allocator, startPositionUs);
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
        mediaSource.releasePeriod(mediaPeriod);
    }
}
