package com.branovex.android.player;

import com.branovex.android.adverts.Ad;
import com.branovex.android.player.exceptions.BranovexPlayerException;

/**
 * Ad playback callbacks of the player.
 */
public final class ADS {

    private ADS() {
    }

    /**
     * Listener for the ads the player plays.
     */
    public interface AdsListener {
        void onAdError(Ad ad, BranovexPlayerException e);

        /**
         * @param playbackPositionMs the position inside the current ad
         */
        void onAdSetPlaybackPosition(long playbackPositionMs);
    }
}
