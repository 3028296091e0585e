package com.branovex.android.player;

/**
 * Connects a view to a PlayerController. Use tryPlayerController when no controller may be set,
 * since it returns null. The surface calls are optional and only help while the view stays
 * invisible.
 */
public interface IPlayerView {

    /**
     * Get the player controller
     *
     * @return the player controller
     */
    PlayerController getPlayerController();

    /**
     * Set the player controller
     *
     * @param player the player controller
     */
    void setPlayerController(PlayerController player);

    /**
     * Request to display or hide the layout.
     *
     * @param visible true for setting it visible, else invisible
     */
    void setVisible(boolean visible);

    /**
     * Can be called to prepare a surface. This call is optional and is solely here to help, if the view
     * stays invisible but a playback is expected.
     */
    void prepareSurface();

    /**
     * Can be called to remove a surface. This call is optional and is solely here to help, if the view
     * stays invisible, but playback is currently ongoing.
     */
    void removeSurface();

    /**
     * Try to get the player controller.
     *
     * @return the player controller or null if none is available
     * @see #getPlayerController()
     */
    PlayerController tryPlayerController();
}
