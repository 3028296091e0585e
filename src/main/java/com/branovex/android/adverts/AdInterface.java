package com.branovex.android.adverts;

/**
 * Core interface representing the advertisements
 *
 */
public interface AdInterface {

    /**
     * Should return true, if an ad is currently playing.
     *
     * @return true, if an ad is currently delivered by our Player reference
     */
    boolean isPlaying();
}
