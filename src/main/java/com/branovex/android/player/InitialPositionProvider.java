package com.branovex.android.player;

/**
 * Delegate of the {@link TimelineManager} that provides the position a playback starts at.
 */
public interface InitialPositionProvider {
}
