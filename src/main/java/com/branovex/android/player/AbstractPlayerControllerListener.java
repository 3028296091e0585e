package com.branovex.android.player;

/**
 * A {@link PlayerControllerListener} that ignores both events; subclasses override the one they
 * need.
 */
public abstract class AbstractPlayerControllerListener implements PlayerControllerListener {

    @Override
    public void onRelease(PlayerController controller) {
    }

    @Override
    public void onDestroy(PlayerController controller) {
    }
}
