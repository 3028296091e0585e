/*
 * Declares the one method that injects dependencies into a LiveFullscreenPlayerFragment.
 */
package dk.tv2.tv2play.ui.player.fullscreen.live;

public interface LiveFullscreenPlayerFragment_GeneratedInjector {
  void injectLiveFullscreenPlayerFragment(LiveFullscreenPlayerFragment liveFullscreenPlayerFragment);
}
