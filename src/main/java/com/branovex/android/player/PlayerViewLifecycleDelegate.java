package com.branovex.android.player;

import android.os.Bundle;

import com.branovex.analytics.AnalyticsSession;
import com.branovex.logutils.Log;
import com.branovex.subtitles.presentation.SubtitlesStyle;
import com.google.android.exoplayer2.upstream.InternalSourceSelector;

import java.util.ArrayList;
import java.util.Collection;

import javax.net.ssl.SSLSocketFactory;

/**
 * A class which allows your app to communicate with the Player on application or Activity
 * lifecycle events.
 *
 * <p>Normally, you do not have to use this class to get the core functionality of the Player - it
 * is bundled within the PlayerView and is a convenience class for android-specific functionality
 * exposed by PlayerSDK and mapping that to your app.
 * For example, this class can use knowledge about the app's lifecycle indirectly,
 * providing some convenience methods.
 */
public class PlayerViewLifecycleDelegate {

    /**
     * Resume defaults: playback is not paused and trickplay is disabled.
     */
    public static final ResumeConfiguration DEFAULT_RESUME_CONFIGURATION = new ResumeConfiguration.Builder()
            .get();

    public final Collection lifecycleListeners;
    public ResumeConfiguration resumeConfiguration;

    public final IPlayerView playerView;

    public boolean released;
    public Bundle savedState;
    public InternalSourceSelector.Factory internalSourceSelectorFactory;
    public SSLSocketFactory sslSocketFactory;
    public SubtitlesStyle subtitlesStyle;
    public AnalyticsSession analyticsSession;
    private boolean controllerDestroyed;

    /**
     * The player view is required, because every release reads its controller.
     */
    public PlayerViewLifecycleDelegate(IPlayerView playerView) {
        if (playerView == null) {
            throw new NullPointerException("NULL player view not permitted!");
        }
        this.playerView = playerView;
        lifecycleListeners = new ArrayList();
        resumeConfiguration = DEFAULT_RESUME_CONFIGURATION;
    }

    public void releasePlayer(boolean backgroundPlayback) {
        // The released flag makes repeated calls no-ops once the controller has been destroyed;
        // a release without background playback still destroys a controller kept for background.
        if (released && (backgroundPlayback || controllerDestroyed)) {
            return;
        }
        for (Object playerListener : lifecycleListeners) {
        }
        Log.i("PlayerLifecycle", "Release [background playback: " + backgroundPlayback + "]");
        released = true;
        controllerDestroyed = !backgroundPlayback;
        // State is saved before the controller is destroyed, because it is read from the live
        // controller. getPlayerController() creates a controller if none exists.
        PlayerController playerController = savePlayerState();
        if (!backgroundPlayback) {
            playerController = playerView.getPlayerController();
            if (playerController.getAdLoader() != null) {
            }
            if (playerController.getExternalSourceSelector() != null) {
            }
            // The source selector factory, SSL factory and analytics session are kept past
            // destroy(). destroy() on this delegate drops them.
            internalSourceSelectorFactory = playerController.getInternalSourceSelectorFactory();
            sslSocketFactory = playerController.getSSLSocketFactory();
            analyticsSession = playerController.getAnalyticsSession();
            if (playerController.getAudioFocusCallback() != null) {
            }
            playerController.destroy();
        }
        for (Object playerListener : lifecycleListeners) {
        }
    }

    public void destroy() {
        // This releases without background playback, so the controller is always destroyed before
        // the kept objects are dropped.
        releasePlayer(false);
        internalSourceSelectorFactory = null;
        sslSocketFactory = null;
        if (analyticsSession != null) {
            analyticsSession.release();
            analyticsSession = null;
        }
        for (Object playerListener : lifecycleListeners) {
        }
        lifecycleListeners.clear();
    }


    public final PlayerController savePlayerState() {
        Log.i("PlayerLifecycle", "Saving player state");
        Bundle bundle = new Bundle();
        PlayerController playerController = playerView.getPlayerController();
        // savedState is only replaced when saveState() succeeds. The flags below are written into
        // the same Bundle object, so they reach the stored state.
        if (playerController.saveState(bundle)) {
            savedState = bundle;
        }
        if (resumeConfiguration.disableTrickplay) {
            bundle.putBoolean("INTENT_TRICKPLAY_ENABLED", false);
        }
        if (resumeConfiguration.pause) {
            bundle.putBoolean("INTENT_START_PLAYING", false);
        }
        subtitlesStyle = playerController.getSubtitlesStyle();
        return playerController;
    }

    public static final class ResumeConfiguration {

        public final boolean pause;
        public final boolean disableTrickplay;

        /**
         * Instances are only built through Builder.get(), which copies the builder's current
         * flags.
         */
        private ResumeConfiguration(ResumeConfiguration.Builder builder) {
            pause = builder.pause;
            disableTrickplay = builder.disableTrickplay;
        }

        public static final class Builder {

            public boolean pause = false;
            public boolean disableTrickplay = true;

            public ResumeConfiguration get() {
                return new ResumeConfiguration(this);
            }

        }
    }

}
