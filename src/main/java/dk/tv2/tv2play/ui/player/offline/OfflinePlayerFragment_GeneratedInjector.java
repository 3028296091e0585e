/*
 * Declares the one method that injects dependencies into an OfflinePlayerFragment.
 */
package dk.tv2.tv2play.ui.player.offline;

public interface OfflinePlayerFragment_GeneratedInjector {
  void injectOfflinePlayerFragment(OfflinePlayerFragment offlinePlayerFragment);
}
