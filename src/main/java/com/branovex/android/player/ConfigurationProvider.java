package com.branovex.android.player;

/**
 * Lets the application update a {@link PlayerConfig} (a fresh DRM token, ...) before the player
 * opens it again.
 */
public interface ConfigurationProvider {

    /**
     * @return the configuration to open, or null to open the given one unchanged
     */
    PlayerConfig getPlayerConfig(PlayerConfig playerConfig);
}
