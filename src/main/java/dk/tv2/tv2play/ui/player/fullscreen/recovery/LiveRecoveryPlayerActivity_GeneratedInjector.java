package dk.tv2.tv2play.ui.player.fullscreen.recovery;

/**
 * Declares the method through which a Dagger component injects the fields of a
 * LiveRecoveryPlayerActivity.
 */
public interface LiveRecoveryPlayerActivity_GeneratedInjector {
  void injectLiveRecoveryPlayerActivity(LiveRecoveryPlayerActivity liveRecoveryPlayerActivity);
}
