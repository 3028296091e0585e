package com.branovex.android.player;

/**
 * Told when a player controller is released (its player freed) and when it is destroyed.
 */
public interface PlayerControllerListener {

    void onRelease(PlayerController controller);

    void onDestroy(PlayerController controller);
}
