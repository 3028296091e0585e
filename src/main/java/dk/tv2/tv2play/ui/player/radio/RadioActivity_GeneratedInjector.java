package dk.tv2.tv2play.ui.player.radio;

/**
 * Injects dependencies into the RadioActivity.
 */
public interface RadioActivity_GeneratedInjector {
  /**
   * Called once per activity from inject(), with the activity itself.
   */
  void injectRadioActivity(RadioActivity radioActivity);
}
