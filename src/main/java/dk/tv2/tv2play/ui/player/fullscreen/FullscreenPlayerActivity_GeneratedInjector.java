/*
 * Hilt hook that injects dependencies into a FullscreenPlayerActivity instance.
 */
package dk.tv2.tv2play.ui.player.fullscreen;

public interface FullscreenPlayerActivity_GeneratedInjector {
  void injectFullscreenPlayerActivity(FullscreenPlayerActivity fullscreenPlayerActivity);
}
