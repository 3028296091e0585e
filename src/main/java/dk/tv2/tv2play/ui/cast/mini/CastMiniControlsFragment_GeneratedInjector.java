/*
 * Declares one method that injects dependencies into a CastMiniControlsFragment.
 */
package dk.tv2.tv2play.ui.cast.mini;

public interface CastMiniControlsFragment_GeneratedInjector {
  void injectCastMiniControlsFragment(CastMiniControlsFragment castMiniControlsFragment);
}
