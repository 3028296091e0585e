/*
 * Hilt hook that injects dependencies into a FullscreenPlayerFragment instance.
 */
package dk.tv2.tv2play.ui.player.fullscreen;

public interface FullscreenPlayerFragment_GeneratedInjector {
  void injectFullscreenPlayerFragment(FullscreenPlayerFragment fullscreenPlayerFragment);
}
