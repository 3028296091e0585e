/*
 * Declares the single injection entry point that fills an OfflineContentFragment's injected
 * members.
 */
package dk.tv2.tv2play.ui.profile.download;

public interface OfflineContentFragment_GeneratedInjector {
  void injectOfflineContentFragment(OfflineContentFragment offlineContentFragment);
}
