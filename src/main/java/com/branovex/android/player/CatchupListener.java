package com.branovex.android.player;

/**
 * Told when live catch-up starts (with its playback speed), ends, or seeks.
 */
public interface CatchupListener {

    void onCatchupStarted(float speed);

    void onCatchupEnded();

    void onCatchupSeek(CatchupConfiguration.Type type);
}
