package com.google.android.exoplayer2;

public interface DefaultPositionProvider {
  /**
   * Gets the default position for use by the player.
   */
  long getDefaultPosition(Timeline timeline);
  /**
   * Defaults to false, so implementers only need to supply getDefaultPosition.
   */
  default boolean snapToSegmentStart(){
    return false;
  };
}
