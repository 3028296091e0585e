package dk.tv2.tv2play.ui.player.fullscreen;

// Injector interface for PlayerActivity
public interface PlayerActivity_GeneratedInjector {
  /**
   * inject() casts the activity component to this type before calling it.
   */
  void injectPlayerActivity(PlayerActivity playerActivity);
}
