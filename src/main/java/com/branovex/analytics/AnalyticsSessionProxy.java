/*
 * Fans every analytics hook out to a list of child sessions, so one object can stand in for
 * several trackers. Each *Internal override calls the child's public method, so a child runs its
 * own hook only if both the proxy's enabled flag and that child's flag are true. Children are
 * called in list order, and an exception from one stops delivery to the children after it. The
 * player component callbacks are empty, and id returns null.
 */
package com.branovex.analytics;

import android.os.Bundle;

import com.branovex.android.adverts.Ad;
import com.branovex.android.player.PlayerConfig;
import com.branovex.android.player.PlayerController;
import com.branovex.android.player.exceptions.BranovexPlayerException;

import java.util.List;

public class AnalyticsSessionProxy extends AnalyticsSession {


    /**
     * Held as given by the constructor, so changes the caller later makes to the list are seen on
     * the next call. Null is allowed and makes every hook a no-op.
     */
    public final List<AnalyticsSession> sessions;

    public AnalyticsSessionProxy(final List<AnalyticsSession> sessions) {
        this.sessions = sessions;
    }

    @Override
    public void startInternal(PlayerController playerController, AnalyticsMetaData metaData) {
        // A null or empty list returns before looping, and the same guard repeats in the other
        // hooks. releaseInternal and onExoPlayerStateChangedInternal check only for null, which
        // gives the same result because a loop over an empty list does nothing.
        if (this.sessions == null || this.sessions.size() == 0) {
            return;
        }
        for (AnalyticsSession session: this.sessions) {
            session.start(playerController, metaData);
        }
    }

    @Override
    public void stopInternal() {
        if (this.sessions == null || this.sessions.size() == 0) {
            return;
        }
        for (AnalyticsSession session: this.sessions) {
            session.stop();
        }
    }

    @Override
    public void adErrorInternal(Ad ad, BranovexPlayerException e) {
        if (this.sessions == null || this.sessions.size() == 0) {
            return;
        }
        for (AnalyticsSession session: this.sessions) {
            session.adError(ad, e);
        }
    }

    @Override
    public void seekStartInternal(long seekPosition) {
        if (this.sessions == null || this.sessions.size() == 0) {
            return;
        }
        for (AnalyticsSession session: this.sessions) {
            session.seekStart(seekPosition);
        }
    }

    @Override
    public void seekEndInternal() {
        if (this.sessions == null || this.sessions.size() == 0) {
            return;
        }
        for (AnalyticsSession session: this.sessions) {
            session.seekEnd();
        }
    }

    @Override
    public void seekProcessedInternal() {
        if (this.sessions == null || this.sessions.size() == 0) {
            return;
        }
        for (AnalyticsSession session: this.sessions) {
            session.seekProcessed();
        }
    }

    @Override
    public void releaseInternal() {
        if (this.sessions != null) {
            for (AnalyticsSession session: this.sessions) {
                session.release();
            }
        }
    }

    @Override
    public void onExoPlayerStateChangedInternal(boolean playWhenReady, int playbackState) {
        if (this.sessions != null) {
            for (AnalyticsSession session: this.sessions) {
                session.onExoPlayerStateChanged(playWhenReady, playbackState);
            }
        }
    }

    @Override
    public void onDestroy(PlayerController controller) {
    }

    @Override
    public Class id() {
        return null;
    }

    @Override
    public void onOpenState(PlayerController controller, PlayerConfig playerConfig) {
    }

    @Override
    public void onOpenBundle(PlayerController controller, Bundle bundle) {
    }
}
