package dk.tv2.tv2play.ui.player.fullscreen.recovery;

/**
 * Declares the method through which a Dagger component injects the fields of a
 * LiveRecoveryPlayerFragment.
 */
public interface LiveRecoveryPlayerFragment_GeneratedInjector {
  void injectLiveRecoveryPlayerFragment(LiveRecoveryPlayerFragment liveRecoveryPlayerFragment);
}
