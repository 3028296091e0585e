/*
 * Declares the entry point that injects dependencies into a RadioPlayerFragment.
 */
package dk.tv2.tv2play.ui.player.radio;

public interface RadioPlayerFragment_GeneratedInjector {
  void injectRadioPlayerFragment(RadioPlayerFragment radioPlayerFragment);
}
