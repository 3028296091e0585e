/*
 * Supplies no-op bodies for the PlayerListener callbacks shown here, so a subclass overrides only
 * the events it handles. No state is kept, no call order is needed, and every argument is ignored.
 */
package com.branovex.android.player;

import androidx.annotation.NonNull;

import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.android.player.models.VideoTrackQuality;

import java.util.List;

/**
 * A Player Listener with default empty implementation, allowing you to overwrite only the events
 * you are interested in.
 */
public abstract class AbstractPlayerListener implements PlayerListener {
  @Override
  public void onPlayerModelChanged() {
  }

  @Override
  public void onSeekCompleted() {
  }

  @Override
  public void onDisplayChanged(DisplayInfo displayInfo, boolean supportsDolbyVision) {
  }

  /**
   * Ignores state transitions unless a subclass overrides this.
   */
  @Override
  public void onStateChanged(PlayerController.State state) {
  }

  /**
   * Empty even for fatal errors, so a subclass that must react to a fatal failure has to override
   * this.
   */
  @Override
  public void onFatalErrorOccurred(@NonNull BranovexPlayerException exception) {
  }

  @Override
  public void onError(@NonNull BranovexPlayerException exception) {
  }

  @Override
  public void onDurationChanged(long playerDuration) {
  }

  @Override
  public void onSeekRangeChanged(long start, long end) {
  }

  @Override
  public void onVideoSizeChanged(int width, int height, float ratio) {
  }

  @Override
  public void onSeekTo(long newPositionMs) {
  }

  @Override
  public void onFullyBuffered() {
  }

  /**
   * Frequent position updates are dropped here.
   */
  @Override
  public void onPlaybackPositionChanged(long newPositionMs) {
  }

  @Override
  public void onVideoKeyStatusChanged(List<VideoTrackQuality> qualities) {
  }

  @Override
  public void onSpeedChanged(float speed) {
  }
}
