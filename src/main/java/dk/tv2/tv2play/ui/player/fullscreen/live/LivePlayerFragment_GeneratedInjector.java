/*
 * Declares the injection entry point for a LivePlayerFragment's dependencies.
 */
package dk.tv2.tv2play.ui.player.fullscreen.live;

// Injector interface for LivePlayerFragment
public interface LivePlayerFragment_GeneratedInjector {
  void injectLivePlayerFragment(LivePlayerFragment livePlayerFragment);
}
