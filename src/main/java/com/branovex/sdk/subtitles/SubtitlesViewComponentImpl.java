/*
 * Adds a subtitle overlay to the player and keeps it sized to the video. The component reports an
 * id only while the plugin is enabled. It builds a SubtitlesView from the player's context and
 * adds it to the player's root view. A layout listener on the video view then passes each new
 * video width and height to that view. attachView stores the player view and registers the
 * listener, so it has to run before any size updates arrive.
 */
package com.branovex.sdk.subtitles;

import android.graphics.Rect;
import android.view.View;

import com.branovex.android.player.IPlayerView;
import com.branovex.android.player.PlayerView;
import com.branovex.android.views.SubtitlesViewComponent;
import com.branovex.sdk.base.subtitles.SubtitlesView;

public class SubtitlesViewComponentImpl extends SubtitlesViewComponent {

    public final SubtitlesPlugin subtitlesPlugin;

    public IPlayerView playerView;

    public SubtitlesViewComponentImpl(SubtitlesPlugin subtitlesPlugin) {
        this.subtitlesPlugin = subtitlesPlugin;
    }

    @Override
    public int getViewId() {
        return SubtitlesPlugin.SUBTITLES_VIEW_ID;
    }

    @Override
    public Class id() {
        // The component's own class is returned only while the plugin is enabled; otherwise the id
        // is null.
        if (subtitlesPlugin.isEnabled()) {
            return SubtitlesViewComponentImpl.class;
        }
        return null;
    }

    @Override
    public int getViewElevation(){
        return 0;
    }

    @Override
    public SubtitlesView createView(PlayerView playerView) {
        return new SubtitlesView(playerView.getContext());
    }

    @Override
    public void attachView(PlayerView playerView, View view) {
        attachView(playerView, (SubtitlesView) view);
    }

    public void attachView(PlayerView playerView, SubtitlesView subtitlesView){
        this.playerView = playerView;
        playerView.getRootView().addView(subtitlesView);

        // Each attachView call registers one more listener. The listener reads getView() when a
        // layout happens instead of capturing subtitlesView.
        playerView.getVideoView().addOnLayoutChangeListener(new VideoLayoutChangeListener());

    }

    public final class VideoLayoutChangeListener implements View.OnLayoutChangeListener {
        private VideoLayoutChangeListener() {
        }

        @Override
        public void onLayoutChange(View view, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {

            // The layout can change before a view is available, so a null view is skipped. The
            // Rect is only used for width and height: left 0, right 1920 gives width 1920.
            if(getView() != null) {
                Rect rect = new Rect(left, top, right, bottom);
                ((SubtitlesView) getView()).setMeasuredVideoDimensions(rect.width(), rect.height());
            }
        }
    }
}
