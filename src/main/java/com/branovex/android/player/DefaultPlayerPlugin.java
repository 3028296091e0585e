/*
 * Registers the SDK's default plugins under the id "default": track renderer plugins for clear and
 * several DRM-protected streams, an ExoPlayer subtitle renderer and subtitle view, and player
 * plugins for the adaptive and progressive formats. The nested view plugin produces a subtitle
 * component. That component builds a plain ExoPlayer SubtitleView, reports EXO_SUBTITLE_VIEW_ID as
 * its view id and adds the view to the player's root view.
 */
package com.branovex.android.player;

import android.view.View;

import com.branovex.android.PlayerSDK;
import com.branovex.android.Plugin;
import com.branovex.android.subtitles.ExoSubtitlesPreviewBuilder;
import com.branovex.android.views.SubtitlesViewComponent;
import com.branovex.sdk.R;
import com.google.android.exoplayer2.ui.SubtitleView;

public final class DefaultPlayerPlugin extends Plugin {
    /**
     * Resource id that getViewId reports for the subtitle view created below.
     */
    public final static int EXO_SUBTITLE_VIEW_ID = R.id.presto_exo_subtitle_view;

    @Override
    public String getId() {
        return "default";
    }

    @Override
    public void register() {
        PlayerSDK.register(new ClearTrackRendererPlugin());
        PlayerSDK.register(new WidevineTrackRendererPlugin());
        PlayerSDK.register(new PlayreadyTrackRendererPlugin());
        PlayerSDK.register(new ClearkeyTrackRendererPlugin());
        PlayerSDK.register(new WiseplayTrackRendererPlugin());
        PlayerSDK.register(new ExoSubtitlesRendererPlugin());
        PlayerSDK.register(new ExoSubtitlesPlayerViewPlugin());
        // This assigns a process-wide static field rather than registering a plugin, so whichever
        // code sets it last wins.
        PlayerSDK.SUBTITLE_PREVIEW_BUILDER = new ExoSubtitlesPreviewBuilder();
        PlayerSDK.register(new DashPlayerPlugin());
        PlayerSDK.register(new HlsPlayerPlugin());
        PlayerSDK.register(new SmoothStreamingPlayerPlugin());
        PlayerSDK.register(new ExtractorPlayerPlugin());
    }

    public static class ExoSubtitlesPlayerViewPlugin implements PlayerViewPlugin {
        /**
         * With a private constructor, only code inside DefaultPlayerPlugin can create this plugin,
         * as register does above.
         */
        private ExoSubtitlesPlayerViewPlugin() {}

        @Override
        public PlayerViewComponent create() {
            // Each call returns a new component instance; no component is cached or shared.
            return new ExoSubtitlesViewComponentImpl();
        }

        @Override
        public String toString() {
            return "DefaultSubtitlesViewComponent";
        }
    }

    public static class ExoSubtitlesViewComponentImpl extends SubtitlesViewComponent {
        /**
         * Private as well, so the view plugin's create method is the way to obtain this component.
         */
        private ExoSubtitlesViewComponentImpl() {}

        @Override
        public int getViewElevation() {
            return 0;
        }

        @Override
        public Class id() {
            return ExoSubtitlesViewComponentImpl.class;
        }

        @Override
        public int getViewId() {
            return EXO_SUBTITLE_VIEW_ID;
        }

        @Override
        public SubtitleView createView(PlayerView playerView) {
            // A fresh SubtitleView built with the player's context; no styling or captions are
            // applied here.
            return new SubtitleView(playerView.getContext());
        }

        @Override
        public void attachView(PlayerView playerView, View subtitleView) {
            // Just add the subtitle view to the root view
            playerView.getRootView().addView(subtitleView);
        }
    }
}
