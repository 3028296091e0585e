/*
 * Declares the single method Hilt's component uses to inject dependencies into a
 * VodPlayerFragment.
 */
package dk.tv2.tv2play.ui.player.fullscreen.vod;

public interface VodPlayerFragment_GeneratedInjector {
  void injectVodPlayerFragment(VodPlayerFragment vodPlayerFragment);
}
