/*
 * Declares the one method that injects dependencies into an OfflinePlayerActivity.
 */
package dk.tv2.tv2play.ui.player.offline;

public interface OfflinePlayerActivity_GeneratedInjector {
  void injectOfflinePlayerActivity(OfflinePlayerActivity offlinePlayerActivity);
}
