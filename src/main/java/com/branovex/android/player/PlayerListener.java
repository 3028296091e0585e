package com.branovex.android.player;

import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.android.player.models.VideoTrackQuality;

import java.util.List;

/**
 * Can be registered with a {@link PlayerController} in order to get notifications about certain events.
 */
public interface PlayerListener {

    /**
     * Called whenever the state of the player has changed.
     *
     * @param newState the new state of the player.
     */
    void onStateChanged(PlayerController.State newState);

    /**
     * Called if an error occurred.
     *
     * @param error the error that has occurred.
     */
    void onError(BranovexPlayerException error);

    /**
     * Called if a fatal error occurs and the player is unable to recover from it.
     *
     * @param error the fatal error that has occurred.
     */
    void onFatalErrorOccurred(com.branovex.android.player.exceptions.BranovexPlayerException error);

    /**
     * Called when the video size has changed.
     *
     * @param width                 the width.
     * @param height                the height.
     * @param pixelWidthHeightRatio the pixel width to height ratio.
     */
    void onVideoSizeChanged(int width, int height, float pixelWidthHeightRatio);

    /**
     * Called whenever the seek range changed.
     *
     * @param start the start of the seek range.
     * @param end   the end of the seek range.
     */
    void onSeekRangeChanged(long start, long end);

    /**
     * Called if the duration changed or was updated.
     *
     * @param duration the new duration.
     */
    void onDurationChanged(long duration);

    /**
     * Called whenever the display information changes.
     *
     * @param display               the new display information.
     * @param onRendererRecreation  indicates whether this change was triggered by a recreation of the renderer.
     */
    void onDisplayChanged(DisplayInfo display, boolean onRendererRecreation);

    /**
     * Called when the player seeks to a new position.
     *
     * @param position the new position.
     */
    void onSeekTo(long position);

    /**
     * Called whenever the playback speed changes.
     *
     * @param speed the new playback speed.
     */
    void onSpeedChanged(float speed);

    /**
     * Called when the playback position changed.
     *
     * @param position the current playback position.
     */
    void onPlaybackPositionChanged(long position);

    /**
     * Called when the content has been fully buffered.
     */
    void onFullyBuffered();

    /**
     * Called when a seek has completed.
     */
    void onSeekCompleted();

    /**
     * Called when the video key status has changed.
     *
     * @param videoKeyStatuses which keys have been changed.
     */
    void onVideoKeyStatusChanged(List<VideoTrackQuality> videoKeyStatuses);

    /**
     * Called when the player model has changed.
     */
    void onPlayerModelChanged();
}
